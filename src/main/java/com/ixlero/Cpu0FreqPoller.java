/*
 * Every 1.2 seconds while the activity is task root, reads core 0's scaling_cur_freq from sysfs,
 * parses it into the static MainActivity.cpu0Freq and posts Cpu0FreqUpdate to the UI thread to
 * show it.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class Cpu0FreqPoller implements Runnable
{
	final MainActivity activity;
	
	Cpu0FreqPoller(MainActivity pActivity)
	{
		activity = pActivity;
	}
	
	@Override
	public void run()
	{
		// The loop has no exit; an interrupt during the sleep only ends that one sleep.
		for(;;)
		{
			if (activity.isTaskRoot())
			{
				try
				{
					activity.cpu0FreqFile = new RandomAccessFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq", "r");
					activity.cpu0FreqValue = (activity.cpu0FreqFile.readLine().trim());
					activity.cpu0FreqFile.close();

					// Non-numeric text throws here and the empty catch swallows it, so the screen
					// keeps the last value shown.
					MainActivity.cpu0Freq = Integer.valueOf(activity.cpu0FreqValue);
					activity.runOnUiThread(new Cpu0FreqUpdate(this));
				}
				catch(Exception ex){}
			}

			try 
			{
				Thread.sleep(1200);
			}
			catch(InterruptedException e){}
		}
	}
}
