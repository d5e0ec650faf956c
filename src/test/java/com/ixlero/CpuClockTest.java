/*
 * Checks that the CPU clock screen writes the chosen max and min frequencies to cpu0's cpufreq
 * files, writes the max to the cpu_tegra user cap, and writes the chosen governor. It then checks
 * that the screen shows and keeps these choices. The main looper is idled after the spinner
 * selections so that work they post runs before apply is clicked. Apply writes off the main
 * thread, hence the 2.5 s settle.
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
public class CpuClockTest extends DeviceTest {

	private CpuClock openFromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.cpuClockButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		return open(CpuClock.class, intent);
	}

	@Test
	public void pickedMaxFrequencyAndGovernorAreApplied() throws Exception {
		CpuClock screen = openFromMain();
		Intent intent = screen.getIntent();
		assertFalse(screen.isFinishing());
		assertEquals("1.3Ghz", screen.maxFreqView.getText().toString());
		// Spinner entries are in Mhz and are written in kHz: "1200Mhz" becomes 1200000 and is
		// shown as "1.2Ghz".
		int step1200 = java.util.Arrays.asList(screen.frequencies).indexOf("1200Mhz");
		screen.maxFreqSpinner.setSelection(step1200);
		screen.minFreqSpinner.setSelection(1);
		screen.governorSpinner.setSelection(1);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		screen.applyButton.performClick();
		settle(2500);
		assertEquals("1200000", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
		assertEquals("102000", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq"));
		assertEquals("1200000", device("/sys/module/cpu_tegra/parameters/cpu_user_cap"));
		assertEquals("ondemand", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor"));
		assertEquals("1.2Ghz", screen.maxFreqView.getText().toString());
		// Reopening with the same intent selects the picked step again, so the choice is saved.
		CpuClock reopened = open(CpuClock.class, intent);
		assertEquals(step1200, reopened.maxFreqSpinner.getSelectedItemPosition());
	}

	@Test
	public void governorAloneLeavesTheFrequenciesAsTheyWere() throws Exception {
		CpuClock screen = openFromMain();
		assertEquals("1300Mhz", screen.maxFreqSpinner.getSelectedItem());
		int performance = java.util.Arrays.asList(screen.governors).indexOf("performance");
		assertTrue(performance >= 0);
		screen.governorSpinner.setSelection(performance);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		screen.applyButton.performClick();
		settle(2500);
		assertEquals("performance", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor"));
		// The max stays at the starting 1300Mhz, written as 1300000, because only the governor
		// changed.
		assertEquals("1300000", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
	}
}
