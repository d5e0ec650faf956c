/*
 * UI-thread step that shows the static cpu3Freq on core 3's bar and as megahertz text.
 */
package com.ixlero;

class Cpu3FreqUpdate implements Runnable
{
	final Cpu3FreqPoller poller;
	Cpu3FreqUpdate(Cpu3FreqPoller pPoller)
	{
		poller = pPoller;
	}
	
	@Override
	public void run()
	{
		poller.activity.cpu3FreqBar.setProgress(MainActivity.cpu3Freq);
		// Integer division drops the remainder: 1300500 shows as "1300Mhz".
		poller.activity.cpu3FreqText.setText(MainActivity.cpu3Freq / 1000 + "Mhz");
	}
}
