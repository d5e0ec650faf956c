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
public class CpuClockTest extends DeviceTest {

	@Test
	public void pickedMaxFrequencyAndGovernorAreApplied() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.button2.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		CpuClock screen = open(CpuClock.class, intent);
		assertFalse(screen.isFinishing());
		assertEquals("1.3Ghz", screen.maxFreqView.getText().toString());
		screen.maxFreqSpinner.setSelection(screen.frequencies.length - 2);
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
		CpuClock reopened = open(CpuClock.class, intent);
		assertEquals(screen.frequencies.length - 2, reopened.maxFreqSpinner.getSelectedItemPosition());
	}
}
