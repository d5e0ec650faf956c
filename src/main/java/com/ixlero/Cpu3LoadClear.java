/*
 * UI-thread step that blanks the core 3 load text when the fifth /proc/stat line does not name a
 * cpu.
 */
package com.ixlero;

class Cpu3LoadClear implements Runnable
{
	final Cpu3LoadMonitor monitor;

	Cpu3LoadClear(Cpu3LoadMonitor pMonitor)
	{
		monitor = pMonitor;
	}

	@Override
	public void run()
	{
		monitor.activity.cpu3LoadText.setText("");
	}
}
