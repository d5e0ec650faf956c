/*
 * Opens the FPS screen over an empty chip file and checks that a typed limit replaces the
 * NV_FPSLIMIT line in /system/build.prop. The test settles five seconds for the background write,
 * then checks that /system is not left writable by others.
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
public class FpsTest extends DeviceTest {

	@Test
	public void fpsLimitIsWrittenToBuildProp() throws Exception {
		emptyFiles(Extras.chipFile);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.fpsButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		Fps screen = open(Fps.class, intent);
		assertFalse(screen.isFinishing());
		// No chip saved: the Tegra 3 switch alone shows.
		assertEquals(android.view.View.VISIBLE, screen.tegra3CheckBox.getVisibility());
		assertEquals(android.view.View.GONE, screen.tegra4CheckBox.getVisibility());
		screen.inputField.setText("45");
		screen.applyButton.performClick();
		settle(5000);
		String prop = device("/system/build.prop");
		assertTrue(prop.contains("persist.sys.NV_FPSLIMIT=45"));
		// The old 60 line must be gone, so the limit replaces the line rather than being added to
		// it.
		assertFalse(prop.contains("persist.sys.NV_FPSLIMIT=60"));
		assertFalse(worldWritable("/system"));
	}
}
