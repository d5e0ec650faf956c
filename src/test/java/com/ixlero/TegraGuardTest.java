/*
 * Checks that the Tegra guard screen shows the current throttle and shutdown limits as hints,
 * writes typed limits in thousandths of a degree, and saves its boot box, which starts ticked.
 * Input that is out of range or missing shows a toast and leaves the limits as they were.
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TegraGuardTest extends DeviceTest {

	private TegraGuard openFromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.tegraGuardButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		return open(TegraGuard.class, intent);
	}

	@Test
	public void limitsAreWrittenAndTheGuardEnabled() throws Exception {
		TegraGuard screen = openFromMain();
		assertFalse(screen.isFinishing());
		// The hints come from the device's 75000 and 85000, each divided by 1000.
		assertEquals("Current: 75C", screen.throttleTempInput.getHint().toString());
		assertEquals("Current: 85C", screen.shutdownTempInput.getHint().toString());
		assertTrue(screen.bootCheckBox.isChecked());
		screen.throttleTempInput.setText("80");
		screen.shutdownTempInput.setText("88");
		screen.skinTempInput.setText("50");
		screen.saveButton.performClick();
		// Typed degrees are multiplied by 1000: 80 becomes 80000 and 88 becomes 88000.
		assertEquals("80000", device("/sys/kernel/debug/tegra_thermal/temp_throttle"));
		assertEquals("88000", device("/sys/kernel/debug/tegra_thermal/temp_shutdown"));
		screen.bootCheckBox.performClick();
		assertFalse(open(TegraGuard.class, screen.getIntent()).bootCheckBox.isChecked());
	}

	@Test
	public void outOfRangeOrEmptyLimitsWriteNothing() throws Exception {
		TegraGuard screen = openFromMain();
		// 95 is outside the throttle range, so nothing is written.
		screen.throttleTempInput.setText("95");
		screen.shutdownTempInput.setText("88");
		screen.skinTempInput.setText("50");
		screen.saveButton.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Enter value between"));
		screen.throttleTempInput.setText("");
		// An empty throttle field gives a different toast from a value out of range.
		screen.saveButton.performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please enter values"));
		assertEquals("75000", device("/sys/kernel/debug/tegra_thermal/temp_throttle"));
		// A limit of 100 degrees or more keeps all its digits.
		Shell.ShellExecutor.runCommand("echo 100000 > /sys/kernel/debug/tegra_thermal/temp_shutdown");
		// 100000 divided by 1000 gives 100, so the hint shows all three digits.
		assertEquals("Current: 100C", open(TegraGuard.class, screen.getIntent()).shutdownTempInput.getHint().toString());
	}
}
