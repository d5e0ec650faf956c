/*
 * Reads the throttle, shutdown and skin temperatures in degrees C from three inputs and checks
 * their ranges. It writes each value with "000" appended (85 becomes 85000) as root to the debugfs
 * thermal nodes and to thermal zones 0 and 4. The skin node is written only under its own
 * conditions. The three suffixed strings are then saved to the app's files. Out-of-range input and
 * unparsable input each show their own toast.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

class TegraGuardSaveListener implements View.OnClickListener {

    final TegraGuard guard;

    TegraGuardSaveListener(TegraGuard activity) {
        this.guard = activity;
    }

    @Override
    public void onClick(View args0) {
        String dieValue = guard.throttleTempInput.getText().toString();
        String batteryValue = guard.shutdownTempInput.getText().toString();
        String skinValue = guard.skinTempInput.getText().toString();

        try {
            // valueOf gets the untrimmed text, so an empty field or " 85" throws and leads to the
            // outer catch. The skin field must parse even where its node is absent.
            int dieTempDetected = Integer.valueOf(dieValue);
            int batteryTempDetected = Integer.valueOf(batteryValue);
            int skinTempDetected = Integer.valueOf(skinValue);

            // Die must be 40 to 90 and battery 75 to 90, both inclusive; skin isn't checked here.
            // Die 85 with battery 95 shows the toast and writes nothing.
            if (dieTempDetected <= 90 && dieTempDetected >= 40
                    && batteryTempDetected <= 90 && batteryTempDetected >= 75) {
                // The die value goes to the throttle nodes and trip point 0, the battery value to
                // the shutdown nodes and trip point 1. Each echo is its own su session, so a
                // missing node only fails that write.
                Shell.ShellExecutor
                        .runCommand("echo " + dieValue.trim()
                                + "000 > /sys/kernel/debug/tegra_thermal/throttle_temp_tj");
                Shell.ShellExecutor
                        .runCommand("echo " + batteryValue.trim()
                                + "000 > /sys/kernel/debug/tegra_thermal/shutdown_temp_tj");
                Shell.ShellExecutor
                        .runCommand("echo " + dieValue.trim()
                                + "000 > /sys/kernel/debug/tegra_thermal/temp_throttle");
                Shell.ShellExecutor
                        .runCommand("echo " + batteryValue.trim()
                                + "000 > /sys/kernel/debug/tegra_thermal/temp_shutdown");
                Shell.ShellExecutor
                        .runCommand("echo " + dieValue.trim()
                                + "000 > /sys/class/thermal/thermal_zone0/trip_point_0_temp");
                Shell.ShellExecutor
                        .runCommand("echo " + batteryValue.trim()
                                + "000 > /sys/class/thermal/thermal_zone0/trip_point_1_temp");
                Shell.ShellExecutor
                        .runCommand("echo " + dieValue.trim()
                                + "000 > /sys/class/thermal/thermal_zone4/trip_point_0_temp");
                Shell.ShellExecutor
                        .runCommand("echo " + batteryValue.trim()
                                + "000 > /sys/class/thermal/thermal_zone4/trip_point_1_temp");

                File throttleVal = new File("/sys/kernel/debug/tegra_thermal/temp_throttle_skin");
                // Splitting on "&&" makes two commands that run in turn in one su session, so the
                // echo runs even if chmod fails. An absent node or a skin value outside 35 to 75
                // skips this write, but the skin value is still saved below.
                if (throttleVal.exists() && (skinTempDetected <= 75 && skinTempDetected >= 35))
                    Shell.ShellExecutor.runCommands(("chmod 644 /sys/kernel/debug/tegra_thermal/temp_throttle_skin && echo "
                            + skinValue.trim() + "000 > /sys/kernel/debug/tegra_thermal/temp_throttle_skin")
                            .split("&&"));
                try {
                    // Values are stored with the "000" suffix, matching what was written to the
                    // nodes. MODE_PRIVATE replaces each file's previous content.
                    guard.storedValue = dieValue.trim() + "000";
                    // A failure in any open or write skips the remaining files, since they share
                    // one try.
                    guard.fileOutput = guard.openFileOutput(TegraGuard.throttleTempFile, Context.MODE_PRIVATE);
                    guard.fileOutput.write(guard.storedValue.getBytes());
                    guard.fileOutput.close();

                    guard.storedValue = batteryValue.trim() + "000";
                    guard.fileOutput = guard.openFileOutput(TegraGuard.shutdownTempFile, Context.MODE_PRIVATE);
                    guard.fileOutput.write(guard.storedValue.getBytes());
                    guard.fileOutput.close();

                    guard.storedValue = skinValue.trim() + "000";
                    guard.fileOutput = guard.openFileOutput(TegraGuard.skinTempFile, Context.MODE_PRIVATE);
                    guard.fileOutput.write(guard.storedValue.getBytes());
                    guard.fileOutput.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                // Out-of-range input writes nothing to the nodes or the app's files.
                Toast.makeText(guard.getBaseContext(),
                        "Enter value between 40C and 90C for throttle and 75 to 90 for shutdown and for battery throttling 35 to 75",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Reached when any field isn't an integer, before any node is written.
            Toast.makeText(guard.getBaseContext(),
                    "Please enter values for all controls and for not supported sections enter 65",
                    Toast.LENGTH_LONG).show();
        }
    }
}
