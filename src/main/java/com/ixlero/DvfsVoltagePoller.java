package com.ixlero;

import java.io.RandomAccessFile;

/**
 * Every 1200 ms, reads a five-character field at a fixed position in the dvfs file.
 */
class DvfsVoltagePoller implements Runnable {
	final MainActivity activity;

	DvfsVoltagePoller(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (true) {
			if (activity.isTaskRoot()) {
				try {
					activity.dvfsFile = new RandomAccessFile("/sys/kernel/debug/clock/dvfs", "r");
					activity.dvfsFile.seek(111);
					// Reads from byte 111 to the end of that line and takes characters 24–28. A
					// shorter line throws after the file is closed, and no update is posted.
					String line = activity.dvfsFile.readLine();
					activity.dvfsFile.close();
					activity.dvfsLine = line.substring(24, 29).trim();
					if (activity.dvfsLine.contains("m")) { // A field containing "m" is shown as the LP core
						activity.runOnUiThread(new DvfsLpLabelUpdater(this));
					}
					else {
						activity.runOnUiThread(new DvfsVoltageLabelUpdater(this));
					}
				}
				catch (Exception e) {
				}
			}

			try {
				int interval = 1200;
				Thread.sleep(interval);
			}
			catch (InterruptedException e) {
			}
		}
	}
}
