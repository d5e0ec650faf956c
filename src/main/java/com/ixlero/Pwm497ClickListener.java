/*
 * Writes "500" to the pwm/rate debug node, then records "500" in the private pwmRateFile, reusing
 * the Extras.outputStream field.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class Pwm497ClickListener implements View.OnClickListener {

	final Extras extras;
	
	Pwm497ClickListener(Extras extras) {
		this.extras = extras;
	}
	
	@Override
	public void onClick(View view) {
		try {
			File file = new File("/sys/kernel/debug/clock/pwm/rate");
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(file);
			OutputStreamWriter oos = new OutputStreamWriter(fos);
			oos.append("500");
			oos.close();
			fos.close();

			// Runs only after the node write succeeded. Any exception skips this save and the
			// label text, with nothing reported.
			extras.outputStream = extras.openFileOutput(Extras.pwmRateFile,
					Context.MODE_PRIVATE);
			extras.outputStream.write("500".getBytes());
			extras.outputStream.close();
			extras.smartDimmerBox.setText("Currently Enabled");
		} catch (Exception e) {
		}
	}
}
