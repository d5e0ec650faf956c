package com.ixlero;

import android.view.View;

import java.io.FileInputStream;

class EighthButtonListener implements View.OnClickListener {		
	
	final Voltage voltage;
	
	EighthButtonListener(Voltage voltage) {
		this.voltage = voltage;
	}

	/**
	 * Any read failure counts as "0". Only "2" selects lp_UV_mV_table; every other value,
	 * including "1", uses UV_mV_table.
	 */
	public void onClick(View view) {
		FileInputStream fis = null;
        try {
		         fis = voltage.openFileInput(Voltage.infoFileName);
		         byte[] data = new byte[fis.available()];
		         while (fis.read(data) > 0) {
		             voltage.unusedText = new String(data);
		         } 
		         fis.close();
		         }catch (Exception e) {voltage.unusedText = "0";}
				        	
        if (voltage.unusedText.equals("2")){ 
	        // counter is the line count of the kernel's current table, so exactly that many
	        // entries are written. If VoltTable.voltages is shorter, the index throws and the
	        // entries built so far are still echoed.
	        voltage.counter = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n").length;
			try {  		        			
			 voltage.stateFile = "";
			for (int i = 0; i < voltage.counter; i++) {
			voltage.stateFile = voltage.stateFile + VoltTable.voltages[i] + " ";}
			} catch (Exception e) {e.printStackTrace();}
			// The entries are space-separated with a trailing space. For example, "echo 900 925  >
			// .../lp_UV_mV_table".
			Shell.ShellExecutor.runCommand("echo "+voltage.stateFile+" > /sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table");
			} else {
        voltage.counter = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n").length;
		try {  		        			
		 voltage.stateFile = "";
		for (int i = 0; i < voltage.counter; i++) {
		voltage.stateFile = voltage.stateFile + VoltTable.voltages[i] + " ";}
		} catch (Exception e) {e.printStackTrace();}
		Shell.ShellExecutor.runCommand("echo "+voltage.stateFile+" > /sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table");}
			

}}
