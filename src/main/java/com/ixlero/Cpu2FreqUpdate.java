/*
 * UI-thread step that shows the static cpu2Freq on core 2's bar and as megahertz text.
 */
package com.ixlero;

class Cpu2FreqUpdate implements Runnable
{
	final Cpu2FreqPoller poller;
	Cpu2FreqUpdate(Cpu2FreqPoller pPoller)
	{
		poller = pPoller;
	}
	
	@Override
	public void run()
	{
		poller.activity.cpu2FreqBar.setProgress(MainActivity.cpu2Freq);
		// Integer division drops the remainder: 1300500 shows as "1300Mhz".
		poller.activity.cpu2FreqText.setText(MainActivity.cpu2Freq / 1000 + "Mhz");
	}
}
