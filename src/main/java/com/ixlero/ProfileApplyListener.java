/*
 * Copies the element extra into Popup.pendingProfile and ProfileEditor.elementKey, starts
 * ProfileApplyTask on a new thread and finishes the popup without waiting for it.
 */
package com.ixlero;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

class ProfileApplyListener implements OnClickListener {
	final Popup popup;

	ProfileApplyListener(Popup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {

		try {

			Bundle b = popup.getIntent().getExtras();

			if (b != null) {
				Popup.pendingProfile = b.getString("element");
				ProfileEditor.elementKey = Popup.pendingProfile;
			}
			new Thread(new ProfileApplyTask(this)).start();
		}

		catch (Exception e) {

		}
		popup.finish();
	}
}
