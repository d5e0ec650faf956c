/*
 * Opens the OOM screen and the SD boost screen from the main screen's buttons and checks what they
 * write. A minfree bar size is applied and kept for boot, a read-ahead value and an I/O scheduler
 * are applied, and a read-ahead that is too small is refused.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OomSdBoostTest extends DeviceTest {

	/**
	 * Returns the intent started by the main screen button with the given id; in these tests
	 * button8 opens the OOM screen and button9 the SD boost screen.
	 */
	private Intent fromMain(int button) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((Button) main.findViewById(button)).performClick();
		x.a = 1;
		return shadowOf(main).getNextStartedActivity();
	}

	@Test
	public void minfreeSizesAreAppliedAndSavedForBoot() throws Exception {
		Oom screen = open(Oom.class, fromMain(R.id.button8));
		assertFalse(screen.isFinishing());
		screen.minFreeBar5.setProgress(64);
		// setProgress does not call onStopTrackingTouch, so the test calls it to update the label.
		shadowOf(screen.minFreeBar5).getOnSeekBarChangeListener().onStopTrackingTouch(screen.minFreeBar5);
		assertEquals("64MB", screen.valueLabel5.getText().toString());
		screen.applyButton.performClick();
		// minfree counts 256 units per MB, so 64MB ends the list as 64 × 256 = 16384.
		assertTrue(device("/sys/module/lowmemorykiller/parameters/minfree").endsWith("," + 64 * 256));
		screen.bootCheckBox.performClick();
		assertTrue(open(Oom.class, screen.getIntent()).bootCheckBox.isChecked());
	}

	@Test
	public void readAheadAndSchedulerAreApplied() throws Exception {
		SdBoost screen = open(SdBoost.class, fromMain(R.id.button9));
		assertFalse(screen.isFinishing());
		// The active scheduler, listed last, is offered by its name alone.
		assertEquals(java.util.Arrays.asList("noop", "deadline", "cfq"), java.util.Arrays.asList(screen.schedulerChoices));
		screen.schedulerSpinner.setSelection(2);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		screen.inputField.setText("2048");
		screen.applyButton.performClick();
		assertEquals("2048", device("/sys/devices/virtual/bdi/179:0/read_ahead_kb"));
		assertEquals("2048", screen.readAheadValue.getText().toString());
		assertEquals("cfq", device("/sys/block/mmcblk0/queue/scheduler"));
	}

	@Test
	public void tooSmallReadAheadIsNotWritten() throws Exception {
		SdBoost screen = open(SdBoost.class, fromMain(R.id.button9));
		screen.inputField.setText("64");
		screen.applyButton.performClick();
		// 64 is refused, so the device keeps its 128.
		assertEquals("128", device("/sys/devices/virtual/bdi/179:0/read_ahead_kb"));
	}
}
