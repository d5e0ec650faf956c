/*
 * Stops the logger service on click, then sets the status label from LoggerAct.isLoggerRunning().
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class StopLoggerClickListener implements View.OnClickListener {
	final LoggerAct activity;

	StopLoggerClickListener(LoggerAct act) {
		this.activity = act;
	}

	@Override public void onClick(View v) {
		try {
			// The same action and package as the start listener, so the stop request reaches the
			// service that the start listener launched.
			Intent service = new Intent("com.ixlero.LOGGER").setPackage(activity.getPackageName());
			activity.stopService(service);
			// stopService asks the system to stop the service, and the label shows
			// isLoggerRunning() as it stands right after that call.
			if (!activity.isLoggerRunning()) {
				activity.statusView.setText("Stopped");
			} else {
				activity.statusView.setText("Running");
			}
		} catch (Exception e) {
			// Exceptions are swallowed and the status text is left unchanged.
			e.getMessage();
		}
	}
}
