/*
 * Hides the indeterminate title progress indicator and, through the activity's showDialog, shows
 * managed dialog 1 when the flag is set, otherwise dialog 0.
 */
package com.ixlero;

class ShowDialogRunnable implements Runnable {
	private final boolean useAltDialog;
	final MainActivity activity;

	ShowDialogRunnable(MainActivity activity, boolean useAltDialogArg) {
		this.activity = activity;
		useAltDialog = useAltDialogArg;
	}

	@Override
	public void run() {
		activity.setProgressBarIndeterminateVisibility(false);
		activity.showDialog(useAltDialog ? 1 : 0);
	}
}
