/*
 * Every 1.2 seconds while the activity is task root, reads the first line of the tegra_thermal
 * temp_tj file and keeps its first two characters plus "C" in the activity's temperature. It then
 * posts ThermalUpdate to show that text.
 */
package com.ixlero;

import java.io.RandomAccessFile;

class ThermalPoller implements Runnable
{
	final MainActivity activity;
	
	ThermalPoller(MainActivity pActivity)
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
					activity.thermalFile = new RandomAccessFile("/sys/kernel/debug/tegra_thermal/temp_tj", "r");

					// Only two characters are kept, so "45000" becomes "45". A line shorter than
					// two characters throws, and that pass shows nothing new.
					String temp = activity.thermalFile.readLine().substring(0,2);
					activity.temperature = temp + "C";
					
					activity.thermalFile.close();

					activity.runOnUiThread(new ThermalUpdate(this));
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
