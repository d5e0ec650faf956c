/*
 * Sets the voltage view to "LP Core"; CoreVoltagePoller posts it when its value is "0".
 */
package com.ixlero;

class CoreLpLabelUpdater implements Runnable {
	final CoreVoltagePoller poller;

	CoreLpLabelUpdater(CoreVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.voltageView.setText("LP Core");
	}
}
