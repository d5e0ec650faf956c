/*
 * On the UI thread, shows Cpu0LoadMonitor's latest cpuUsage as a percentage.
 */
package com.ixlero;

class Cpu0LoadUpdate implements Runnable {
	final Cpu0LoadMonitor monitor;

	Cpu0LoadUpdate(Cpu0LoadMonitor monitor) {
		this.monitor = monitor;
	}

	public void run() {
		String loadText = String.valueOf(monitor.cpuUsage);
		// Keeps the first three characters, so 5.25 becomes "5.2%", 100.0 becomes "100%" and 30.0
		// becomes "30.%".
		monitor.activity.cpu0LoadText.setText(loadText.substring(0, 3) + "%");
	}
}
