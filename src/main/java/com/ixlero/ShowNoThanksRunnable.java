package com.ixlero;

class ShowNoThanksRunnable implements Runnable {
	final RestoreThermaldTask task;
	ShowNoThanksRunnable(RestoreThermaldTask i) {
		task=i;
	}
	/**
	 * RestoreThermaldTask posts this with runOnUiThread, so the label changes on the UI thread.
	 */
	public void run()  {
		task.activity.extras.thermaldBox.setText("No Thanks");
	}
}
