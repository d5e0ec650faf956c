/*
 * Sets four cores as both the limit and the online state. It runs tegraoc, writes 4 to mpdecision
 * max_cpus, turns auto_hotplug on and writes 4 to tegra_hotplug max_cpus. It then brings cpu1 to
 * cpu3 online before saving.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Click handler that raises the core limit to four on both hotplug interfaces and saves "4" to
 * coreCountFile.
 */
class CoreCountFourListener implements View.OnClickListener{

	final CoreCount coreCount;
	
	CoreCountFourListener(CoreCount cc){
		coreCount = cc;
	}
	
	public void onClick(View v) {
		Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 01 01");
		coreCount.command = "echo 4 > /sys/kernel/tegra_mpdecision/conf/max_cpus";
		Shell.ShellExecutor.runCommand(coreCount.command);
		coreCount.command = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/max_cpus&&echo 4 > /sys/kernel/debug/tegra_hotplug/max_cpus";
		// Splitting on "&&" hands runCommands each write as a separate string.
		Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
		Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		
		try{
			coreCount.value = "4";	
			coreCount.stream = coreCount.openFileOutput(CoreCount.coreCountFile, Context.MODE_PRIVATE);
			coreCount.stream.write(coreCount.value.getBytes());
			coreCount.stream.close(); 
			} catch (Exception e) {
				// A failed save is only logged; the sysfs writes above stay in effect.
				e.printStackTrace();
			}
     // With minCoresBox checked, min_cpus is also pinned at 4 on both interfaces. auto_hotplug
     // goes back to 0, reversing the 1 written above.
     if(coreCount.minCoresBox.isChecked()) {
      coreCount.command = "echo 4 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
		  Shell.ShellExecutor.runCommand(coreCount.command);		
      coreCount.command = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '4' > /sys/kernel/debug/tegra_hotplug/min_cpus";
		  Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		  coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
		  Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
     }
     
     
	}

}
