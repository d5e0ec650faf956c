/*
 * Creates a profile in the editor, finds it in the profile list and applies it from the popup. It
 * also checks that a popup over an empty profile file can edit, bind a widget and load the profile
 * without failing.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfilesTest extends DeviceTest {

	@Test
	public void createdProfileIsListedAndAppliedFromThePopup() throws Exception {
		emptyFiles(ProfileEditor.infoProfileFileName);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.profilesButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		Profiles profiles = open(Profiles.class, intent);
		assertFalse(profiles.isFinishing());
		profiles.newProfileButton.performClick();
		ProfileEditor editor = open(ProfileEditor.class, shadowOf(profiles).getNextStartedActivity());
		// The space in the name becomes an underscore in the file name, two_cores.
		editor.profileNameField.setText("two cores");
		editor.coreCountSpinner.setSelection(2);
		editor.profileEnabledBox.setChecked(true);
		shadowOf(Looper.getMainLooper()).idle();
		editor.saveButton.performClick();
		assertEquals("2", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(editor.getFilesDir(), "two_cores").toPath())).split(" ")[0]);

		Profiles list = open(Profiles.class, intent);
		assertEquals("two_cores", list.getListAdapter().getItem(0).toString().trim());
		shadowOf(list.getListView()).performItemClick(0);
		Intent popupIntent = shadowOf(list).getNextStartedActivity();
		Popup popup = open(Popup.class, popupIntent);
		popup.applyButton.performClick();
		// Applying two cores keeps cpu1 online and takes cpu2 offline after the background write,
		// and then the popup closes.
		settle(4000);
		assertEquals("1", device("/sys/devices/system/cpu/cpu1/online"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu2/online"));
		assertTrue(popup.isFinishing());
	}

	@Test
	public void emptyProfileFileIsEditedBoundAndLoaded() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		x.a = 1;
		emptyFiles("blank");
		// The popup takes the profile's file name from the "element" extra.
		Intent intent = new Intent(context, Popup.class).putExtra("element", "blank");
		open(Popup.class, intent).editButton.performClick();
		// Each button gets its own popup, since applying closes the popup, as the first test
		// shows.
		open(Popup.class, intent).widgetButton.performClick();
		open(Popup.class, intent).applyButton.performClick();
		settle(1500);
		assertTrue(Popup.profileLoaded);
	}
}
