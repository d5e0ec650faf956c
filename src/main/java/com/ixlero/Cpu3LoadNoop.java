/*
 * Posted after a failed /proc/stat pass; its run does nothing, so the last load text stays.
 */
package com.ixlero;

class Cpu3LoadNoop implements Runnable
{
	final Cpu3LoadMonitor monitor;

	Cpu3LoadNoop(Cpu3LoadMonitor pMonitor)
	{
		monitor = pMonitor;
	}

	@Override
	public void run()
	{
	}
}
