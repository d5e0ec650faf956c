package com.ixlero;

/**
 * Shows the monitor's cpuUsage as a percentage. It runs on the UI thread.
 */
class CpuUsageUpdate implements Runnable
{
	final CpuUsageMonitor2 monitor;
	
	CpuUsageUpdate(CpuUsageMonitor2 pMonitor)
	{
		monitor = pMonitor;
	}
	
	@Override
	public void run()
	{
		// NaN's text contains "N", and in that case the label is blanked.
		if (!(new StringBuilder().append(monitor.cpuUsage).toString().contains("N"))){
		// Keeps only the first three characters of the float text: 50.0 becomes "50.%", 7.5
		// becomes "7.5%", and 100.0 becomes "100%".
		monitor.activity.cpu3UsageText.setText(new StringBuilder().append(new StringBuilder().append(monitor.cpuUsage).toString().substring(0, 3)).append("%").toString());
	} else {
		monitor.activity.cpu3UsageText.setText("");
	}
	}
}
