package com.ixlero;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import java.io.FileInputStream;

/**
 * Removes one profile: drops its name from the space-separated index file and deletes that
 * profile's file.
 */
class ProfileDeleteListener implements OnClickListener {
	final Popup popup;

	ProfileDeleteListener(Popup popup) {
		this.popup = popup;
	}

	@Override
	public void onClick(View view) {

		try {
			Bundle b = popup.getIntent().getExtras();
			if (b != null)
				Popup.pendingProfile = b.getString("element").trim();

			// The rebuilt index starts with one space.
			Popup.profileText = " ";

			Toast.makeText(popup.getApplicationContext(), Popup.pendingProfile,
			Toast.LENGTH_LONG).show();

			FileInputStream stream = popup.openFileInput(ProfileEditor.infoProfileFileName);
			byte[] buffer = new byte[stream.available()];

			while (stream.read(buffer) > 0)
				Popup.profileContent = new String(buffer);

			stream.close();

			if (Popup.profileContent.length() != 0 && !Popup.profileContent.isEmpty()
					&& Popup.profileContent != null)
				Popup.profileTokens = Popup.profileContent.trim().split(" ");

			// Walks exactly 30 tokens. A shorter index throws at the first missing slot, ending
			// the loop with the list built so far.
			for (int i = 0; i < 30; i++)
				if (Popup.profileTokens[i].equals(Popup.pendingProfile)) {
					Popup.profileTokens[i] = " ";
					Popup.profileText += "";
					popup.deleteFile(Popup.pendingProfile);
				} else
					Popup.profileText += Popup.profileTokens[i] + " ";
		}

		catch (ArrayIndexOutOfBoundsException elementErr) {
			// The walk ran past the last name: profileText holds the rebuilt index.
		}
		catch (Exception elementErr) {
			// No name or no index was read: the index is left as it was.
			popup.finish();
			return;
		}
		// This runs when the walk ended, writing the index rebuilt by then.
		try {
			Popup.cpufileout = popup.openFileOutput(ProfileEditor.infoProfileFileName,
					Context.MODE_PRIVATE);
			Popup.cpufileout.write(Popup.profileText.getBytes());
			Popup.cpufileout.close();
		} catch (Exception e) {
		}
		popup.finish();

	}
}
