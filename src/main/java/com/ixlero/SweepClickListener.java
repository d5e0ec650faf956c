/*
 * Applies the sweep-to-wake box at once through the root shell, echoing 1 or 0 into the sweep2wake
 * node, then relabels the box. Nothing is saved.
 */
package com.ixlero;

import android.view.View;

class SweepClickListener implements View.OnClickListener {
	
	final Extras extras;

	SweepClickListener(Extras extras) {
		this.extras = extras;
	}
	
	@Override
	public void onClick(View view) {
		if (extras.sweepBox.isChecked()) {
			Shell.ShellExecutor.runCommand("echo '1' > /sys/android_touch/sweep2wake");
			extras.sweepBox.setText("Currently Enabled");
		} else {
			Shell.ShellExecutor.runCommand("echo '0' > /sys/android_touch/sweep2wake");
			extras.sweepBox.setText("Currently Disabled");
		}
	}
}
