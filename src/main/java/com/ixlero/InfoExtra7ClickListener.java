package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Saves the flagFCheck state to FLAG_FILE_F as a single "1" or "0". MODE_PRIVATE truncates, so
 * nothing older is left behind.
 */
class InfoExtra7ClickListener implements View.OnClickListener {

    final Extras extras;

    InfoExtra7ClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        if (extras.flagFCheck.isChecked()) {
            try {
                extras.outputStream = extras.openFileOutput(Extras.FLAG_FILE_F,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("1".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                extras.outputStream = extras.openFileOutput(Extras.FLAG_FILE_F,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("0".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
