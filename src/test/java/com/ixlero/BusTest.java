/*
 * Opens the bus screen through the intent the main screen's bus button starts, over an emptied
 * boot file, with x.a set to 1. It checks that picking the 204 radio unticks 380 and writes 204 to
 * the device, and that the boot box stays ticked on a reopen.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BusTest extends DeviceTest {

	@Test
	public void busFrequencyIsSetAndTheBootBoxKept() throws Exception {
		emptyFiles(Bus.bootFileName);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.busButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		Bus screen = open(Bus.class, intent);
		assertFalse(screen.isFinishing());
		assertTrue(screen.emc380Radio.isChecked());
		// The write happens off the main thread, so settle waits 1.5 s before tegraoc/15 is read.
		screen.emc204Radio.performClick();
		settle(1500);
		assertEquals("204", device("/sys/kernel/tegraoc/15"));
		assertFalse(screen.emc380Radio.isChecked());
		screen.bootCheckBox.performClick();
		assertTrue(open(Bus.class, intent).bootCheckBox.isChecked());
	}
}
