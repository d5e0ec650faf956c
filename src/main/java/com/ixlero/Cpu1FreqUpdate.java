/*
 * UI-thread step that parses the poller's cpu1FreqValue into the static cpu1Freq and shows it on
 * core 1's bar and as megahertz text.
 */
package com.ixlero;

class Cpu1FreqUpdate implements Runnable
{
	final Cpu1FreqPoller poller;
	Cpu1FreqUpdate(Cpu1FreqPoller pPoller)
	{
		poller = pPoller;
	}
	
	@Override
	public void run()
	{
		// This reads the field when the step runs, so it can see text newer than what was checked
		// before posting.
		MainActivity.cpu1Freq = Integer.valueOf(poller.activity.cpu1FreqValue);
		poller.activity.cpu1FreqBar.setProgress(MainActivity.cpu1Freq);
		poller.activity.cpu1FreqText.setText(MainActivity.cpu1Freq / 1000 + "Mhz");
	}
}
