package com.ixlero;

import android.view.View;

class FirstButtonListener3 implements View.OnClickListener {
	 
	final Voltage voltage;
	
	FirstButtonListener3(Voltage voltage) {
		this.voltage = voltage;
	}
	
	/**
	 * This adds the step Voltage.voltage to every table entry. For example, ["900","950"] with a
	 * step of 25 becomes "925 975 " and then ["925","975"]. A non-numeric entry throws before the
	 * table is reassigned, so it stays unchanged.
	 */
	public void onClick(View view) {
	try {
		 voltage.stateFile = "";
			        voltage.counter = VoltTable.voltages.length;
					for (int i = 0; i < voltage.counter; i++) {
					voltage.stateFile = voltage.stateFile + (Integer.valueOf(VoltTable.voltages[i]) + Voltage.voltage) + " ";
					}
					VoltTable.voltages = voltage.stateFile.trim().split(" ");
	                Voltage.adapter.notifyDataSetChanged();
	                } catch (Exception e) {e.printStackTrace();
	}}}
