/*
 * Does nothing when run, so posting it after a failed sample leaves the label unchanged.
 */
package com.ixlero;

class Cpu2LoadNoop implements Runnable {

	final Cpu2LoadMonitor monitor;

	Cpu2LoadNoop(Cpu2LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
	}

}
