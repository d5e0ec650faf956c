package com.ixlero;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start: launches the main screen and prints what it shows. Not part of the tests. */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends DeviceTest {
	@Test
	public void start() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(2500);
		System.out.println("CPU0..3: " + main.cpu0FreqText.getText() + " " + main.cpu1FreqText.getText() + " "
				+ main.cpu2FreqText.getText() + " " + main.cpu3FreqText.getText());
		System.out.println("CPU temperature: " + main.cpuTempView.getText() + ", battery: " + main.batteryTempView.getText());
		System.out.println("Core voltage: " + main.voltageView.getText());
		System.out.println("Licence: " + main.licenseStatusView.getText());
	}
}
