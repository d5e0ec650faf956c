package com.ixlero;

/**
 * Posted after a failed read. It deliberately leaves the label unchanged.
 */
class Cpu0LoadNoop implements Runnable {
	final Cpu0LoadMonitor monitor;

	Cpu0LoadNoop(Cpu0LoadMonitor monitor) {
		this.monitor = monitor;
	}

	public void run() {
		// Nothing to update after a failed read
	}
}
