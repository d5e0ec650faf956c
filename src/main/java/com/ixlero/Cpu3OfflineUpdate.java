/*
 * UI-thread step posted when reading core 3's frequency fails; it empties the bar and shows
 * "offline".
 */
package com.ixlero;

class Cpu3OfflineUpdate implements Runnable
{
	final Cpu3FreqPoller poller;

	Cpu3OfflineUpdate(Cpu3FreqPoller pPoller)
	{
		poller = pPoller;
	}

	@Override
	public void run()
	{
		poller.activity.cpu3FreqBar.setProgress(0);
		poller.activity.cpu3FreqText.setText("offline");
	}
}
