/*
 * A Runnable that empties the monitor activity's cpu0 load label.
 */
package com.ixlero;

class Cpu0LoadClear implements Runnable {
	final Cpu0LoadMonitor monitor;

	Cpu0LoadClear(Cpu0LoadMonitor monitor) {
		this.monitor = monitor;
	}

	public void run() {
		monitor.activity.cpu0LoadText.setText("");
	}
}
