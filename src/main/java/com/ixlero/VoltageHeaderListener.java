/*
 * Click handler for the voltage header; its onClick is empty, so clicks do nothing.
 */
package com.ixlero;

import android.view.View;

class VoltageHeaderListener implements View.OnClickListener {
	 
	final Voltage voltage;
	
	VoltageHeaderListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	public void onClick(View view) {
	}}
