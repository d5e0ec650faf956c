/*
 * Sets the extras screen's thermaldBox text to "DONE" when run.
 */
package com.ixlero;

class ShowDoneRunnable implements Runnable {
	final ThermalUnlockRunnable activity;
	ShowDoneRunnable(ThermalUnlockRunnable inst) {
		activity=inst;
	}
	public void run()  {
		activity.outer.extras.thermaldBox.setText("DONE");
	}
}
