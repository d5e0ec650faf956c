package com.ixlero;

import android.view.View;

class Emc380Listener implements View.OnClickListener {
    final Bus bus;

    Emc380Listener(Bus bus) {
        this.bus = bus;
    }

    /**
     * Each click starts a separate thread, so repeated clicks can run Emc380Task
     * concurrently.
     */
    public void onClick(View view) {
        new Thread(new Emc380Task(this)).start();
    }
}
