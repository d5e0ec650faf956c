/*
 * Shows the monitor's usagePercent as its first three characters plus "%", so 7.5 becomes "7.5%"
 * and 100.0 becomes "100%", and blanks the label when the value prints as NaN.
 */
package com.ixlero;

class Cpu2LoadUpdate implements Runnable {
	final Cpu2LoadMonitor monitor;

	Cpu2LoadUpdate(Cpu2LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		if (!String.valueOf(monitor.usagePercent).contains("N")) {
			monitor.activity.cpu2LoadText
					.setText(String.valueOf(monitor.usagePercent).substring(0, 3) + "%");
		} else {
			monitor.activity.cpu2LoadText.setText("");
		}
	}
}
