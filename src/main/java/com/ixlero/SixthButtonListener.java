package com.ixlero;

import android.view.View;

/**
 * The handler body is empty, so a click changes nothing.
 */
class SixthButtonListener implements View.OnClickListener {
	 
	final Voltage voltage;
	
	SixthButtonListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	public void onClick(View view) {
	}}
