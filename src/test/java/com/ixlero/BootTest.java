/*
 * Robolectric tests that save boot settings to the app's private files, send the boot-completed
 * broadcast, run BootService and check the values it leaves on device nodes. The device, open and
 * worldWritable helpers are inherited from DeviceTest.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class BootTest extends DeviceTest {

	private void save(String name, String value) throws Exception {
		// Mode 0 is MODE_PRIVATE, so each call replaces the file's content, the same way the app's
		// listeners save.
		try (FileOutputStream out = context.openFileOutput(name, 0)) {
			out.write(value.getBytes());
		}
	}

	/** Sends the boot broadcast and runs the service that it starts until that service stops. */
	private void boot() throws Exception {
		context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// Idling the main looper delivers the broadcast, so its receiver has started the service
		// before the check below.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf((Application) context).getNextStartedService();
		assertEquals(BootService.class.getName(), started.getComponent().getClassName());
		BootService service = Robolectric.buildService(BootService.class, started).create().startCommand(0, 1).get();
		// Polls once a second, up to 60 times, for the service to stop itself. The assertion fails
		// the test if it has not.
		for (int i = 0; i < 60 && !shadowOf(service).isStoppedBySelf(); i++) Thread.sleep(1000);
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void savedCoreCountAndMaxFrequencyAreAppliedAtBoot() throws Exception {
		save(MainActivity.bootFlagFileName, "1");
		save(CoreCount.bootCoreFile, "1");
		save(CoreCount.coreCountFile, "2");
		save(CpuClock.bootClockFile, "1");
		save(CpuClock.maxFreqFile, "1000000");
		save(Extras.stopDaemonsFile, "");
		boot();
		// With two cores saved, max_cpus is expected to read 2 and cpu2 to be offline.
		assertEquals("2", device("/sys/kernel/tegra_mpdecision/conf/max_cpus"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu2/online"));
		assertEquals("1000000", device("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq"));
	}

	@Test
	public void extrasDaemonBoxAloneStopsTheDaemonsAtBoot() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The setup is only auto-start plus the two extras boxes. The extras' own boot box is left
		// unticked.
		main.autoStartCheckBox.performClick();
		main.extrasButton.performClick();
		com.a.a.a.a.x.a = 1;
		Extras extras = open(Extras.class, shadowOf(main).getNextStartedActivity());
		extras.sweepBox.performClick();
		extras.stopDaemonsBox.performClick();
		// Puts sweep2wake back to 0 after the click wrote 1, so the last assertion shows whether
		// boot wrote it again.
		Shell.ShellExecutor.runCommand("echo 0 > /sys/android_touch/sweep2wake");
		boot();
		// Stopping the daemons is expected to clear execute permission on both binaries and leave
		// /system not world-writable.
		assertFalse(Files.isExecutable(Paths.get("/system/bin/tf_daemon")));
		assertFalse(Files.isExecutable(Paths.get("/system/bin/pnpmgr")));
		assertFalse(worldWritable("/system"));
		// The extras' own boot box is unticked, so they are not applied again.
		assertEquals("0", device("/sys/android_touch/sweep2wake"));
	}
}
