package com.ixlero;

/**
 * Applies rate "204" through Bus; any exception is swallowed, so a failure goes unnoticed.
 */
class BusWriteTask implements Runnable {

    final BusStartListener outer;

    BusWriteTask(BusStartListener busStartListener) {
        this.outer = busStartListener;
    }

    @Override
    public void run() {
        try { Bus.applyRate("204", this.outer.bus.baseContext);
        } catch (Exception e) { }
    }
}
