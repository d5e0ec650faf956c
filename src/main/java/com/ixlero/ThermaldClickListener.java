/*
 * Each click starts a new thread: ThermalUnlockRunnable when the box is ticked,
 * RestoreThermaldTask when it isn't. Both get this listener.
 */
package com.ixlero;

import android.view.View;

class ThermaldClickListener implements View.OnClickListener {

    final Extras extras;

    ThermaldClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        if (extras.thermaldBox.isChecked()) {
            new Thread(new ThermalUnlockRunnable(this)).start();
        } else {
            new Thread(new RestoreThermaldTask(this)).start();
        }

    }
}
