package com.ixlero;

/**
 * Blanks the usage label when the sampled line is not a per-core cpu line.
 */
class CpuUsageClear implements Runnable
{
	final CpuUsageMonitor2 monitor;

	CpuUsageClear(CpuUsageMonitor2 pMonitor)
	{
		monitor = pMonitor;
	}

	@Override
	public void run()
	{
		monitor.activity.cpu3UsageText.setText("");
	}
}
