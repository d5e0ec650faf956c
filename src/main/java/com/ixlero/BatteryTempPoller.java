/*
 * Polls the battery temperature file every five seconds on its own loop while the activity is the
 * task root. Each pass stores the formatted text in the activity's shared fields and posts a
 * BatteryTempUpdater to the UI thread to display it.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class BatteryTempPoller implements Runnable {
	final MainActivity activity;

	BatteryTempPoller(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		// The loop has no exit, and interruptions of the sleep are swallowed.
		while (true) {
			if (activity.isTaskRoot()) {  // Only poll while the activity is the task root
				try {
					activity.batteryTempFile = new RandomAccessFile("/sys/class/power_supply/battery/batt_temp", "r");
					// Keeps the first two characters of the first line and adds "C", so "312"
					// becomes "31C". A shorter or missing line throws, and no update is posted
					// that pass.
					activity.batteryTempText = activity.batteryTempFile.readLine().substring(0, 2) + "C";
 					activity.batteryTempFile.close();

					activity.runOnUiThread(new BatteryTempUpdater(this));
				} catch (Exception e) {
				}
			}

			// The sleep runs whether or not the activity is task root, so a read happens at most
			// once every 5000 ms.
			try {
				int interval = 5000;
				Thread.sleep(interval);
			}
			catch (InterruptedException e) {
			}
		}
	}
}
