/*
 * Opens the time-in-states screen from the main screen's button and checks the saved and current
 * times it shows for the prepared device.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeinStatesTest extends DeviceTest {

	@Test
	public void timeOnEachClusterIsShown() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.timeInStatesButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		// The screen is opened with the intent that the main screen's click started, not with a
		// fresh one.
		TimeinStates screen = open(TimeinStates.class, intent);
		assertFalse(screen.isFinishing());
		// Times are two-digit fields joined by colons; "01:01:15" is 1*3600 + 60 + 15 = 3675
		// seconds.
		assertEquals("01:01:15", screen.savedTimeView.getText().toString());
		assertEquals("02:00:00", screen.currentTimeView.getText().toString());
	}
}
