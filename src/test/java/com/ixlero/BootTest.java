package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BootTest extends DeviceTest {

	private void save(String name, String value) throws Exception {
		try (FileOutputStream out = context.openFileOutput(name, 0)) {
			out.write(value.getBytes());
		}
	}

	@Test
	public void savedCoreCountAndMaxFrequencyAreAppliedAtBoot() throws Exception {
		save(MainActivity.bootFlagFileName, "1");
		save(CoreCount.coreCountEnabledFile, "1");
		save(CoreCount.maxCpusFile, "2");
		save(CpuClock.cpuClockEnabledFile, "1");
		save(CpuClock.scalingMaxFile, "1000000");
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf((Application) context).getNextStartedService();
		assertEquals(BootService.class.getName(), started.getComponent().getClassName());
		BootService service = Robolectric.buildService(BootService.class, started).create().startCommand(0, 1).get();
		for (int i = 0; i < 60 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(1000);
		assertTrue(shadowOf(service).isStoppedBySelf());
		assertEquals("2", device("/sys/kernel/tegra_mpdecision/conf/max_cpus"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu2/online"));
		assertEquals("1000000", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
	}
}
