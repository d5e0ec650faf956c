/*
 * Every 1.2 seconds while the activity is task root, reads core 1's scaling_cur_freq text into the
 * activity's cpu1FreqValue. A successful read posts Cpu1FreqUpdate, and any exception posts
 * Cpu1OfflineUpdate instead.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class Cpu1FreqPoller implements Runnable
{
	final MainActivity activity;
	
	Cpu1FreqPoller(MainActivity pActivity)
	{
		activity = pActivity;
	}
	
	@Override
	public void run()
	{
		for(;;)
		{
			if (activity.isTaskRoot())
			{
				try
				{
					activity.cpu1FreqFile = new RandomAccessFile("/sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq", "r");
					// The text is parsed here too, so a parse failure shows the core offline.
					activity.cpu1FreqValue = (activity.cpu1FreqFile.readLine().trim());
					activity.cpu1FreqFile.close();
					// The parsed number is discarded; Cpu1FreqUpdate parses cpu1FreqValue again on
					// the UI thread.
					Integer.valueOf(activity.cpu1FreqValue);

					activity.runOnUiThread(new Cpu1FreqUpdate(this));
				}
				catch(Exception ex)
				{
					activity.runOnUiThread(new Cpu1OfflineUpdate(this));
				}
			}

			try 
			{
				Thread.sleep(1200);
			}
			catch(InterruptedException e){}
		}
	}
}
