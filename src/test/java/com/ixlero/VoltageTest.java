/*
 * Drives the voltage screen from the main screen through three flows: lowering every row and
 * applying the table, changing the per-row step through its dialog, and saving, loading and
 * deleting named profiles. Each test clicks the main screen's voltage button and opens Voltage
 * with the intent that click started. Later screens are opened from the intent the previous screen
 * started, so the steps must follow the real click order. Results are checked against the strings
 * in VoltTable.voltages and the text of the cpu0 UV_mV_table file.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoltageTest extends DeviceTest {

	@Test
	public void loweredTableIsAppliedToTheDevice() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.voltageButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		Voltage screen = open(Voltage.class, intent);
		assertFalse(screen.isFinishing());
		// The four rows match the four values later written to UV_mV_table.
		assertEquals(4, screen.getListAdapter().getCount());
		// The stand-in has no lp_UV_mV_table: the low-power table is not offered.
		assertEquals(View.GONE, screen.coreTableButton.getVisibility());
		assertEquals(View.GONE, screen.lowPowerTableButton.getVisibility());
		screen.lowerAllButton.performClick();
		// The file is checked only after the apply click; it must hold the four lowered values
		// separated by single spaces.
		screen.applyTableButton.performClick();
		assertEquals("1125 1025 925 825", device("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table"));
	}

	@Test
	public void voltageStepIsAWholeNumberOfMillivolts() throws Exception {
		// The step file cut short: a row still lowers by the default step.
		emptyFiles(VoltAdjDialog.fileName);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.voltageButton.performClick();
		x.a = 1;
		Voltage screen = open(Voltage.class, shadowOf(main).getNextStartedActivity());
		// The row view is built once and reused for both clicks, so its moreInfo button acts on
		// row 0 both before and after the step changes.
		View row = screen.getListAdapter().getView(0, null, screen.getListView());
		String before = VoltTable.voltages[0];
		row.findViewById(R.id.moreInfo).performClick();
		// The values are compared as integers because the voltages are kept as strings.
		assertTrue(Integer.valueOf(VoltTable.voltages[0]) < Integer.valueOf(before));
		// stepButton is reached through the Voltage class, not through the screen instance.
		Voltage.stepButton.performClick();
		VoltAdjDialog dialog = open(VoltAdjDialog.class, shadowOf(screen).getNextStartedActivity());
		dialog.voltageInput.setText("2.5");
		dialog.stepButton.performClick();
		// A fractional step is refused with this toast, and the dialog stays open for another try.
		assertEquals("Voltage Step must be a whole number", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
		dialog.voltageInput.setText("25");
		dialog.stepButton.performClick();
		// A whole number is accepted, and the dialog finishes.
		assertTrue(dialog.isFinishing());
		before = VoltTable.voltages[0];
		row.findViewById(R.id.moreInfo).performClick();
		// With a step of 25, a row at 1125 drops to 1100; the expected value is computed as an int
		// and then turned into text by adding an empty string.
		assertEquals(Integer.valueOf(before) - 25 + "", VoltTable.voltages[0]);
	}

	@Test
	public void savedVoltageProfileLoadsBack() throws Exception {
		// The profile list and info files start empty, so the first saved profile is the only
		// entry, at index 0.
		emptyFiles(VoltageProfSave.INFO_LIST_FILE, VoltageProfSave.INFO_FILE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.voltageButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		Voltage screen = open(Voltage.class, intent);
		open(VoltageProfLoad.class, new Intent());
		screen.lowerAllButton.performClick();
		screen.profilesButton.performClick();
		VoltAction action = open(VoltAction.class, shadowOf(screen).getNextStartedActivity());
		action.saveButton.performClick();
		VoltageProfSave save = open(VoltageProfSave.class, shadowOf(action).getNextStartedActivity());
		// Only the class bits of the input type are compared, so the field must take plain text
		// whatever flags it also carries.
		assertEquals(InputType.TYPE_CLASS_TEXT, save.nameEditText.getInputType() & InputType.TYPE_MASK_CLASS);
		save.nameEditText.setText("low");
		save.saveButton.performClick();
		screen.lowerAllButton.performClick();
		// Lowering again after the save moves row 0 from the saved 1125 to 1100, so the later load
		// has a changed value to restore.
		assertEquals("1100", VoltTable.voltages[0]);
		// VoltAction is opened afresh with the com.ixlero.VOLTACTION action rather than from a
		// started intent.
		action = open(VoltAction.class, new Intent("com.ixlero.VOLTACTION"));
		action.loadButton.performClick();
		VoltageProfLoad load = open(VoltageProfLoad.class, shadowOf(action).getNextStartedActivity());
		// Listed names are trimmed before comparing, since list entries may carry padding spaces.
		assertEquals("low", load.getListAdapter().getItem(0).toString().trim());
		shadowOf(load.getListView()).performItemClick(0);
		assertEquals("1125 1025 925 825", device("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table"));
		// Loading writes the saved table to the device file and also puts row 0 back to the saved
		// 1125.
		assertEquals("1125", VoltTable.voltages[0]);
		// A second profile whose name lies inside the first; deleting it leaves the first listed.
		action = open(VoltAction.class, new Intent("com.ixlero.VOLTACTION"));
		action.saveButton.performClick();
		save = open(VoltageProfSave.class, shadowOf(action).getNextStartedActivity());
		save.nameEditText.setText("lo");
		save.saveButton.performClick();
		action.deleteButton.performClick();
		VoltageProfLoad delete = open(VoltageProfLoad.class, shadowOf(action).getNextStartedActivity());
		// Deleting uses the same list screen as loading; "lo" is second, at index 1, after "low".
		assertEquals("lo", delete.getListAdapter().getItem(1).toString().trim());
		shadowOf(delete.getListView()).performItemClick(1);
		action.loadButton.performClick();
		load = open(VoltageProfLoad.class, shadowOf(action).getNextStartedActivity());
		assertEquals(1, load.getListAdapter().getCount());
		// Only "low" remains, so deleting "lo" did not also remove the profile whose name contains
		// it.
		assertEquals("low", load.getListAdapter().getItem(0).toString().trim());
	}
}
