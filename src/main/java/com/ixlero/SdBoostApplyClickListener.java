/*
 * Applies the SD card tuning entered in SdBoost. A valid read-ahead number is written to every
 * path in readAheadPaths through the shell and saved to a private file. The chosen I/O scheduler
 * is then set, read back from sysfs, shown on screen and saved to a second file. Nothing happens
 * when the input is not a number or is out of range.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class SdBoostApplyClickListener implements View.OnClickListener {

    final SdBoost boost;

    SdBoostApplyClickListener(SdBoost activity) {
        this.boost = activity;
    }

    @Override
    public void onClick(View v) {
        int i;
        int read_ahead_value;
        String input = boost.inputField.getText().toString().trim();
        try {
            // Non-numeric input throws NumberFormatException, which the empty catch swallows, so
            // the click does nothing.
            read_ahead_value = Integer.valueOf(input);
            // Accepts values from 129 up to 999999999; 128 itself is rejected.
            if (read_ahead_value <= 999999999 && read_ahead_value > 128) {
                String execCommands = "";
                for (i = 0; i < SdBoost.readAheadPaths.length; i++) {

                    // Each command is prepended, so for paths a and b the text is "echo v >
                    // b\necho v > a\n". split drops the trailing empty piece, which leaves two
                    // commands.
                    execCommands =
                            "echo " + input + " > "
                                    + SdBoost.readAheadPaths[i] + "\n"
                                    + execCommands;
                }
                Shell.ShellExecutor.runCommands(execCommands
                        .split("\n"));
                boost.readAheadValue.setText(input);
                boost.outputStream = boost.openFileOutput(
                        SdBoost.infoFileName, Context.MODE_PRIVATE);
                boost.outputStream.write(input.getBytes());
                boost.outputStream.close();
                boost.storedValue = "chmod 666 /sys/block/mmcblk0/queue/scheduler && echo "
                        + boost.schedulerChoices[boost.selectedIndex].trim()
                        + " > /sys/block/mmcblk0/queue/scheduler";
                Shell.ShellExecutor.runCommand(boost.storedValue);
                boost.storedValue = Shell.ShellExecutor
                        .readFile("/sys/block/mmcblk0/queue/scheduler");
                SdBoost.schedulerOptions = boost.storedValue.split(" ");
                for (i = 0; i < SdBoost.schedulerOptions.length; i++) {
                    // the active scheduler is shown in brackets
                    if (SdBoost.schedulerOptions[i].contains("[")) {
                        // Tokens come from splitting on single spaces, and substring strips the
                        // first and last character, so "[deadline]" becomes "deadline".
                        boost.schedulerCurrent = SdBoost.schedulerOptions[i].substring(
                                1,
                                SdBoost.schedulerOptions[i].length() - 1)
                                .trim();
                    }
                    // This runs on every iteration and shows the last bracketed value found so
                    // far.
                    boost.schedulerValue.setText(boost.schedulerCurrent);
                }
                boost.outputStream = boost
                        .openFileOutput(SdBoost.infoFileName1, Context.MODE_PRIVATE);
                boost.outputStream.write(boost.schedulerCurrent.getBytes());
                boost.outputStream.close();
            }
        } catch (Exception e) {
        }
    }
}
