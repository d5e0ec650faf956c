/*
 * Handles the license dialog's button according to the flag given at construction. With the flag
 * set, it runs the activity's license check, shows a long toast, and writes a fixed marker string
 * to the license file in private storage through the shared static outputStream. Otherwise it
 * opens the app's store listing by package name and finishes the activity.
 */
package com.ixlero;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;

class LicenseDialogListener implements DialogInterface.OnClickListener {
	final MainActivity activity;
	boolean licensed;

	LicenseDialogListener(MainActivity activity, boolean license) {
		this.activity = activity;
		licensed = license;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (licensed) {
			activity.checkLicense();
			Toast.makeText(activity.getApplicationContext(),
					"Upon successful license completion just quit the app once " + 
					"and then use it", Toast.LENGTH_LONG).show();
			try {
				MainActivity.outputStream = activity.openFileOutput(
						MainActivity.licenseFileName,
						Context.MODE_PRIVATE);
				// MODE_PRIVATE replaces any earlier content, so afterward the file holds only this
				// marker; write or close failures are only printed.
				MainActivity.outputStream.write("850".getBytes());
				MainActivity.outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://market.android.com/details?id=" +
							activity.getPackageName()));
			activity.startActivity(i);
			activity.finish();
		}
	}
}
