package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

import widgets.WidProfile;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends DeviceTest {

	@Test
	public void widgetButtonAppliesItsProfile() throws Exception {
		x.a = 1;
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int widgetId = shadowOf(manager).createWidget(WidProfile.class, R.layout.widprofile);
		try (FileOutputStream out = context.openFileOutput("fast", 0)) {
			out.write("2 NO_Change NO_Change NO_Change NO_Change NO_Change NO_Change true".getBytes());
		}
		try (FileOutputStream out = context.openFileOutput(ProfileEditor.infoProfileFileName, 0)) {
			out.write("  fast ".getBytes());
		}
		// The profile is put on the widget from the popup, as the profile list opens it.
		Intent bind = new Intent(context, Popup.class);
		bind.putExtra("element", "fast");
		bind.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", widgetId);
		Popup popup = open(Popup.class, bind);
		popup.fourthButton.performClick();
		View widget = shadowOf(manager).getViewFor(widgetId);
		Button button = widget.findViewById(R.id.buttonprofilewidget1);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("fast", button.getText().toString());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		settle(5000);
		assertEquals("1", device("/sys/devices/system/cpu/cpu1/online"));
		assertEquals("0", device("/sys/devices/system/cpu/cpu3/online"));
	}
}
