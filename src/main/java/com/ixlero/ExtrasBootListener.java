/*
 * With the boot box ticked, this writes "1" to the boot file and then saves each of the fast
 * charge, sweep2wake and smart dimmer boxes as "1" or "0" in its own file. With the box unticked,
 * only the boot file gets "0". The three option files then keep whatever they held before.
 * flagValue and outputStream are fields on Extras that are reused for every write.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class ExtrasBootListener implements View.OnClickListener {

    final Extras extras;

    ExtrasBootListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {

        if (extras.bootBox.isChecked()) {
            extras.flagValue = "1";
            // All four writes share one try. An exception in any open or write skips the writes
            // after it, and those files keep their older content.
            try {
                extras.outputStream = extras.openFileOutput(Extras.bootExtrasFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write(extras.flagValue.getBytes());
                extras.outputStream.close();

                if (extras.fastChargeBox.isChecked()) {
                    extras.flagValue = "1";
                    // MODE_PRIVATE without append replaces the file's content, so each file holds
                    // a single "1" or "0".
                    extras.outputStream = extras.openFileOutput(Extras.fastChargeFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                } else {
                    extras.flagValue = "0";
                    extras.outputStream = extras.openFileOutput(Extras.fastChargeFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                }
                if (extras.sweepBox.isChecked()) {
                    extras.flagValue = "1";
                    extras.outputStream = extras.openFileOutput(Extras.sweep2WakeFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                } else {
                    extras.flagValue = "0";
                    extras.outputStream = extras.openFileOutput(Extras.sweep2WakeFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                }
                if (extras.smartDimmerBox.isChecked()) {
                    extras.flagValue = "1";
                    extras.outputStream = extras.openFileOutput(Extras.smartDimmerFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                } else {
                    extras.flagValue = "0";
                    extras.outputStream = extras.openFileOutput(Extras.smartDimmerFile,
                            Context.MODE_PRIVATE);
                    extras.outputStream.write(extras.flagValue.getBytes());
                    extras.outputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The fast charge, sweep2wake and smart dimmer files are left untouched here.
            extras.flagValue = "0";
            try {
                extras.outputStream = extras.openFileOutput(Extras.bootExtrasFile, Context.MODE_PRIVATE);
                extras.outputStream.write(extras.flagValue.getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
