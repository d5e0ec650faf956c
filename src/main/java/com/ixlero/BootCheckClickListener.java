package com.ixlero;

import android.view.View;

/**
 * Saves the SD card screen's boot option: "1" in the boot file while the box is ticked, else "0".
 */
class BootCheckClickListener implements View.OnClickListener {
	final SdBoost boost;

	BootCheckClickListener(SdBoost boost) {
		this.boost = boost;
	}

	@Override
	public void onClick(View v) {
		try {
			boost.outputStream = boost.openFileOutput(SdBoost.bootFileName, 0);
			boost.outputStream.write((boost.checkBoxsd1.isChecked() ? "1" : "0").getBytes());
			boost.outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
