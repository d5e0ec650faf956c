/*
 * Opens the screen registered for the VOLTACTION intent action from the voltage activity; a failed
 * launch only prints a stack trace.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class VoltageProfilesListener implements View.OnClickListener {
	 
	final Voltage voltage;
	
	VoltageProfilesListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	public void onClick(View view) {
	try {
		Intent action = new Intent("com.ixlero.VOLTACTION");
		voltage.startActivity(action); 
		} catch (Exception e) {
		e.printStackTrace();
	}}}
