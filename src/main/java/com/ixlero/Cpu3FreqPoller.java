/*
 * Every 1.2 seconds while the activity is task root, reads core 3's scaling_cur_freq and parses it
 * into the static cpu3Freq before posting Cpu3FreqUpdate. Any exception while opening, reading or
 * parsing posts Cpu3OfflineUpdate instead.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class Cpu3FreqPoller implements Runnable
{
	final MainActivity activity;
	
	Cpu3FreqPoller(MainActivity pActivity)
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
					activity.cpu3FreqFile = new RandomAccessFile("/sys/devices/system/cpu/cpu3/cpufreq/scaling_cur_freq", "r");
					activity.cpu3FreqValue = (activity.cpu3FreqFile.readLine().trim());
					activity.cpu3FreqFile.close();
					
					// The number is stored before posting, so the UI step only reads cpu3Freq and
					// never parses.
					MainActivity.cpu3Freq = Integer.valueOf(activity.cpu3FreqValue);

					activity.runOnUiThread(new Cpu3FreqUpdate(this));
				}
				catch(Exception ex)
				{
					// A missing file and non-numeric text both end up here.
					activity.runOnUiThread(new Cpu3OfflineUpdate(this));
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
