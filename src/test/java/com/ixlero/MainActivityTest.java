/*
 * Checks the main screen: the frequencies, temperatures and voltage it reads from the device
 * files, and per-core loads from /proc/stat. It also checks the boot flag, offline cores, the
 * screens that close over an empty start file, and the intents its buttons and menus start. Reads
 * run off the main thread, so most tests settle for some seconds before checking labels. Menu
 * tests resolve each started intent through the package manager, which checks that the manifest
 * maps it to the expected activity, and then open that activity to see that it builds.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends DeviceTest {

	@Test
	public void mainScreenShowsTheDeviceAndTheRefusedLicence() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(2500);
		// The bar takes the raw kHz value, 1300000, while the label shows 1300Mhz.
		assertEquals("1300Mhz", main.cpu0FreqText.getText().toString());
		assertEquals(1300000, main.cpu0FreqBar.getProgress());
		assertEquals("52C", main.cpuTempView.getText().toString());
		assertEquals("31C", main.batteryTempView.getText().toString());
		assertEquals("1150mV", main.voltageView.getText().toString());
		// First start: the thermal defaults are seeded into the device.
		assertEquals("75000", device("/sys/kernel/debug/tegra_thermal/temp_throttle"));
		// The licence server refuses: the state stays 0 and the dialog shows.
		assertEquals(0, x.a);
		assertEquals(main.getString(R.string.dont_allow), main.licenseStatusView.getText().toString());
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
	}

	@Test
	public void eachCoreLoadShowsInItsOwnLabel() throws Exception {
		// A two-CPU /proc/stat after a long uptime: cpu0 fully busy, cpu1 busy 3e8 of 4e9 ticks,
		// then no more cpu lines.
		String stat1 = "cpu  140 0 100 370\ncpu0 100 0 10 0\ncpu1 100000000 0 200000000 3700000000\nintr 9\nctxt 9\nbtime 9\n";
		java.nio.file.Path stat = java.nio.file.Files.createTempFile("stat", null);
		java.nio.file.Files.write(stat, stat1.getBytes());
		// Binding a temp file over /proc/stat lets the test change the counters between samples;
		// the finally block unmounts it so later tests read the real file.
		Shell.ShellExecutor.runCommand("/bin/mount --bind " + stat + " /proc/stat");
		try {
			MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.extrasButton.performClick();
			x.a = 1;
			Extras extras = open(Extras.class, shadowOf(main).getNextStartedActivity());
			// Load monitoring is turned on in the extras screen, and then a new main screen is
			// built so that it starts with monitoring on.
			extras.loadMonitorBox.performClick();
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			// The first samples, before the monitors' second read 1.2 s later.
			settle(600);
			// cpu0 has 110 busy ticks and 0 idle, so its load is 100%; cpu1's 1e8 user plus 2e8
			// system over 4e9 in all gives 7.5%.
			assertEquals("100%", main.cpu0LoadText.getText().toString());
			assertEquals("7.5%", main.cpu1LoadText.getText().toString());
			android.view.ViewGroup cpu1Row = (android.view.ViewGroup) main.cpu1LoadText.getParent();
			assertEquals("Core 1 load: ", ((android.widget.TextView) cpu1Row.getChildAt(0)).getText().toString());
			// No cpu2 or cpu3 lines follow, so those labels stay empty.
			assertEquals("", main.cpu2LoadText.getText().toString());
			assertEquals("", main.cpu3LoadText.getText().toString());
			// The next sample: cpu1 busy 50 of the 200 ticks since, a quarter.
			java.nio.file.Files.write(stat, stat1.replace("200000000 3700000000", "200000050 3700000150").getBytes());
			settle(1000);
			// A whole-number load keeps its dot and has no digits after it.
			assertEquals("25.%", main.cpu1LoadText.getText().toString());
		} finally {
			Shell.ShellExecutor.runCommand("/bin/umount /proc/stat");
		}
	}

	@Test
	public void autoStartBoxSavesTheBootFlag() throws Exception {
		// An empty flag file reads as off.
		emptyFiles(MainActivity.bootFlagFileName);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertFalse(main.autoStartCheckBox.isChecked());
		main.autoStartCheckBox.performClick();
		assertTrue(main.autoStartCheckBox.isChecked());
		assertEquals("1", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(main.getFilesDir(), MainActivity.bootFlagFileName).toPath())));
	}

	@Test
	public void offlineCoreIsShownOffline() throws Exception {
		// A missing scaling_cur_freq and one holding only a newline both show as offline.
		Shell.ShellExecutor.runCommand("rm /sys/devices/system/cpu/cpu3/cpufreq/scaling_cur_freq");
		// A core going offline can leave a blank line.
		Shell.ShellExecutor.runCommand("echo > /sys/devices/system/cpu/cpu1/cpufreq/scaling_cur_freq");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		settle(2500);
		assertEquals("offline", main.cpu3FreqText.getText().toString());
		assertEquals("offline", main.cpu1FreqText.getText().toString());
		assertEquals(0, main.cpu3FreqBar.getProgress());
	}

	@Test
	public void screensOpenOverAnEmptyStartFile() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		x.a = 1;
		// Cut short while the main screen rewrites it: the screens that need it close.
		emptyFiles(MainActivity.infoFileName);
		for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(LoggerAct.class, TimeinStates.class, Fps.class, GpuOc.class)) {
			// The class name is the assertion message, so a failure names the screen that stayed
			// open.
			assertTrue(screen.getSimpleName(), open(screen, new Intent()).isFinishing());
		}
		// Profiles is only required to open without throwing.
		open(Profiles.class, new Intent());
	}

	@Test
	public void buttonsOpenTheScreensByAction() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.coreCountButton.performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		// Screens are started by action, not by class.
		assertEquals("com.ixlero.CORECOUNT", started.getAction());
	}

	@Test
	public void menuOpensAboutAndLegend() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(main).clickMenuItem(R.id.menu_About);
		Intent about = shadowOf(main).getNextStartedActivity();
		assertEquals(About.class.getName(), main.getPackageManager().resolveActivity(about, 0).activityInfo.name);
		open(About.class, about);
		shadowOf(main).clickMenuItem(R.id.menu_Legend);
		Intent legend = shadowOf(main).getNextStartedActivity();
		assertEquals(Legend.class.getName(), main.getPackageManager().resolveActivity(legend, 0).activityInfo.name);
		open(Legend.class, legend);
	}

	@Test
	public void eachScreenMenuOpensItsLegend() throws Exception {
		x.a = 1;
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Class<?>[][] screens = {{CoreCount.class, LegendCore.class}, {CpuClock.class, LegendCcl.class},
				{Extras.class, Legende.class}, {Oom.class, LegendOom.class}};
		for (Class<?>[] pair : screens) {
			// The raw cast is unchecked; each pair holds a screen and the legend its menu should
			// open.
			android.app.Activity screen = open((Class<android.app.Activity>) pair[0], new Intent());
			shadowOf(screen).clickMenuItem(R.id.menu_Legend);
			Intent legend = shadowOf(screen).getNextStartedActivity();
			assertEquals(pair[1].getName(), main.getPackageManager().resolveActivity(legend, 0).activityInfo.name);
			open((Class<android.app.Activity>) pair[1], legend);
		}
	}
}
