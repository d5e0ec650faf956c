/*
 * On the UI thread, sets the license status view to the "not acquired" message posted by
 * LicenseCheckTask.
 */
package com.ixlero;

class LicenseMessageUpdater implements Runnable {
	final LicenseCheckTask task;

	LicenseMessageUpdater(LicenseCheckTask task) {
		this.task = task;
	}

	public void run() {
		task.activity.licenseStatusView.setText("License is not acquired yet");
	}
}
