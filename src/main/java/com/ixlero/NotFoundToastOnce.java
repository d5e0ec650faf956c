/*
 * Shows the not-found toast only while Popup.widgetMode is false, then sets widgetMode and
 * profileLoaded, so later runs stay silent.
 */
package com.ixlero;

import android.content.Context;
import android.widget.Toast;

class NotFoundToastOnce implements Runnable {
	private final Context context;

	NotFoundToastOnce(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		if (!Popup.widgetMode)
			Toast.makeText(context, "Associated profile is not found!",
			Toast.LENGTH_LONG).show();
		Popup.widgetMode = true;
		Popup.profileLoaded = true;
	}
}
