/*
 * Passes the popup and the static Popup.pendingProfile to Popup.loadProfile, running on the
 * listener's background thread.
 */
package com.ixlero;

class ProfileApplyTask implements Runnable {
	final ProfileApplyListener listener;

	ProfileApplyTask(ProfileApplyListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		Popup.loadProfile(listener.popup, Popup.pendingProfile);
	}
}
