/*
 * Checking the box writes a fixed value to cpu_user_cap, enables auto_hotplug and mpdecision,
 * takes cpu1 to cpu3 offline and writes LP to cluster/active. Unchecking restores the cap from
 * ApplyTask's saved max frequency, restores the online cores from coreCountFile and re-enables
 * both hotplug controls. value, input, stream and command are CoreCount fields reused by every
 * step, so a later step sees whatever an earlier one left in value.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Toggles a low-power cap. cpuCapFile holds "1" while capped and "0" otherwise.
 */
class CpuCapToggleListener implements View.OnClickListener {

	final CoreCount coreCount;
	
	CpuCapToggleListener(CoreCount cc){
		coreCount = cc;
	}
	
	public void onClick(View v) {
		if(coreCount.cpuCapBox.isChecked()){
			// chmod 664 comes first so the echo can reach the node, and chmod 444 last makes it
			// read-only again. Split on "&&", the pieces keep the spaces that surround each &&.
			coreCount.command = "chmod 664 /sys/module/cpu_tegra/parameters/cpu_user_cap && echo 475000 > /sys/module/cpu_tegra/parameters/cpu_user_cap && echo '1' > /sys/module/cpu_tegra3/parameters/auto_hotplug && echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled && chmod 444 /sys/module/cpu_tegra/parameters/cpu_user_cap";
			Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
			coreCount.command = "echo 0 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online&&echo 'LP' > /sys/kernel/cluster/active";
			Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));

			
			try{
				// The flag is saved only after the commands have run.
				coreCount.value = "1";
				coreCount.stream = coreCount.openFileOutput(CoreCount.cpuCapFile, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close(); 
			} catch (Exception e){
				e.printStackTrace();
			}
		}
		else {
			try{
			// On uncap the flag is saved as "0" before anything is restored. That "0" also stays
			// in value if the cap file turns out empty.
			coreCount.value = "0";
			coreCount.stream = coreCount.openFileOutput(CoreCount.cpuCapFile, Context.MODE_PRIVATE);
			coreCount.stream.write(coreCount.value.getBytes());
			coreCount.stream.close(); 
			} catch (Exception e){
				e.printStackTrace();
			}
			// Uncapping restores the cap that ApplyTask saved in cpuUserCapFile, which is the last
			// applied max frequency. If that file can't be read, the cap is written as 0 and
			// mpdecision is re-enabled instead.
			try{
			coreCount.input = coreCount.openFileInput(CpuClock.cpuUserCapFile);
			// The buffer is sized by available(), and each read overwrites value with the whole
			// buffer. For an empty file read returns 0 and the loop never runs. value then keeps
			// the "0" from above, so echo 0 is written to the cap.
			byte[] reader = new byte[coreCount.input.available()];
		    while (coreCount.input.read(reader) > 0) {
		    	coreCount.value = new String(reader);
		    }
		    coreCount.input.close();
		    
			// value goes in untrimmed; ApplyTask stored it trimmed.
			coreCount.command = "chmod 664 /sys/module/cpu_tegra/parameters/cpu_user_cap&&echo " + coreCount.value + " > /sys/module/cpu_tegra/parameters/cpu_user_cap&&chmod 444 /sys/module/cpu_tegra/parameters/cpu_user_cap";
			Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
			
			}catch(Exception e) {
		    	coreCount.command = "chmod 664 /sys/module/cpu_tegra/parameters/cpu_user_cap&&echo '0' > /sys/module/cpu_tegra/parameters/cpu_user_cap&&echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled&&chmod 444 /sys/module/cpu_tegra/parameters/cpu_user_cap";
		    	
		    	
		    	Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		    		    	
		    	
		    }
		
		// A count N from coreCountFile brings cpu1..cpu(N-1) online. Any value other than 1 to 4
		// leaves the online states unchanged.
		try {
			 coreCount.input = coreCount.openFileInput(CoreCount.coreCountFile);
			 // If coreCountFile is empty, value stays as the cap step left it, such as a saved
			 // frequency or "0". Neither matches 1 to 4, so no online state changes.
			 byte[] reader = new byte[coreCount.input.available()];
			 while (coreCount.input.read(reader) > 0) {
				 coreCount.value = new String(reader);
			}
			 coreCount.input.close();
			 
			 if(coreCount.value.trim().equals("1")) {
					 coreCount.command = "echo 0 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
					 // Unlike elsewhere, the whole && chain is passed to runCommands as one string.
					 Shell.ShellExecutor.runCommands(new String[]{coreCount.command});
					 
				}
				// The checks are independent ifs, but at most one can match a trimmed value.
				if(coreCount.value.trim().equals("2")) {
					 coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
					 Shell.ShellExecutor.runCommands(new String[]{coreCount.command});
				}
				if(coreCount.value.trim().equals("3")) {
					 coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
					 Shell.ShellExecutor.runCommands(new String[]{coreCount.command});
				}
				if(coreCount.value.trim().equals("4")) {
					 coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
					 Shell.ShellExecutor.runCommands(new String[]{coreCount.command});
				}
				// Both hotplug controls are re-enabled after the online writes. The catch does the
				// same when coreCountFile can't be read.
				coreCount.command = "echo '1' > /sys/module/cpu_tegra3/parameters/auto_hotplug && echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled";
			    Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
			} catch (Exception e) {
				coreCount.command = "echo '1' > /sys/module/cpu_tegra3/parameters/auto_hotplug && echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled";
				Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
			}
			
		}
	}
}
