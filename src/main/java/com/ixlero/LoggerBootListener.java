/*
 * Click handler that stores the state of the activity's boot checkbox. A checked box gives "1" and
 * an unchecked one gives "0"; the value is kept in lastBootMaxTemp and written to the private file
 * named by LoggerAct.bootLoggerFileName.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;

class LoggerBootListener implements View.OnClickListener {
	final LoggerAct activity;

	LoggerBootListener(LoggerAct act) {
		this.activity = act;
	}

	@Override public void onClick(View v) {
		if (activity.bootCheckBox.isChecked()) {

			// The in-memory field is updated before the write, so it reflects the checkbox even if
			// the file write below fails.
			activity.lastBootMaxTemp = "1";
			try {
				// MODE_PRIVATE overwrites the file, so it only ever holds the single character
				// from the latest click. The stream is kept in the activity's outputStream field.
				activity.outputStream = activity.openFileOutput(LoggerAct.bootLoggerFileName, Context.MODE_PRIVATE);
				activity.outputStream.write(activity.lastBootMaxTemp.getBytes());
				activity.outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}


		} else {

			activity.lastBootMaxTemp = "0";
			try {
				activity.outputStream = activity.openFileOutput(LoggerAct.bootLoggerFileName, Context.MODE_PRIVATE);
				activity.outputStream.write(activity.lastBootMaxTemp.getBytes());
				activity.outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
