/*
 * A ticked box saves "1" to the backlight file and makes both brightness nodes root-owned with
 * mode 664. An unticked box saves "0" and gives the nodes to uid and gid 1000 with mode 666, so
 * anyone may write them. The label then shows the new state.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class BacklightClickListener implements View.OnClickListener {

    final Extras extras;

    BacklightClickListener(Extras extras) {
        this.extras = extras;
    }

    public void onClick(View v) {
        if (extras.backlightBox.isChecked()) {
            try {
                // The choice is saved before any shell call, so it is kept even when the nodes are
                // missing.
                extras.outputStream = extras.openFileOutput(Extras.backlightFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("1".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The "&&" runs chmod only after chown succeeds. Each node gets its own su session, so
            // a failure on one node doesn't stop the other.
            Shell.ShellExecutor.runCommand("chown 0.0 /sys/class/backlight/tegra-pwm-bl/brightness" + " && "
                    + "chmod 664 /sys/class/backlight/tegra-pwm-bl/brightness");
            Shell.ShellExecutor.runCommand("chown 0.0 /sys/class/leds/lcd-backlight/brightness" + " && "
                    + "chmod 664 /sys/class/leds/lcd-backlight/brightness");
            extras.backlightBox.setText("Currently Enabled");
        } else {
            try {
                extras.outputStream = extras.openFileOutput(Extras.backlightFile,
                        Context.MODE_PRIVATE);
                extras.outputStream.write("0".getBytes());
                extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Shell.ShellExecutor.runCommand("chown 1000.1000 /sys/class/backlight/tegra-pwm-bl/brightness"
                    + " && "
                    + "chmod 666 /sys/class/backlight/tegra-pwm-bl/brightness");
            Shell.ShellExecutor.runCommand("chown 1000.1000 /sys/class/leds/lcd-backlight/brightness"
                    + " && "
                    + "chmod 666 /sys/class/leds/lcd-backlight/brightness");
            extras.backlightBox.setText("Currently Disabled");
        }
    }
}
