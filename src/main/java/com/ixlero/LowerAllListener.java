/*
 * Lowers every entry of the shared VoltTable.voltages by the current step Voltage.voltage. It
 * rebuilds the array from a space-joined string, then has the list adapter redraw.
 */
package com.ixlero;

import android.view.View;

class LowerAllListener implements View.OnClickListener {
	 
	final Voltage voltage;
	
	LowerAllListener(Voltage voltage) {
		this.voltage = voltage;
	}
	
	public void onClick(View view) {
	try {
		voltage.tableText = "";
		voltage.rowCount = VoltTable.voltages.length;
		for (int i = 0; i < voltage.rowCount; i++) {
			// With a step of 25, "1000" becomes "975". A non-numeric entry throws before the
			// reassignment, so the array is left unchanged.
			voltage.tableText = voltage.tableText + (Integer.valueOf(VoltTable.voltages[i]) - Voltage.voltage) + " ";
		}
		VoltTable.voltages = voltage.tableText.trim().split(" ");
	    Voltage.adapter.notifyDataSetChanged();
	    } catch (Exception e) {
	    	e.printStackTrace();
	}}}
