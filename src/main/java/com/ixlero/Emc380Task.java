/*
 * Applies the rate "800" through Bus using the listener's bus context, ignoring any exception.
 */
package com.ixlero;

class Emc380Task implements Runnable {

	final Emc380Listener host;

	Emc380Task(Emc380Listener listener) {
		host = listener;
	}

	@Override
	public void run() {
		try {
			Bus.applyRate("800", host.bus.baseContext);
		} catch (Exception e) {
		}
	}

}
