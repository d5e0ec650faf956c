/*
 * Sets the debugfs skin-throttle value to 75000 by copying it through a temporary file under /etc,
 * then remounts /system writable and removes the execute bits from /system/bin/thermald. It then
 * records "1" in a private app file and posts ShowDoneRunnable to the owning activity's UI thread.
 */
package com.ixlero;

import android.content.Context;

class ThermalUnlockRunnable implements Runnable {

    final ThermaldClickListener outer;

    ThermalUnlockRunnable(ThermaldClickListener thermalToggleListener) {
        outer = thermalToggleListener;
    }

    public void run() {
        try {
            // /etc lies on /system, which must be writable for the temporary copy below.
            Shell.ShellExecutor.runCommand("mount -o remount,rw /system");
            String command = "chmod 666 /d/tegra_thermal/temp_throttle_skin && "
                    + "cat /d/tegra_thermal/temp_throttle_skin > /etc/temp_throttle_skin";
            // Splitting on "&&" passes each piece, surrounding spaces included, to runCommands as
            // a separate command instead of one chained shell line.
            Shell.ShellExecutor.runCommands(command.split("&&"));
            Shell.ShellExecutor.runCommand("echo 75000 > /etc/temp_throttle_skin");
            command = "cat /etc/temp_throttle_skin > /d/tegra_thermal/temp_throttle_skin && "
                    + "rm -r /etc/temp_throttle_skin";
            Shell.ShellExecutor.runCommands(command.split("&&"));
        } catch (Exception e) {
        }

        // Remount /system writable and make thermald non-executable
        try {
            // Remounts the device named in the first field of the /proc/mounts line for /system;
            // any exception here skips the rest of this block, including the done notice.
            Shell.ShellExecutor.runCommand("mount -o remount,rw -t yaffs2 " + Shell.ShellExecutor.findLine("/system", "/proc/mounts").split(" ")[0]);
            Shell.ShellExecutor.runCommand("mount -o remount,rw /system");
            Thread.sleep(2000);
            Shell.ShellExecutor.runCommand("chmod 755 /system");
            Thread.sleep(2000);
            Shell.ShellExecutor.runCommand("chmod 444 /system/bin/thermald");
            try {
                // A failed write is only logged, and the done notice is still posted.
                outer.extras.outputStream = outer.extras.openFileOutput(Extras.thermaldFile,
                        Context.MODE_PRIVATE);
                outer.extras.outputStream.write("1".getBytes());
                outer.extras.outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            outer.extras.runOnUiThread(new ShowDoneRunnable(this));
        } catch (Exception e) {
        }
    }
}
