package com.ixlero;

/**
 * Posted after a failed read. It deliberately leaves the label unchanged.
 */
class NoOpRunnable implements Runnable {
	final CpuLoadMonitor monitor;

	NoOpRunnable(CpuLoadMonitor monitor) {
		this.monitor = monitor;
	}

	public void run() {
		// Nothing to update after a failed read
	}
}
