/*
 * On the UI thread, shows the battery temperature text written by FallbackBatteryTempPoller.
 */
package com.ixlero;

class FallbackBatteryTempUpdater implements Runnable {
	final FallbackBatteryTempPoller poller;

	FallbackBatteryTempUpdater(FallbackBatteryTempPoller poller) {
		this.poller = poller;
	}

	public void run() {
		poller.activity.batteryTempView.setText(poller.activity.batteryTempText);
	}
}
