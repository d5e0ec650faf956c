/*
 * Records the chip choice by overwriting the private chipFile with "tegra4". A failure to open or
 * write is dropped silently.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class Tegra4ClickListener implements View.OnClickListener {

	final Extras extras;
	
	Tegra4ClickListener(Extras extras) {
		this.extras = extras;
	}

	@Override
	public void onClick(View view) {
		try {
			extras.outputStream = extras.openFileOutput(Extras.chipFile,
					Context.MODE_PRIVATE);
			extras.outputStream.write("tegra4".getBytes());
			extras.outputStream.close();
		} catch (Exception e) {
		}
	}
}
