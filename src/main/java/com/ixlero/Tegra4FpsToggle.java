/*
 * Ticking runs the tegraoc binary from the app's files with arguments 11 4. Unticking runs nothing
 * and only shows how to get back the default.
 */
package com.ixlero;

import android.view.View;

class Tegra4FpsToggle implements View.OnClickListener {

	final Fps fps;
	
	Tegra4FpsToggle(Fps fps) {
		this.fps = fps;
	}
	
	@Override
	public void onClick(View view) {
		if (fps.tegra4CheckBox.isChecked()) {
			Shell.ShellExecutor
					.runCommand("/data/data/com.ixlero/files/tegraoc 11 4");
			fps.tegra4CheckBox.setText("Currently Enabled");
		} else {
			fps.tegra4CheckBox.setText("Just perform a Screen ON/OFF once for Default");
		}
	}
}
