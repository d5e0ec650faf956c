package com.ixlero;

/**
 * Applies bus rate "800" using the owner's base context. Any failure is ignored.
 */
class BusFrequencyTask implements Runnable {

	final BusAutoListener host;

	BusFrequencyTask(BusAutoListener threadLaunchListener) {
		host = threadLaunchListener;
	}

	@Override
	public void run() {
		try {
			Bus.applyRate("800", host.bus.baseContext);
		} catch (Exception e) {
		}
	}

}
