/*
 * Sets or clears a minimum core count from the checkbox and the four radio buttons. When set, it
 * turns auto_hotplug off and writes the count to both mpdecision and tegra_hotplug min_cpus. It
 * also sets cpu1 to cpu3 online or offline to match. When cleared, it runs tegraoc, turns
 * auto_hotplug back on and writes 1 to both min_cpus nodes.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Applies or clears a fixed minimum core count and records the choice in minCoresFile: "1" when
 * set, "0" when cleared.
 */
class MinCoresListener implements View.OnClickListener {

	final CoreCount coreCount;
	
	MinCoresListener(CoreCount cc){
		coreCount = cc;
	}
	
	public void onClick(View v){
		if(coreCount.minCoresBox.isChecked()){
			// auto_hotplug is turned off before any radio branch runs, and each branch writes 0
			// again in its own chain.
			Shell.ShellExecutor.runCommand("echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug");
			// The radios are tested with independent ifs. If none is checked, only this
			// auto_hotplug write happens, and "1" is still saved below.
			if(coreCount.oneCoreRadio.isChecked()) {			
                // Each branch writes its count N to both min_cpus nodes, then puts cpu1 to
                // cpu(N-1) online and the rest offline. For one core, cpu1 to cpu3 all go offline.
                coreCount.command = "echo 1 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
                Shell.ShellExecutor.runCommand(coreCount.command);
                coreCount.command = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '1' > /sys/kernel/debug/tegra_hotplug/min_cpus";
                Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
                coreCount.command = "echo 0 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
                Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
			}

		    if(coreCount.twoCoresRadio.isChecked()) {
		      coreCount.command = "echo 2 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
            Shell.ShellExecutor.runCommand(coreCount.command);
            coreCount.command = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '2' > /sys/kernel/debug/tegra_hotplug/min_cpus";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
            // Two cores: cpu1 online, cpu2 and cpu3 offline.
            coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		    }

		    if(coreCount.threeCoresRadio.isChecked()) {
		      coreCount.command = "echo 3 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
            Shell.ShellExecutor.runCommand(coreCount.command);
            coreCount.command = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '3' > /sys/kernel/debug/tegra_hotplug/min_cpus";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
            coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		    }

		    if(coreCount.fourCoresRadio.isChecked()) {
		      coreCount.command = "echo 4 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
            Shell.ShellExecutor.runCommand(coreCount.command);
            coreCount.command = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '4' > /sys/kernel/debug/tegra_hotplug/min_cpus";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
            coreCount.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
            Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
		    }
		  	
			try {
				// The saved "1" does not record which count was chosen.
				coreCount.value = "1";
				coreCount.stream = coreCount.openFileOutput(CoreCount.minCoresFile, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			//Restore Defaults
			Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 01 00");
			// auto_hotplug is written as 1 here and again in the chain below. The online states of
			// cpu1 to cpu3 are left as they were.
			Shell.ShellExecutor.runCommand("echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug");
			coreCount.command = "echo 1 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
			Shell.ShellExecutor.runCommand(coreCount.command);
			coreCount.command = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo 1 > /sys/kernel/debug/tegra_hotplug/min_cpus";
			Shell.ShellExecutor.runCommands(coreCount.command.split("&&"));
						
			try{
				// The cleared state is saved only after the default values have been written.
				coreCount.value = "0";
				coreCount.stream = coreCount.openFileOutput(CoreCount.minCoresFile, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
