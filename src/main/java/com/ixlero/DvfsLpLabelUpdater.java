/*
 * Sets the voltage view to "LP Core"; DvfsVoltagePoller posts it when its field contains "m".
 */
package com.ixlero;

class DvfsLpLabelUpdater implements Runnable {
	final DvfsVoltagePoller poller;

	DvfsLpLabelUpdater(DvfsVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.voltageView.setText("LP Core");
	}
}
