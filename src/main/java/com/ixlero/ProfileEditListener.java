/*
 * Reads the chosen profile's private file, named by the element extra or else by the last
 * ProfileEditor.elementKey. It then opens the PROFILEEDITOR activity with the trimmed text as its
 * element extra.
 */
package com.ixlero;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import java.io.FileInputStream;

class ProfileEditListener implements OnClickListener {
	final Popup popup;

	ProfileEditListener(Popup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {
		// Any failure, such as a missing file, skips the editor, but the popup is finished either
		// way.
		try {
			Bundle b = popup.getIntent().getExtras();
			if (b != null) {
				Popup.pendingProfile = b.getString("element");
				ProfileEditor.elementKey = Popup.pendingProfile;
			}
			FileInputStream stream = popup.openFileInput(ProfileEditor.elementKey);
			byte[] buffer = new byte[stream.available()];

			while (stream.read(buffer) > 0)
				Popup.profileContent = new String(buffer);

			stream.close();
			if (Popup.profileContent.length() != 0 && !Popup.profileContent.isEmpty()
					&& Popup.profileContent != null)
				Popup.profileText = Popup.profileContent.trim();

			Intent i = new Intent("com.ixlero.PROFILEEDITOR");
			i.putExtra("element", Popup.profileText);

			popup.startActivity(i);

		}

		catch (Exception e) {

		}
		popup.finish();
	}
}
