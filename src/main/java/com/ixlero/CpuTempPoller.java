package com.ixlero;

import java.io.RandomAccessFile;

/**
 * Polls thermal zone 0 every 1200 ms while the activity is the task root.
 */
class CpuTempPoller implements Runnable {
	final MainActivity activity;

	CpuTempPoller(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (true) {
			if (activity.isTaskRoot()) {
				try {
					activity.cpuTempFile = new RandomAccessFile("/sys/class/thermal/thermal_zone0/temp", "r");
					// Keeps only the first two characters, so "45000" becomes "45C". A shorter or
					// missing line throws after the file is closed, and no update is posted.
					String line = activity.cpuTempFile.readLine();
					activity.cpuTempFile.close();
					activity.cpuTempText = line.substring(0, 2) + "C";

					activity.runOnUiThread(new CpuTempUpdater(this));
				} catch (Exception e) {
				}
			}
			try {
				int interval = 1200;
				Thread.sleep(interval);
			} catch (InterruptedException e) {
			}
		}
	}
}
