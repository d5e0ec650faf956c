/*
 * On click, starts whichever activity handles the "com.ixlero.CPUCLOCK" intent action.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class CpuClockOpenListener implements View.OnClickListener {
	final MainActivity activity;

	CpuClockOpenListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		try {
			Intent intent = new Intent("com.ixlero.CPUCLOCK");
			// If no activity matches the action, startActivity throws, and the catch leaves the
			// click without effect.
			this.activity.startActivity(intent);
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
