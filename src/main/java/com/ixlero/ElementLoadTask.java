package com.ixlero;

class ElementLoadTask implements Runnable {
	final ElementLoadListener listener;

	ElementLoadTask(ElementLoadListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		// The static pendingProfile is read when the thread runs, not when the task was made.
		Popup.loadProfile(listener.popup, Popup.pendingProfile);
	}
}
