/*
 * Each click starts a new ApplyTask thread, so the shell writes and file saves run off the UI
 * thread.
 */
package com.ixlero;

import android.view.View;

class ApplyClickListener implements View.OnClickListener{
	
	final CpuClock cpuClock;
	
	ApplyClickListener(CpuClock cc) {
		cpuClock = cc;
	}
				@Override
				public void onClick(View v) {
					Thread applyClock = new Thread(new ApplyTask(this));
					applyClock.start();
				}
				
}
