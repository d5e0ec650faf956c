/*
 * Checks a static value ten times at 500 ms intervals, about five seconds in all, and calls
 * Popup.loadProfile on each pass that finds it equal to 1.
 */
package com.ixlero;

class PopupPollTask implements Runnable {
	final Popup popup;
	private final String element;

	PopupPollTask(Popup popup, String element) {
		this.popup = popup;
		this.element = element;
	}

	@Override
	public void run() {
		for (int i = 0; i < 10; i++) {
			if (com.a.a.a.a.x.a == 1) {
				Popup.loadProfile(popup, element);
			}
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
