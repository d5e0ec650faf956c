package com.ixlero;

/**
 * Posted after a failed sample. It does nothing, leaving the previous text shown.
 */
class NoOpRunnable2 implements Runnable {

	final CpuMonitor monitor;

	NoOpRunnable2(CpuMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
	}

}
