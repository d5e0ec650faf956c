/*
 * Sets the voltage view to "LP Core"; SecondaryVoltagePoller posts it when its field contains "m".
 */
package com.ixlero;

class SecondaryLpLabelUpdater implements Runnable {
	final SecondaryVoltagePoller poller;

	SecondaryLpLabelUpdater(SecondaryVoltagePoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.voltageView.setText("LP Core");
	}
}
