/*
 * On the UI thread, shows the activity's latest battery temperature text, as written by
 * BatteryTempPoller.
 */
package com.ixlero;

class BatteryTempUpdater implements Runnable {
	final BatteryTempPoller poller;

	BatteryTempUpdater(BatteryTempPoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.batteryTempView.setText(poller.activity.batteryTempText);
	}
}
