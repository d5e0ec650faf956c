package com.ixlero;

/**
 * Shows a licence check result in the status line and hides the spinner.
 */
class StatusUpdateTask implements Runnable {
	final MainActivity activity;
	final String message;

	StatusUpdateTask(MainActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.setProgressBarIndeterminateVisibility(false);
		activity.licenseStatusView.setText(message);
	}
}
