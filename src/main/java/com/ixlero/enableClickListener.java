package com.ixlero;

import android.view.View;

/**
 * Saves the thermal guard's boot option: "1" in the boot file while the box is ticked, else "0".
 */
class enableClickListener implements View.OnClickListener {
	final TegraGuard guard;

	enableClickListener(TegraGuard guard) {
		this.guard = guard;
	}

	@Override
	public void onClick(View v) {
		try {
			guard.fileOutput = guard.openFileOutput(TegraGuard.bootFileName, 0);
			guard.fileOutput.write((guard.enableCheckBox.isChecked() ? "1" : "0").getBytes());
			guard.fileOutput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
