/*
 * Writes 32768 straight into the debugfs pwm clock rate file with plain Java file I/O, not the
 * root shell. It then saves "32768" to the app's pwm rate file and labels the option enabled.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class Pwm32768ClickListener implements View.OnClickListener  {
	final Extras activity;
	Pwm32768ClickListener(Extras i) {
		activity=i;
	} 
	public void onClick(View view)  {
		try {
			// Prepare to write file
			File rateFile = new File("/sys/kernel/debug/clock/pwm/rate");
			// This runs with the app's own permissions. If creating or opening the node throws,
			// the empty catch skips the save and the label, and no message appears.
			rateFile.createNewFile();
			FileOutputStream rateOut = new FileOutputStream(rateFile);
			OutputStreamWriter rateWriter = new OutputStreamWriter(rateOut);
			rateWriter.append("32768");
			rateWriter.close();
			rateOut.close();

			// Open output file for writing
			activity.outputStream = activity.openFileOutput(Extras.pwmRateFile, Context.MODE_PRIVATE);
			// Write value's enabled status
			activity.outputStream.write("32768".getBytes());
			activity.outputStream.close();

			// Sets text as currently enabled
			activity.pwmRateLabel.setText("Currently Enabled");

		} catch (Exception e) {
		} 

	} 
}
