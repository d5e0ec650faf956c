/*
 * Shows the long not-found toast. ProfileApplier posts it to MainActivity.handler from its
 * background thread when the profile file cannot be opened.
 */
package com.ixlero;

import android.content.Context;
import android.widget.Toast;

class ProfileNotFoundToast implements Runnable {
	final ProfileApplier task;
	private final Context context;

	ProfileNotFoundToast(ProfileApplier profileApplier, Context context) {
		this.task = profileApplier;
		this.context = context;
	}

	@Override
	public void run() {
		Toast.makeText(context, "Associated profile is not found!",
		Toast.LENGTH_LONG).show();
	}
}
