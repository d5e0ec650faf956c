/*
 * Mirrors the smart-dimmer box into the display's smartdimmer enable node through the root shell
 * and relabels the box. Nothing is saved to a file.
 */
package com.ixlero;

import android.view.View;

class SmartDimmerClickListener implements View.OnClickListener {

	final Extras extras;
	
	SmartDimmerClickListener(Extras extras) {
		this.extras = extras;
	}

	@Override
	public void onClick(View view) {
		// A ticked box writes 1 and an unticked box writes 0.
		if (extras.smartDimmerBox.isChecked()) {
			Shell.ShellExecutor
					.runCommand("echo '1' > /sys/devices/tegradc.0/smartdimmer/enable");
			
			extras.smartDimmerBox.setText("Currently Enabled");
		} else {
			Shell.ShellExecutor
					.runCommand("echo '0' > /sys/devices/tegradc.0/smartdimmer/enable");

			extras.smartDimmerBox.setText("Currently Disabled");
		}
	}
}
