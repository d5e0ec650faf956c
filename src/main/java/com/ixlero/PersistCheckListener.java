package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Saves the checkbox state as "1" or "0" in the persist file. CpuLoadMonitor applies settings only
 * when it reads exactly "1".
 */
class PersistCheckListener implements View.OnClickListener {
	final MainActivity MainActivity;

	PersistCheckListener(MainActivity MainActivity) {
		this.MainActivity = MainActivity;
	}

	public void onClick(View view) {
		if (this.MainActivity.persistCheckBox.isChecked()) {
			// persistValue is updated even if the write below fails.
			this.MainActivity.persistValue = "1";
			try {
				// MODE_PRIVATE replaces the file's previous content
				// rather than appending.
				this.MainActivity.persistOutput = this.MainActivity.openFileOutput(this.MainActivity.persistFileName, Context.MODE_PRIVATE);
				this.MainActivity.persistOutput.write(this.MainActivity.persistValue.getBytes());
				this.MainActivity.persistOutput.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			this.MainActivity.persistValue = "0";
			try {
				this.MainActivity.persistOutput = this.MainActivity.openFileOutput(this.MainActivity.persistFileName, Context.MODE_PRIVATE);
				this.MainActivity.persistOutput.write(this.MainActivity.persistValue.getBytes());
				this.MainActivity.persistOutput.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
