/*
 * Polls the battery "temp" file every five seconds while the activity is task root, formats it
 * like BatteryTempPoller and posts FallbackBatteryTempUpdater. It writes the same shared battery
 * fields in the activity.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class FallbackBatteryTempPoller implements Runnable {
	final MainActivity activity;

	FallbackBatteryTempPoller(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (true) {
			if (activity.isTaskRoot()) {
				try {
					activity.batteryTempFile = new RandomAccessFile("/sys/class/power_supply/battery/temp", "r");
					// The first two characters plus "C", so "285" becomes "28C"; a shorter or
					// missing line throws and skips the update.
					activity.batteryTempText = activity.batteryTempFile.readLine().substring(0, 2) + "C";
					activity.batteryTempFile.close();

					activity.runOnUiThread(new FallbackBatteryTempUpdater(this));
				}
				catch (Exception e) {
				}
			}
			// The sleep runs even while the activity is not task root.
			try {
				int interval = 5000;
				Thread.sleep(interval);
			}
			catch (InterruptedException e) {
			}
		}
	}
}
