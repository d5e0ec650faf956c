/*
 * Exercises the extras screen with x.a set to 1, opening it through the intent the main screen's
 * extras button starts. Each checkbox or radio writes its device file, and the brightness bar
 * writes only while the backlight box is ticked. The boot box saves the toggles in the app's
 * files. The thermald box raises the skin throttle limit and switches thermald's execute bit,
 * while /system stays closed to other apps' writes.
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
public class ExtrasTest extends DeviceTest {

	private Extras openFromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.extrasButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		return open(Extras.class, intent);
	}

	@Test
	public void fastChargeSweepAndBrightnessReachTheDevice() throws Exception {
		Extras screen = openFromMain();
		assertFalse(screen.isFinishing());
		// The label starts at the device brightness, 128.
		assertEquals("128", screen.brightnessText.getText().toString());
		screen.fastChargeBox.performClick();
		assertEquals("1", device("/sys/kernel/fast_charge/force_fast_charge"));
		assertEquals("Currently Enabled", screen.fastChargeBox.getText().toString());
		screen.sweepBox.performClick();
		assertEquals("1", device("/sys/android_touch/sweep2wake"));
		screen.backlightBox.performClick();
		screen.brightnessBar.setProgress(200);
		// setProgress alone does not call onStopTrackingTouch, where the write happens, so the
		// test calls it through the shadow's listener.
		shadowOf(screen.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(screen.brightnessBar);
		assertEquals("200", device("/sys/class/backlight/tegra-pwm-bl/brightness"));
		assertEquals("200", screen.brightnessText.getText().toString());
	}

	@Test
	public void brightnessIsLeftAloneWhileBacklightControlIsOff() throws Exception {
		Extras screen = openFromMain();
		screen.brightnessBar.setProgress(50);
		shadowOf(screen.brightnessBar).getOnSeekBarChangeListener().onStopTrackingTouch(screen.brightnessBar);
		// Backlight control was never ticked, so the device keeps 128.
		assertEquals("128", device("/sys/class/backlight/tegra-pwm-bl/brightness"));
	}

	@Test
	public void bootBoxSavesTheTogglesForBoot() throws Exception {
		Extras screen = openFromMain();
		screen.sweepBox.performClick();
		screen.bootBox.performClick();
		Extras reopened = open(Extras.class, screen.getIntent());
		assertTrue(reopened.bootBox.isChecked());
		assertEquals("1", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(screen.getFilesDir(), Extras.sweep2WakeFile).toPath())));
	}

	@Test
	public void thermaldBoxRaisesTheSkinLimitAndStopsThermald() throws Exception {
		Extras screen = openFromMain();
		screen.thermaldBox.performClick();
		// The thermald work runs in the background, so the test waits six seconds before checking.
		settle(6000);
		assertEquals("75000", device("/sys/kernel/debug/tegra_thermal/temp_throttle_skin"));
		assertFalse(new java.io.File("/etc/temp_throttle_skin").exists());
		assertFalse(java.nio.file.Files.isExecutable(java.nio.file.Paths.get("/system/bin/thermald")));
		assertFalse(worldWritable("/system"));
		// Unticked, thermald may run again, and stays closed to other apps' writes.
		screen.thermaldBox.performClick();
		settle(4000);
		assertTrue(java.nio.file.Files.isExecutable(java.nio.file.Paths.get("/system/bin/thermald")));
		assertFalse(worldWritable("/system/bin/thermald"));
		assertFalse(worldWritable("/system"));
	}

	@Test
	public void pwmRateAndChipAreOneChoiceEach() throws Exception {
		// The saved chip file is empty, as after an interrupted write, and the screen must still
		// open.
		emptyFiles(Extras.chipFile);
		Extras screen = openFromMain();
		screen.pwm4370Radio.performClick();
		screen.pwm497Radio.performClick();
		// Clicking 4370 and then 497 checks that the rate radios exclude each other; the device
		// then holds 500.
		assertFalse(screen.pwm32768Radio.isChecked() || screen.pwm4370Radio.isChecked());
		assertEquals("500", device("/sys/kernel/debug/clock/pwm/rate"));
		screen.tegra4Radio.performClick();
		assertFalse(screen.tegra3Radio.isChecked());
	}
}
