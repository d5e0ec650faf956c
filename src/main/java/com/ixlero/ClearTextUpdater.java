package com.ixlero;

/**
 * Blanks the load label when /proc/stat yields no per-core line.
 */
class ClearTextUpdater implements Runnable {
	final CpuLoadMonitor monitor;

	ClearTextUpdater(CpuLoadMonitor monitor) {
		this.monitor = monitor;
	}

	public void run() {
		monitor.activity.cpuLoadView.setText("");
	}
}
