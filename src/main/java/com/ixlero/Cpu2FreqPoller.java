/*
 * Every 1.2 seconds while the activity is task root, reads core 2's scaling_cur_freq and parses it
 * into the static cpu2Freq before posting Cpu2FreqUpdate. Any exception while opening, reading or
 * parsing posts Cpu2OfflineUpdate instead.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class Cpu2FreqPoller implements Runnable
{
	final MainActivity activity;
	
	Cpu2FreqPoller(MainActivity pActivity)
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
					activity.cpu2FreqFile = new RandomAccessFile("/sys/devices/system/cpu/cpu2/cpufreq/scaling_cur_freq", "r");
					activity.cpu2FreqValue = (activity.cpu2FreqFile.readLine().trim());
					activity.cpu2FreqFile.close();

					// The number is stored before posting, so the UI step only reads cpu2Freq and
					// never parses.
					MainActivity.cpu2Freq = Integer.valueOf(activity.cpu2FreqValue);
					activity.runOnUiThread(new Cpu2FreqUpdate(this));
				}
				catch(Exception ex)
				{
					// A missing file and non-numeric text both end up here.
					activity.runOnUiThread(new Cpu2OfflineUpdate(this));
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
