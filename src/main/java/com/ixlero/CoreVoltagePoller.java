/*
 * Every 1200 ms, while the activity is task root, scans up to eight lines of the dvfs table for a
 * "cpu_g" line and takes that line's third non-empty field. It then posts the "LP Core" label when
 * the field is "0", and the millivolt label otherwise. The field is kept across passes, so a pass
 * that finds no "cpu_g" line shows the previous value again.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class CoreVoltagePoller implements Runnable {
	final MainActivity activity;
	/**
	 * The last field picked out. It starts as "", so before any match the voltage view shows just
	 * "mV".
	 */
	String value;
	/**
	 * Number of non-empty fields taken from the current line; reaching 3 ends the scan.
	 */
	int count;
	String[] parts;

	CoreVoltagePoller(MainActivity activity) {
		this.activity = activity;
		value = "";
		count = 0;
	}

	public void run() {
		while (true) {
			if (activity.isTaskRoot()) {
				try {
					activity.dvfsFile = new RandomAccessFile("/sys/kernel/debug/clock/dvfs", "r");
					// Reset each pass; a count left at 3 would end the scan after the first line,
					// before any "cpu_g" line was examined.
					count = 0;

					for (int i = 0; i < 8; i++) {
						activity.dvfsLine = activity.dvfsFile.readLine();
						// The table ended: the file is still closed below.
						if (activity.dvfsLine == null) break;

						if (activity.dvfsLine.contains("cpu_g")) {
							// Splitting on single spaces turns runs of spaces into empty strings,
							// which the test below skips. For "cpu_g  a  b c" the fields counted
							// are "cpu_g", "a" and "b", so value becomes "b".
							parts = activity.dvfsLine.trim().split(" ");
							for (int j = 0; j < parts.length; j++) {
								if (!parts[j].equals(" ") && !parts[j].equals("") && count < 3) {
									value = parts[j];
									count++;
								}
								if (count == 3) {
									break;
								}
							}
						}
						// Stops reading lines once a "cpu_g" line has supplied three fields.
						if (count == 3) {
							break;
						}
					}

					activity.dvfsFile.close();
					// A field of exactly "0" is shown as the LP core label instead of a voltage.
					if (value.equals("0")) {
						activity.runOnUiThread(new CoreLpLabelUpdater(this));
					} else {
						activity.runOnUiThread(new CoreVoltageLabelUpdater(this));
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
