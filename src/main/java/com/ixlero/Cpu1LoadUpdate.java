/*
 * Shows the monitor's usage on the UI thread, blanking the label when it is NaN.
 */
package com.ixlero;

class Cpu1LoadUpdate implements Runnable {
	final Cpu1LoadMonitor monitor;

	Cpu1LoadUpdate(Cpu1LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		if (!(monitor.usage + "").contains("N")) {
			// The first three characters of the float's text are kept: 45.6789 shows as "45.%" and
			// 100.0 as "100%".
			monitor.activity.cpu1LoadText.setText((monitor.usage + "").substring(0, 3) + "%");
		} else {
			monitor.activity.cpu1LoadText.setText("");
		}
	}
}
