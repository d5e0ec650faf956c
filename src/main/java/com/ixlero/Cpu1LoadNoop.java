/*
 * Does nothing; posted in place of an update when sampling throws.
 */
package com.ixlero;

class Cpu1LoadNoop implements Runnable {

	final Cpu1LoadMonitor monitor;

	Cpu1LoadNoop(Cpu1LoadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
	}

}
