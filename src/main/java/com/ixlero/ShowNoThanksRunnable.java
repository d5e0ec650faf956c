package com.ixlero;

class ShowNoThanksRunnable implements Runnable {
	final DisableThermaldTask task;
	ShowNoThanksRunnable(DisableThermaldTask i) {
		task=i;
	}
	/**
	 * DisableThermaldTask posts this with runOnUiThread, so the label changes on the UI thread.
	 */
	public void run()  {
		task.activity.extras.actionButton.setText("No Thanks");
	}
}
