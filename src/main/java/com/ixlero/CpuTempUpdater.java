/*
 * On the UI thread, copies the activity's cpuTempText, set by CpuTempPoller, into the CPU
 * temperature view.
 */
package com.ixlero;

class CpuTempUpdater implements Runnable {
	final CpuTempPoller poller;

	CpuTempUpdater(CpuTempPoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.cpuTempView.setText(poller.activity.cpuTempText);
	}
}
