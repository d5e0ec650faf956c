/*
 * Saves table mode "2" in the app's private table-mode file, replacing what was there. It then
 * reruns the activity's onCreate with a null bundle so the screen rebuilds from that setting.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class LowPowerTableListener implements View.OnClickListener {		
	
	final Voltage voltage;
	
	LowPowerTableListener(Voltage voltage) {
		this.voltage = voltage;
	}

	public void onClick(View view) {
			try {
				voltage.outputStream = voltage.openFileOutput(Voltage.tableModeFileName, Context.MODE_PRIVATE);
				voltage.outputStream.write("2".getBytes());
				voltage.outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Runs even when the write failed, so the rebuild uses whatever mode the file already
			// held.
			voltage.onCreate(null);
}}
