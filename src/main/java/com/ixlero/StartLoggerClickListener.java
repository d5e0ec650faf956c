/*
 * Starts the logger service on click, then sets the status label from LoggerAct.isLoggerRunning().
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class StartLoggerClickListener implements View.OnClickListener {
	final LoggerAct activity;

	StartLoggerClickListener(LoggerAct act) {
		this.activity = act;
	}

	@Override public void onClick(View v) {
		try {
			// setPackage makes the action-only intent explicit to this app's package. Android 5.0
			// and later reject startService calls made with an implicit intent.
			Intent i = new Intent("com.ixlero.LOGGER").setPackage(activity.getPackageName());
			activity.startService(i);
			// startService only queues the request, so the label shows whatever isLoggerRunning()
			// reports right after the call.
			if (!activity.isLoggerRunning()) {
				activity.statusView.setText("Stopped");
			} else {
				activity.statusView.setText("Running");
			}
		} catch (Exception e) {
			// Every exception, including one from startService, is swallowed here, and the label
			// keeps its previous text.
			e.getMessage();
		}
	}
}
