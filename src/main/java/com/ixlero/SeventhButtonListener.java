package com.ixlero;

import android.view.View;

class SeventhButtonListener implements View.OnClickListener {
	 
	final Voltage voltage;
	
	SeventhButtonListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	/**
	 * This subtracts the step from every entry. For example, ["900","950"] with a step of 25
	 * becomes ["875","925"]. A non-numeric entry throws first, leaving the table unchanged.
	 */
	public void onClick(View view) {
	try {
		voltage.stateFile = "";
		voltage.counter = VoltTable.voltages.length;
		for (int i = 0; i < voltage.counter; i++) {
			voltage.stateFile = voltage.stateFile + (Integer.valueOf(VoltTable.voltages[i]) - Voltage.voltage) + " ";
		}
		VoltTable.voltages = voltage.stateFile.trim().split(" ");
	    Voltage.adapter.notifyDataSetChanged();
	    } catch (Exception e) {
	    	e.printStackTrace();
	}}}
