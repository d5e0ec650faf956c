/*
 * UI-thread step that shows the static cpu0Freq on core 0's bar and as megahertz text.
 */
package com.ixlero;

class Cpu0FreqUpdate implements Runnable
{
	final Cpu0FreqPoller poller;
	Cpu0FreqUpdate(Cpu0FreqPoller pPoller)
	{
		poller = pPoller;
	}
	
	@Override
	public void run()
	{
		poller.activity.cpu0FreqBar.setProgress(MainActivity.cpu0Freq);
		// Integer division drops the remainder: 1300500 shows as "1300Mhz".
		poller.activity.cpu0FreqText.setText(MainActivity.cpu0Freq / 1000 + "Mhz");
	}
}
