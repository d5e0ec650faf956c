/*
 * Shows CoreVoltagePoller's value, trimmed and followed by "mV", in the voltage view.
 */
package com.ixlero;

class CoreVoltageLabelUpdater implements Runnable {
	final CoreVoltagePoller poller;

	CoreVoltageLabelUpdater(CoreVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		String voltage = poller.value;
		poller.activity.voltageView.setText(voltage.trim() + "mV");
	}
}
