/*
 * Starts the activity for action com.ixlero.MAINACTIVITY from the popup, with the boolean extra
 * Grant set to true, and keeps the intent in popup.mainIntent.
 */
package com.ixlero;

import android.content.Intent;

class LaunchMainActivityTask implements Runnable {
	final Popup popup;

	LaunchMainActivityTask(Popup popup) {
		this.popup = popup;
	}

	@Override
	public void run() {
		popup.mainIntent = new Intent("com.ixlero.MAINACTIVITY");

		popup.mainIntent.putExtra("Grant", true);
		popup.startActivity(popup.mainIntent);
	}
}
