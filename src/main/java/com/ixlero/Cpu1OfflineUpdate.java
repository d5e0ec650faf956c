/*
 * UI-thread step posted when reading core 1's frequency fails; it empties the bar and shows
 * "offline".
 */
package com.ixlero;

class Cpu1OfflineUpdate implements Runnable
{
	final Cpu1FreqPoller poller;

	Cpu1OfflineUpdate(Cpu1FreqPoller pPoller)
	{
		poller = pPoller;
	}

	@Override
	public void run()
	{
		poller.activity.cpu1FreqBar.setProgress(0);
		poller.activity.cpu1FreqText.setText("offline");
	}
}
