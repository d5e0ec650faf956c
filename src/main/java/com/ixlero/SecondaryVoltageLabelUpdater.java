/*
 * Shows the activity's shared dvfsLine, as read when this runs, followed by "mV", in the voltage
 * view.
 */
package com.ixlero;

class SecondaryVoltageLabelUpdater implements Runnable {
	final SecondaryVoltagePoller poller;

	SecondaryVoltageLabelUpdater(SecondaryVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.voltageView.setText(poller.activity.dvfsLine + "mV");
	}
}
