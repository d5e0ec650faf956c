/*
 * Records the stop-daemons choice without running any command. The two branches differ only in the
 * byte written.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

/**
 * Saves the stop-daemons box to stopDaemonsFile as a single "1" or "0". MODE_PRIVATE truncates, so
 * nothing older is left behind.
 */
class StopDaemonsClickListener implements View.OnClickListener {
    
    /**
     * The activity that owns the box and the outputStream field that each branch reassigns.
     */
    final Extras extras;
    
    StopDaemonsClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        // The click has already toggled the box, so ticking saves "1" and unticking saves "0".
        if (extras.stopDaemonsBox.isChecked()) {
            try {
                extras.outputStream = extras.openFileOutput(Extras.stopDaemonsFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("1".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                // A failed open or write is only printed. The box stays as clicked, so it and the
                // saved flag can then differ.
                e.printStackTrace();
            }
        } else {
            try {
                extras.outputStream = extras.openFileOutput(Extras.stopDaemonsFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("0".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
