/*
 * Refreshes CpuClock's max, min and governor labels from cpu0's cpufreq nodes. It is posted with
 * runOnUiThread from ApplyTask, so the three file reads also run on the UI thread. Both
 * frequencies use the same formatting. A seven-character value is read as kHz and shown in Ghz.
 * Any other value longer than three characters loses its last three digits and is shown in Mhz.
 * Anything shorter is shown raw.
 */
package com.ixlero;

class FreqLabelUpdater implements Runnable{
	
	final ApplyTask parent;
	
	FreqLabelUpdater(ApplyTask t) {
		parent = t;
	}
				
				public void run() {
					 parent.parent.cpuClock.currentValue = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq").trim();
						
						// Only seven-digit values reach the Ghz branches, and the digit positions
						// used below depend on that length.
						if(parent.parent.cpuClock.currentValue.length() == 7 ) {
							// substring(1, 2) is the second digit and substring(2, 3) the third.
							// With "1000000" both are 0, giving "1Ghz".
							if (parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 5)).equals("0")) {
								if (parent.parent.cpuClock.currentValue.substring(2, (parent.parent.cpuClock.currentValue.length() - 4)).equals("0")) {
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) + "Ghz");;
								}
								else {
									// Second digit 0, third not: "1050000" shows as "1.05Ghz".
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) +
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 4)) + "Ghz");
								}
							}
							
							else { 
								// Second digit non-zero, third 0: "1300000" gives "1" + "." + "3",
								// so "1.3Ghz".
								if (parent.parent.cpuClock.currentValue.substring(2, (parent.parent.cpuClock.currentValue.length() - 4)).equals("0")){
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) +
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 5)) + "Ghz");
								}
								else {
									// Both digits non-zero: "1350000" gives "1.35Ghz".
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) + 
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 4)) + "Ghz");
								}
							}
						}
							
							else {
								// "475000" drops "000" and shows "475Mhz". Any length other than 7
								// takes this path, so "10000000" would show "10000Mhz".
								if (parent.parent.cpuClock.currentValue.length() > 3) {
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 3)) + "Mhz"); 
								}
								else { 
									// Three characters or fewer, including an empty read, are
									// shown exactly as read.
									parent.parent.cpuClock.maxFreqView.setText(parent.parent.cpuClock.currentValue);
								}
								
							}
						
						// The min label follows the same rules as the max label above.
						parent.parent.cpuClock.currentValue = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq").trim();
						
						if(parent.parent.cpuClock.currentValue.length() == 7 ) {
							if (parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 5)).equals("0")) {
								if (parent.parent.cpuClock.currentValue.substring(2, (parent.parent.cpuClock.currentValue.length() - 4)).equals("0")) {
									parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) + "Ghz");;
								}
								else {
									parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) +
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 4)) + "Ghz");
								}
							}
							
							else { 
								if (parent.parent.cpuClock.currentValue.substring(2, (parent.parent.cpuClock.currentValue.length() - 4)).equals("0")){
									parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) +
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 5)) + "Ghz");
								}
								else {
									parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 6)) + 
										"." + parent.parent.cpuClock.currentValue.substring(1, (parent.parent.cpuClock.currentValue.length() - 4)) + "Ghz");
								}
							}
						}
							
							else {
								if (parent.parent.cpuClock.currentValue.length() > 3) {
									parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue.substring(0, (parent.parent.cpuClock.currentValue.length() - 3)) + "Mhz"); 
								}
								else { parent.parent.cpuClock.minFreqView.setText(parent.parent.cpuClock.currentValue);
								}
								
							}
						
						// The governor is not trimmed, unlike the two frequencies.
						parent.parent.cpuClock.currentValue = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
						parent.parent.cpuClock.governorView.setText(parent.parent.cpuClock.currentValue);
				}
}
