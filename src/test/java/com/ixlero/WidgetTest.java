/*
 * Checks the profile widget from setup to effect. The provider metadata must name Profiles as its
 * configure activity, and that activity must be exported. Given a configure intent, Profiles must
 * bind a chosen profile to the widget, after which the widget button applies the profile to the
 * device's cpu files. Profile data is written straight into app-private files before the setup
 * screen reads them.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.xmlpull.v1.XmlPullParser;

import java.io.FileOutputStream;

import widgets.WidProfile;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest extends DeviceTest {

	/** The configure activity that the widget's provider info names, read as a home screen reads it. */
	private String configureActivity() throws Exception {
		// The WidProfile receiver is looked up with its metadata so the provider's XML resource id
		// can be read from it.
		PackageManager pm = context.getPackageManager();
		ActivityInfo receiver = pm.getReceiverInfo(new ComponentName(context, WidProfile.class), PackageManager.GET_META_DATA);
		XmlResourceParser xml = context.getResources().getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
		// Skips ahead to the first start tag, the provider's root element, which carries the
		// configure attribute.
		while (xml.next() != XmlPullParser.START_TAG) {
		}
		// The class name comes back as written in the XML, or null if the attribute is absent.
		return xml.getAttributeValue("http://schemas.android.com/apk/res/android", "configure");
	}

	@Test
	public void profileBoundInTheSetupScreenIsAppliedByTheWidget() throws Exception {
		// The app has been started once: Profiles opens only after the main screen's first run.
		Robolectric.buildActivity(MainActivity.class).setup();
		x.a = 1;
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		// createWidget returns a new widget id bound to the widprofile layout; the setup screen's
		// result must carry this same id.
		int widgetId = shadowOf(manager).createWidget(WidProfile.class, R.layout.widprofile);
		try (FileOutputStream out = context.openFileOutput("fast", 0)) {
			out.write("2 NO_Change NO_Change NO_Change NO_Change NO_Change NO_Change true".getBytes());
		}
		try (FileOutputStream out = context.openFileOutput(ProfileEditor.infoProfileFileName, 0)) {
			// The info file lists the profile name padded with spaces, while the widget button is
			// expected to show it trimmed as "fast".
			out.write("  fast ".getBytes());
		}
		assertEquals(Profiles.class.getName(), configureActivity());
		// Built the way a home screen would build it: the configure action, the component named in
		// the provider metadata, and the widget id extra.
		Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
				.setComponent(new ComponentName(context.getPackageName(), configureActivity()))
				.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
		ActivityInfo setup = context.getPackageManager().resolveActivity(configure, 0).activityInfo;
		// The activity must be exported, because the home screen that starts it is another app.
		assertEquals(true, setup.exported);
		Profiles profiles = open(Profiles.class, configure);
		assertFalse(profiles.isFinishing());
		shadowOf(profiles.getListView()).performItemClick(0);
		ShadowActivity.IntentForResult toPopup = shadowOf(profiles).getNextStartedActivityForResult();
		Popup popup = open(Popup.class, toPopup.intent);
		popup.widgetButton.performClick();
		// Picking row 0 starts Popup for a result; that result is passed back to Profiles by hand
		// with receiveResult.
		shadowOf(profiles).receiveResult(toPopup.intent, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(profiles).getResultCode());
		// Profiles must end setup with RESULT_OK and the same widget id, otherwise the home screen
		// drops the widget.
		assertEquals(widgetId, shadowOf(profiles).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
		Button button = shadowOf(manager).getViewFor(widgetId).findViewById(R.id.buttonprofilewidget1);
		assertEquals(View.VISIBLE, button.getVisibility());
		assertEquals("fast", button.getText().toString());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Queued main-looper work runs first, then settle(5000) is called before the cpu files are
		// read.
		settle(5000);
		assertEquals("1", device("/sys/devices/system/cpu/cpu1/online"));
		// After the profile is applied, cpu1 reads online and cpu3 reads offline.
		assertEquals("0", device("/sys/devices/system/cpu/cpu3/online"));
	}
}
