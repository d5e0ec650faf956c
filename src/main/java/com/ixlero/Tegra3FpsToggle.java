/*
 * Ticking runs the tegraoc binary from the app's files with arguments 10 4. Unticking runs nothing
 * and only shows how to get back the default.
 */
package com.ixlero;

import android.view.View;

class Tegra3FpsToggle implements View.OnClickListener {

	final Fps fps;
	
	Tegra3FpsToggle(Fps fps) {
		this.fps = fps;
	}
	
	@Override
	public void onClick(View view) {
		if (fps.tegra3CheckBox.isChecked()) {
			Shell.ShellExecutor
					.runCommand("/data/data/com.ixlero/files/tegraoc 10 4");
			fps.tegra3CheckBox.setText("Currently Enabled");
		} else {
			fps.tegra3CheckBox.setText("Just perform a Screen ON/OFF once for Default");
		}
	}
}
