/*
 * Drives the core-count screen through the intent the main screen starts, with x.a set to 1 before
 * each open except in the last test. Picking a count takes the higher CPUs offline and writes the
 * count to the mpdecision files. The boot box, the CPU cap box and the min-cores box each write
 * their device or app files, and a second open of the same intent shows the saved choice. With x.a
 * at 0 the screen finishes as it opens.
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
public class CoreCountTest extends DeviceTest {

	/**
	 * Builds the main screen and returns the intent its core-count button starts, so each test
	 * opens the screen as a user would.
	 */
	private Intent fromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.coreCountButton.performClick();
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void twoCoresTakeCpu2And3OfflineAndAreRestored() throws Exception {
		// The saved files are empty, as an interrupted write leaves them, and the screen must
		// still open.
		emptyFiles(CoreCount.bootCoreFile, CoreCount.coreCountFile);
		Intent intent = fromMain();
		x.a = 1;
		CoreCount screen = open(CoreCount.class, intent);
		assertFalse(screen.isFinishing());
		// Clicking three and then two checks that the radios exclude each other.
		screen.threeCoresRadio.performClick();
		screen.twoCoresRadio.performClick();
		assertFalse(screen.threeCoresRadio.isChecked());
		assertEquals("1", device("/sys/devices/system/cpu/cpu1/online"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu2/online"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu3/online"));
		assertEquals("2", device("/sys/kernel/tegra_mpdecision/conf/max_cpus"));
		assertEquals("01", device("/sys/kernel/tegraoc/01"));
		// The min-cores box holds the one chosen count.
		screen.minCoresBox.performClick();
		assertEquals("2", device("/sys/kernel/tegra_mpdecision/conf/min_cpus"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu2/online"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu3/online"));
		CoreCount reopened = open(CoreCount.class, intent);
		assertTrue(reopened.twoCoresRadio.isChecked());
	}

	@Test
	public void togglesWriteTheirFiles() throws Exception {
		Intent intent = fromMain();
		x.a = 1;
		CoreCount screen = open(CoreCount.class, intent);
		screen.bootCheckBox.performClick();
		screen.cpuCapBox.performClick();
		assertEquals("475000", device("/sys/module/cpu_tegra/parameters/cpu_user_cap"));
		assertEquals("LP", device("/sys/kernel/cluster/active"));
		CoreCount reopened = open(CoreCount.class, intent);
		assertTrue(reopened.bootCheckBox.isChecked());
		assertTrue(reopened.cpuCapBox.isChecked());
		// No count was picked in this test, so the saved core count is 4.
		assertEquals("4", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(screen.getFilesDir(), CoreCount.coreCountFile).toPath())));
	}

	@Test
	public void unlicensedScreenCloses() throws Exception {
		Intent intent = fromMain();
		x.a = 0;
		assertTrue(open(CoreCount.class, intent).isFinishing());
	}
}
