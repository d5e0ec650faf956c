package com.ixlero;

import android.view.View;

class InfoExtra6ClickListener implements View.OnClickListener {

    final Extras extras;

    InfoExtra6ClickListener(Extras extras) {
        this.extras = extras;
    }

    /**
     * Both branches run their shell work on a new thread, so the click handler never blocks the UI
     * thread.
     */
    public void onClick(View v) {
        if (extras.thermalCheck.isChecked()) {
            new Thread(new ThermalUnlockRunnable(this)).start();
        } else {
            new Thread(new DisableThermaldTask(this)).start();
        }

    }
}
