package com.ixlero;

class Apply266Task implements Runnable {
	final BusButtonListener owner;

	Apply266Task(BusButtonListener owner) {
		this.owner = owner;
	}

	/**
	 * Runs in a separate thread and applies the 266 rate through Bus.applyRate.
	 */
	@Override
	public void run() {
		// Any exception from applyRate ends the thread quietly, with nothing reported.
		try {
			Bus.applyRate("266", owner.bus.baseContext);
		} catch (Exception e) {
			// Gracefully exit
		}
	}
}
