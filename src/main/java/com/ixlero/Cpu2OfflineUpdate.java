/*
 * UI-thread step posted when reading core 2's frequency fails; it empties the bar and shows
 * "offline".
 */
package com.ixlero;

class Cpu2OfflineUpdate implements Runnable
{
	final Cpu2FreqPoller poller;

	Cpu2OfflineUpdate(Cpu2FreqPoller pPoller)
	{
		poller = pPoller;
	}

	@Override
	public void run()
	{
		poller.activity.cpu2FreqBar.setProgress(0);
		poller.activity.cpu2FreqText.setText("offline");
	}
}
