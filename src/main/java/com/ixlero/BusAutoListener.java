package com.ixlero;

import android.view.View;

class BusAutoListener implements View.OnClickListener {
    final Bus bus;

    BusAutoListener(Bus bus) {
        this.bus = bus;
    }

    /**
     * Each click starts a separate thread, so repeated clicks can run BusFrequencyTask
     * concurrently.
     */
    public void onClick(View view) {
        new Thread(new BusFrequencyTask(this)).start();
    }
}
