/*
 * Writes the load monitor checkbox state to a private file through the shared Extras stream field,
 * and only prints any failure.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Saves the CPU load box to loadMonitorFile as a single "1" or "0". MODE_PRIVATE truncates, so
 * nothing older is left behind.
 */
class LoadMonitorClickListener implements View.OnClickListener {

    final Extras extras;

    LoadMonitorClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        // A checkbox toggles before its click listener runs, so the file gets the new state.
        if (extras.loadMonitorBox.isChecked()) {
            try {
                // This reassigns the shared extras.outputStream field, which then points at this
                // file until another handler reassigns it.
                extras.outputStream = extras.openFileOutput(Extras.loadMonitorFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("1".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                extras.outputStream = extras.openFileOutput(Extras.loadMonitorFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("0".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
