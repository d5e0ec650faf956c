/*
 * Opens the step-adjust dialog through the VOLTADJDIALOG intent action from the voltage activity;
 * a failed launch only prints a stack trace.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class VoltageStepListener implements View.OnClickListener {

	final Voltage voltage;
	
	VoltageStepListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	public void onClick(View view) {
		try {Intent i = new Intent("com.ixlero.VOLTADJDIALOG");
		voltage.startActivity(i); 
		} catch (Exception e) {e.printStackTrace();}		
		}}
