package com.ixlero;

import java.io.RandomAccessFile;

/**
 * Same fixed-offset dvfs read as DvfsVoltagePoller, and it writes the same activity fields.
 */
class SecondaryVoltagePoller implements Runnable {
	final MainActivity activity;

	SecondaryVoltagePoller(MainActivity activity) {
		this.activity = activity;
	}

	public void run() {
		while (true) {
			if (activity.isTaskRoot()) {
				try {
					activity.dvfsFile = new RandomAccessFile("/sys/kernel/debug/clock/dvfs", "r");
					activity.dvfsFile.seek(111);
					// Characters 24–28 of the line that continues from byte 111. A shorter line
					// throws after the file is closed, and that pass is skipped.
					String line = activity.dvfsFile.readLine();
					activity.dvfsFile.close();
					activity.dvfsLine = line.substring(24, 29).trim();
					if (activity.dvfsLine.contains("m")) { // A field containing "m" is shown as the LP core
						activity.runOnUiThread(new SecondaryLpLabelUpdater(this));
					}
					else {
						activity.runOnUiThread(new SecondaryVoltageLabelUpdater(this));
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
