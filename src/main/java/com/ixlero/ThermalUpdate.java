/*
 * UI-thread step that copies the activity's temperature text into cpuTempView.
 */
package com.ixlero;

class ThermalUpdate implements Runnable
{
	final ThermalPoller poller;
	ThermalUpdate(ThermalPoller pPoller)
	{
		poller = pPoller;
	}
	
	@Override
	public void run()
	{
		poller.activity.cpuTempView.setText(poller.activity.temperature);
	}
}
