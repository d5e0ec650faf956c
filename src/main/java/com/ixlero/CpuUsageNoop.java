package com.ixlero;

/**
 * Posted after a failed sample. It does nothing, so the label keeps its last value.
 */
class CpuUsageNoop implements Runnable
{
	final CpuUsageMonitor2 monitor;

	CpuUsageNoop(CpuUsageMonitor2 pMonitor)
	{
		monitor = pMonitor;
	}

	@Override
	public void run()
	{
	}
}
