/*
 * Binds a saved profile to a home-screen widget when clicked in the Popup activity. It takes the
 * profile name and widget id from the launching intent, reads that profile's file, and then uses
 * two preference files. One maps profile name to widget id, which blocks a second widget for the
 * same profile. The other holds up to five slot keys, each naming a profile. On success it records
 * both mappings, refreshes the widget through WidProfile and returns RESULT_OK with the widget id.
 * The activity finishes in every case.
 */
package com.ixlero;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import java.io.FileInputStream;

import widgets.WidProfile;

class PutOnWidgetListener implements View.OnClickListener {

    final Popup popup;

    PutOnWidgetListener(Popup activity) {
        this.popup = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Without extras, the profile name and key left in the static fields by an earlier
            // call are reused.
            Bundle extras = popup.getIntent().getExtras();
            if (extras != null) {
                Popup.pendingProfile = extras.getString("element");
                // The id is read under the literal key "AppWidgetManager.EXTRA_APPWIDGET_ID", the
                // same key written into the result intent below.
                popup.appWidgetId = extras.getInt("AppWidgetManager.EXTRA_APPWIDGET_ID");
                ProfileEditor.elementKey = Popup.pendingProfile;
            }
            FileInputStream fin;
            // A missing profile file throws here, and the outer catch swallows the error, so the
            // popup simply finishes.
            fin = popup.openFileInput(ProfileEditor.elementKey);
            // For an empty file the buffer has length zero and read returns 0, so profileContent
            // keeps its previous value.
            byte[] buffer = new byte[fin.available()];
            while (fin.read(buffer) > 0) {
                Popup.profileContent = new String(buffer);
            }
            fin.close();
            if (Popup.profileContent.length() != 0 && !Popup.profileContent.isEmpty()
                    && Popup.profileContent != null) {
                // profileText is replaced only when the content is non-empty; otherwise it keeps
                // an earlier profile's text.
                Popup.profileText = Popup.profileContent.trim();
            }
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(popup);
            RemoteViews widgetViews = new RemoteViews(popup.getPackageName(),
                    R.layout.widprofile);
            Popup.widgetProfilePrefs = popup.getSharedPreferences(Popup.widgetProfilesPrefName, Context.MODE_PRIVATE);
            // -1 is the default returned when the profile has no widget yet, and any stored id
            // means it already has one.
            int doesWidgetExist = Popup.widgetProfilePrefs.getInt(Popup.pendingProfile, -1);
            if (doesWidgetExist != -1) {
                Toast.makeText(popup.getApplicationContext(), "Widget is already on homescreen!",
                        Toast.LENGTH_LONG).show();
            } else if (popup.appWidgetId != -27) {
                // This runs only when the widget id is not -27. With -27, nothing is stored and
                // the popup just finishes.
                Popup.layoutDetailsPrefs = popup.getSharedPreferences(Popup.layoutDetailsPrefName,
                        Context.MODE_PRIVATE);
                // up to five profile widgets, each stored under its own slot key
                if (Popup.layoutDetailsPrefs.getString("2131296482", null) == null) {
                    // Slots are tried in order, and the first one with no stored profile is taken;
                    // with the first two filled, for example, the third key gets this profile.
                    // Both commits write synchronously, so the mappings are saved before
                    // updateWidget runs.
                    popup.layoutEditor = Popup.widgetProfilePrefs.edit();
                    popup.layoutEditor.putInt(Popup.pendingProfile, popup.appWidgetId);
                    popup.layoutEditor.commit();
                    popup.widgetEditor = Popup.layoutDetailsPrefs.edit();
                    popup.widgetEditor.putString("2131296482", Popup.pendingProfile);
                    popup.widgetEditor.commit();
                    // This is called after both commits, and the result intent then carries the
                    // same widget id back to the host.
                    WidProfile.updateWidget(popup, Popup.pendingProfile, popup.appWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", popup.appWidgetId);
                    popup.setResult(Activity.RESULT_OK, resultValue);
                } else if (Popup.layoutDetailsPrefs.getString("2131296483", null) == null) {
                    popup.layoutEditor = Popup.widgetProfilePrefs.edit();
                    popup.layoutEditor.putInt(Popup.pendingProfile, popup.appWidgetId);
                    popup.layoutEditor.commit();
                    popup.widgetEditor = Popup.layoutDetailsPrefs.edit();
                    popup.widgetEditor.putString("2131296483", Popup.pendingProfile);
                    popup.widgetEditor.commit();
                    WidProfile.updateWidget(popup, Popup.pendingProfile, popup.appWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", popup.appWidgetId);
                    popup.setResult(Activity.RESULT_OK, resultValue);
                } else if (Popup.layoutDetailsPrefs.getString("2131296484", null) == null) {
                    popup.layoutEditor = Popup.widgetProfilePrefs.edit();
                    popup.layoutEditor.putInt(Popup.pendingProfile, popup.appWidgetId);
                    popup.layoutEditor.commit();
                    popup.widgetEditor = Popup.layoutDetailsPrefs.edit();
                    popup.widgetEditor.putString("2131296484", Popup.pendingProfile);
                    popup.widgetEditor.commit();
                    WidProfile.updateWidget(popup, Popup.pendingProfile, popup.appWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", popup.appWidgetId);
                    popup.setResult(Activity.RESULT_OK, resultValue);
                } else if (Popup.layoutDetailsPrefs.getString("2131296485", null) == null) {
                    popup.layoutEditor = Popup.widgetProfilePrefs.edit();
                    popup.layoutEditor.putInt(Popup.pendingProfile, popup.appWidgetId);
                    popup.layoutEditor.commit();
                    popup.widgetEditor = Popup.layoutDetailsPrefs.edit();
                    popup.widgetEditor.putString("2131296485", Popup.pendingProfile);
                    popup.widgetEditor.commit();
                    WidProfile.updateWidget(popup, Popup.pendingProfile, popup.appWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", popup.appWidgetId);
                    popup.setResult(Activity.RESULT_OK, resultValue);
                } else if (Popup.layoutDetailsPrefs.getString("2131296486", null) == null) {
                    popup.layoutEditor = Popup.widgetProfilePrefs.edit();
                    popup.layoutEditor.putInt(Popup.pendingProfile, popup.appWidgetId);
                    popup.layoutEditor.commit();
                    popup.widgetEditor = Popup.layoutDetailsPrefs.edit();
                    popup.widgetEditor.putString("2131296486", Popup.pendingProfile);
                    popup.widgetEditor.commit();
                    WidProfile.updateWidget(popup, Popup.pendingProfile, popup.appWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", popup.appWidgetId);
                    popup.setResult(Activity.RESULT_OK, resultValue);
                } else {
                    // All five slot keys already hold a profile, so nothing is saved and the
                    // profile-to-widget map stays unchanged.
                    Toast.makeText(popup.getApplicationContext(),
                            "Max widget limit is 5 for profiles!", Toast.LENGTH_LONG).show();
                }
            }
        } catch (Exception e) {
        }
        // This is reached on every path, including swallowed exceptions, so the popup closes after
        // each click.
        popup.finish();
    }
}
