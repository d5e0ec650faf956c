package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Saves the checkbox state as "1" or "0" in the persist file. Cpu0LoadMonitor applies settings only
 * when it reads exactly "1".
 */
class PersistCheckListener implements View.OnClickListener {
	final MainActivity activity;

	PersistCheckListener(MainActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		if (this.activity.autoStartCheckBox.isChecked()) {
			// persistValue is updated even if the write below fails.
			this.activity.persistValue = "1";
			try {
				// MODE_PRIVATE replaces the file's previous content
				// rather than appending.
				this.activity.persistOutput = this.activity.openFileOutput(this.activity.persistFileName, Context.MODE_PRIVATE);
				this.activity.persistOutput.write(this.activity.persistValue.getBytes());
				this.activity.persistOutput.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			this.activity.persistValue = "0";
			try {
				this.activity.persistOutput = this.activity.openFileOutput(this.activity.persistFileName, Context.MODE_PRIVATE);
				this.activity.persistOutput.write(this.activity.persistValue.getBytes());
				this.activity.persistOutput.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
