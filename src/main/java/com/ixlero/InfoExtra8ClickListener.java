package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Saves the flagGCheck state to FLAG_FILE_G as a single "1" or "0". MODE_PRIVATE truncates, so
 * nothing older is left behind.
 */
class InfoExtra8ClickListener implements View.OnClickListener {
    
    final Extras extras;
    
    InfoExtra8ClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        if (extras.flagGCheck.isChecked()) {
            try {
                extras.outputStream = extras.openFileOutput(Extras.FLAG_FILE_G,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("1".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                extras.outputStream = extras.openFileOutput(Extras.FLAG_FILE_G,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("0".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
