package com.ixlero;

/**
 * Posted when a sample fails. run does nothing, so the last shown usage stays.
 */
class CpuReadErrorHandler implements Runnable {

	final CpuUsageMonitor monitor;

	CpuReadErrorHandler(CpuUsageMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
	}

}
