package com.ixlero;

/**
 * Hides the indeterminate progress spinner in the title bar.
 */
class HideProgressRunnable implements Runnable {
	final MainActivity activity;

	HideProgressRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.setProgressBarIndeterminateVisibility(false);
	}
}
