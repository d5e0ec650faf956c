/*
 * Turns fast charging on or off by writing 1 or 0 through Shell.ShellExecutor to two sysfs nodes,
 * then relabels the checkbox to match its checked state.
 */
package com.ixlero;

import android.view.View;

class FastChargeClickListener implements View.OnClickListener {
	
	final Extras extras;
	
	FastChargeClickListener(Extras extras) {
		this.extras = extras;
	}

	@Override
	public void onClick(View view) {
		if (extras.fastChargeBox.isChecked()) {
			// Both nodes get the same value on every click, and the label changes whatever the
			// commands return.
			Shell.ShellExecutor
					.runCommand("echo '1' > /sys/devices/platform/htc_battery/fast_charge");
			
			Shell.ShellExecutor
					.runCommand("echo '1' > /sys/kernel/fast_charge/force_fast_charge");
			extras.fastChargeBox.setText("Currently Enabled");
		} else {
			Shell.ShellExecutor
					.runCommand("echo '0' > /sys/devices/platform/htc_battery/fast_charge");
			Shell.ShellExecutor
					.runCommand("echo '0' > /sys/kernel/fast_charge/force_fast_charge");
			extras.fastChargeBox.setText("Currently Disabled");
		}
	}
}
