/*
 * Blanks the load label on the UI thread when the sampled line isn't a cpu line.
 */
package com.ixlero;

class Cpu1LoadClear implements Runnable {

	final Cpu1LoadMonitor monitor;

	Cpu1LoadClear(Cpu1LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.activity.cpu1LoadText.setText("");
	}

}
