/*
 * Runnable that applies rate "204" through Bus.applyRate with the listener's bus base context, and
 * ignores any exception.
 */
package com.ixlero;

class Emc204Task implements Runnable {

    final Emc204Listener outer;

    Emc204Task(Emc204Listener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        try { Bus.applyRate("204", this.outer.bus.baseContext);
        } catch (Exception e) { }
    }
}
