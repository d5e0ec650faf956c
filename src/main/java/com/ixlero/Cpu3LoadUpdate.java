/*
 * UI-thread step that shows cpuUsage cut to three characters plus "%", or blank text when the
 * value prints as NaN.
 */
package com.ixlero;

class Cpu3LoadUpdate implements Runnable
{
	final Cpu3LoadMonitor monitor;
	
	Cpu3LoadUpdate(Cpu3LoadMonitor pMonitor)
	{
		monitor = pMonitor;
	}
	
	@Override
	public void run()
	{
		if (!String.valueOf(monitor.cpuUsage).contains("N")) {
		// substring(0, 3) keeps three characters: 30.0 shows "30.%", 5.25 shows "5.2%" and 100.0
		// shows "100%".
		monitor.activity.cpu3LoadText.setText(String.valueOf(monitor.cpuUsage).substring(0, 3) + "%");
	} else {
		monitor.activity.cpu3LoadText.setText("");
	}
	}
}
