package com.ixlero;

/**
 * Posted when the sampled line is not a cpu line; it empties the usage text.
 */
class ClearCpuUsageText implements Runnable {

	final CpuUsageMonitor monitor;

	ClearCpuUsageText(CpuUsageMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.activity.cpuUsageText.setText("");
	}

}
