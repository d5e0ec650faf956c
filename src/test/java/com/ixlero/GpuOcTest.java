/*
 * Opens the GPU overclock screen over empty chip and boot files and applies a typed clock. It
 * checks that the clock reaches both the 3D and 2D rates and shows on the screen, and that with
 * the boot box ticked it is still shown on a reopen.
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
public class GpuOcTest extends DeviceTest {

	@Test
	public void typedClockIsAppliedShownAndKeptEnabled() throws Exception {
		emptyFiles(Extras.chipFile, GpuOc.bootFileName);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.gpuOcButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		GpuOc screen = open(GpuOc.class, intent);
		assertFalse(screen.isFinishing());
		assertEquals("416Mhz", screen.gpu3dRateView.getText().toString());
		screen.inputField.setText("300");
		screen.applyButton.performClick();
		settle(6000);
		// Input is in Mhz and rates are in Hz: 300 becomes 300 × 1,000,000 = 300000000.
		assertEquals("300000000", device("/sys/kernel/debug/clock/3d/rate"));
		assertEquals("300000000", device("/sys/kernel/debug/clock/2d/rate"));
		assertEquals("300Mhz", screen.gpu3dRateView.getText().toString());
		screen.bootCheckBox.performClick();
		GpuOc reopened = open(GpuOc.class, intent);
		assertTrue(reopened.bootCheckBox.isChecked());
		assertEquals("300Mhz", reopened.gpu3dRateView.getText().toString());
	}
}
