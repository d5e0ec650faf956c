/*
 * Applies the frequency and governor picked in CpuClock, whose static indices select entries from
 * its freqs and governors arrays. It runs the sysfs writes through Shell.ShellExecutor and saves
 * each value to a private app file. It then reruns the max and min writes and posts
 * FreqLabelUpdater to the UI thread to show what the kernel now reports. The commands live in
 * CpuClock fields, and the rerun depends on shellCommand and minFreqCommand still holding them.
 */
package com.ixlero;

import android.content.Context;

import java.io.FileNotFoundException;
import java.io.IOException;

class ApplyTask implements Runnable{
	
	final ApplyClickListener parent;
	
	ApplyTask(ApplyClickListener p){
		parent = p;
	}
	
	public void run(){
		try {
			
			// All three nodes are chowned first, then a 500 ms pause comes before any value is
			// written.
			parent.cpuClock.shellCommand = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && chown 0.0 /sys/module/cpu_tegra/parameters/cpu_user_cap";
			Shell.ShellExecutor.runCommand(parent.cpuClock.shellCommand);
			Thread.sleep(500);
			// shellCommand is overwritten here with the max-frequency write, which the rerun below
			// repeats. An index out of range throws, and the outer catch ends the task silently
			// with no labels refreshed.
			parent.cpuClock.shellCommand = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && echo " + parent.cpuClock.freqs[CpuClock.selectedMaxFreq].trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq";
			Shell.ShellExecutor.runCommand(parent.cpuClock.shellCommand);
			parent.cpuClock.minFreqCommand = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && echo " + parent.cpuClock.freqs[CpuClock.selectedMinFreq].trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq";
			Shell.ShellExecutor.runCommand(parent.cpuClock.minFreqCommand);
			// The cap takes the same max value. chmod 444 runs last, so the node is read-only
			// again after the write.
			parent.cpuClock.capCommand = "chmod 644 /sys/module/cpu_tegra/parameters/cpu_user_cap && echo " + parent.cpuClock.freqs[CpuClock.selectedMaxFreq].trim() + " > /sys/module/cpu_tegra/parameters/cpu_user_cap && chmod 444 /sys/module/cpu_tegra/parameters/cpu_user_cap";
			Shell.ShellExecutor.runCommand(parent.cpuClock.capCommand);
			parent.cpuClock.governorCommand = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor && echo " + parent.cpuClock.governors[CpuClock.selectedGovernor].trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			Shell.ShellExecutor.runCommand(parent.cpuClock.governorCommand);

			try{
				// MODE_PRIVATE replaces each file's contents. One failed save skips the remaining
				// saves, though the sysfs writes above have already run.
				parent.cpuClock.stream = parent.cpuClock.openFileOutput(CpuClock.maxFreqFile, Context.MODE_PRIVATE);
	            parent.cpuClock.stream.write(parent.cpuClock.freqs[CpuClock.selectedMaxFreq].trim().getBytes());
	            parent.cpuClock.stream.close();
	            
	            parent.cpuClock.stream = parent.cpuClock.openFileOutput(CpuClock.minFreqFile, Context.MODE_PRIVATE);
	            parent.cpuClock.stream.write(parent.cpuClock.freqs[CpuClock.selectedMinFreq].trim().getBytes());
	            parent.cpuClock.stream.close();
	            
	            // cpuUserCapFile also gets the max frequency; CpuCapToggleListener restores the cap from
	            // it.
	            parent.cpuClock.stream = parent.cpuClock.openFileOutput(CpuClock.cpuUserCapFile, Context.MODE_PRIVATE);
	            parent.cpuClock.stream.write(parent.cpuClock.freqs[CpuClock.selectedMaxFreq].trim().getBytes());
	            parent.cpuClock.stream.close();
	            
	            parent.cpuClock.stream = parent.cpuClock.openFileOutput(CpuClock.governorFile, Context.MODE_PRIVATE);
	            parent.cpuClock.stream.write(parent.cpuClock.governors[CpuClock.selectedGovernor].trim().getBytes());
	            parent.cpuClock.stream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			try {
				// Only the max and min writes are repeated, with a 500 ms pause on each side. The
				// cap and governor writes are not rerun.
				Thread.sleep(500);
				Shell.ShellExecutor.runCommand(parent.cpuClock.shellCommand);
				Shell.ShellExecutor.runCommand(parent.cpuClock.minFreqCommand);
				Thread.sleep(500);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
			
			// FreqLabelUpdater sets TextViews, which must happen on the UI thread.
			parent.cpuClock.runOnUiThread(new FreqLabelUpdater(this));
			
		} catch (Exception e) {
			
		}
	}
}
