/*
 * Closes the activity by calling finish, whichever dialog button was pressed.
 */
package com.ixlero;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ExitDialogListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
