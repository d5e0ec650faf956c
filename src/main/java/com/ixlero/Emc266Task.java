package com.ixlero;

class Emc266Task implements Runnable {
	final Emc266Listener owner;

	Emc266Task(Emc266Listener owner) {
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
