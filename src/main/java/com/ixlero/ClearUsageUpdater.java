package com.ixlero;

/**
 * Blanks the usage text when the parsed line is not a cpu line.
 */
class ClearUsageUpdater implements Runnable {

	final CpuMonitor monitor;

	ClearUsageUpdater(CpuMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public void run() {
		monitor.activity.cpu2UsageText.setText("");
	}

}
