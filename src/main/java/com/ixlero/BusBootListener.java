package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Saves the bus screen's boot option: "1" in the boot file while the box is ticked, else "0".
 */
class BusBootListener implements View.OnClickListener {
	final Bus bus;

	BusBootListener(Bus bus) {
		this.bus = bus;
	}

	@Override
	public void onClick(View v) {
		try {
			Bus.fileOutput = bus.openFileOutput(Bus.bootFileName, Context.MODE_PRIVATE);
			Bus.fileOutput.write((bus.bootCheckBox.isChecked() ? "1" : "0").getBytes());
			Bus.fileOutput.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
