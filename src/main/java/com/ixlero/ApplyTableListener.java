/*
 * Runs on a click. It reads the saved table mode from the app's file and picks the lp_UV_mV_table
 * node when the mode is "2", otherwise UV_mV_table. It counts that node's lines, joins that many
 * entries of VoltTable.voltages with spaces, and echoes the list back into the same node as root.
 * tableMode, rowCount and tableText are fields on Voltage, so it sees the values left here.
 */
package com.ixlero;

import android.view.View;

import java.io.FileInputStream;

class ApplyTableListener implements View.OnClickListener {		
	
	final Voltage voltage;
	
	ApplyTableListener(Voltage voltage) {
		this.voltage = voltage;
	}

	public void onClick(View view) {
		FileInputStream fis = null;
        try {
		         fis = voltage.openFileInput(Voltage.tableModeFileName);
		         // The buffer is sized from available(). Each read that returns more than zero
		         // bytes rebuilds tableMode from the whole buffer.
		         byte[] data = new byte[fis.available()];
		         while (fis.read(data) > 0) {
		             voltage.tableMode = new String(data);
		         } 
		         fis.close();
		         }catch (Exception e) {voltage.tableMode = "0";}
				        	
        if (voltage.tableMode.equals("2")){ 
	        // The row count is the number of lines in the trimmed node text; three lines mean
	        // three values are sent.
	        voltage.rowCount = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n").length;
			try {  		        			
			 voltage.tableText = "";
			for (int i = 0; i < voltage.rowCount; i++) {
			// With voltages {1000, 950} and two rows, tableText becomes "1000 950 ".
			voltage.tableText = voltage.tableText + VoltTable.voltages[i] + " ";}
			} catch (Exception e) {e.printStackTrace();}
			Shell.ShellExecutor.runCommand("echo "+voltage.tableText+" > /sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table");
			} else {
        voltage.rowCount = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n").length;
		try {  		        			
		 voltage.tableText = "";
		for (int i = 0; i < voltage.rowCount; i++) {
		voltage.tableText = voltage.tableText + VoltTable.voltages[i] + " ";}
		} catch (Exception e) {e.printStackTrace();}
		Shell.ShellExecutor.runCommand("echo "+voltage.tableText+" > /sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table");}
			

}}
