/*
 * Waits eight seconds once, then checks for the app's shared_prefs directory and posts
 * LicenseMessageUpdater when it does not exist. The check runs once, with no loop.
 */
package com.ixlero;

import java.io.File;

class LicenseCheckTask implements Runnable {
	final MainActivity activity;

	LicenseCheckTask(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// An interrupted sleep is swallowed, so the check then runs early.
		try {
			int interval = 8000;
			Thread.sleep(interval);
		} catch (InterruptedException e) {
		}
		try {
			File testFile = new File("/data/data/com.ixlero/shared_prefs");
			if (!testFile.exists()) {
				// Nothing is posted when the directory exists.
				activity.runOnUiThread(new LicenseMessageUpdater(this));
			}
		}
		catch (Exception e) {
		}
	}
}
