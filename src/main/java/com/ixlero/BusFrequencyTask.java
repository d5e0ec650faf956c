package com.ixlero;

/**
 * Applies bus rate "800" using the owner's base context. Any failure is ignored.
 */
class BusFrequencyTask implements Runnable {

	final ThreadLaunchListener host;

	BusFrequencyTask(ThreadLaunchListener threadLaunchListener) {
		host = threadLaunchListener;
	}

	@Override
	public void run() {
		try {
			Bus.applyRate("800", host.owner.baseContext);
		} catch (Exception e) {
		}
	}

}
