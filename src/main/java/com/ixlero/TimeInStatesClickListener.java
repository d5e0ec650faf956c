/*
 * Starts the activity registered for the com.ixlero.TIMEINSTATES action on click; if none
 * resolves, the exception is caught and the click has no effect.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class TimeInStatesClickListener implements View.OnClickListener {

	final MainActivity activity;

	TimeInStatesClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent("com.ixlero.TIMEINSTATES");
			activity.startActivity(intent);
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
