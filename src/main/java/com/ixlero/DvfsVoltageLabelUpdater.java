/*
 * Shows the activity's shared dvfsLine, as read when this runs, followed by "mV".
 */
package com.ixlero;

class DvfsVoltageLabelUpdater implements Runnable {
	final DvfsVoltagePoller poller;

	DvfsVoltageLabelUpdater(DvfsVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.voltageView.setText(poller.activity.dvfsLine + "mV");
	}
}
