package com.ixlero;

/**
 * Shows or hides the indeterminate progress spinner in the title bar.
 */
class ProgressVisibilityTask implements Runnable {
	final MainActivity activity;
	final boolean visible;

	ProgressVisibilityTask(MainActivity activity, boolean visible) {
		this.activity = activity;
		this.visible = visible;
	}

	@Override
	public void run() {
		activity.setProgressBarIndeterminateVisibility(visible);
	}
}
