/*
 * Blanks the activity's cpu2LoadText label; the monitor posts it through runOnUiThread.
 */
package com.ixlero;

class Cpu2LoadClear implements Runnable {

	final Cpu2LoadMonitor monitor;

	Cpu2LoadClear(Cpu2LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.activity.cpu2LoadText.setText("");
	}

}
