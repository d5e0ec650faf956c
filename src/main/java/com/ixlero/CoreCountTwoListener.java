/*
 * Limits the device to two active CPU cores when its view is clicked, by sending root shell
 * commands through Shell.ShellExecutor to the Tegra mpdecision and hotplug entries under /sys.
 * Each step first builds its text in the shared CoreCount.command field and then runs it. The
 * choice "2" is saved to the activity's private core-count file. When minCoresBox is ticked, the
 * same count is also applied as the minimum and the online states are written again.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

class CoreCountTwoListener implements View.OnClickListener {

    final CoreCount countActivity;

    CoreCountTwoListener(CoreCount coreCount) {
        countActivity = coreCount;
    }

    @Override
    public void onClick(View v) {
        // Runs the helper binary in the app's files directory with fixed arguments before any core
        // limit is written.
        Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 01 01");

        // <MIN_MAX>
        countActivity.command = "echo 2 > /sys/kernel/tegra_mpdecision/conf/max_cpus";
        Shell.ShellExecutor.runCommand(countActivity.command);

        countActivity.command = "echo 1 > "
                + "/sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod"
                + " 664 /sys/kernel/debug/tegra_hotplug/max_cpus&&echo 2"
                + " > /sys/kernel/debug/tegra_hotplug/max_cpus";
        // Splitting on "&&" gives three separate commands: set auto_hotplug to 1, chmod the
        // max_cpus entry, then write 2 to it. The chmod comes before the write to that same file.
        Shell.ShellExecutor.runCommands(countActivity.command.split("&&"));

        // <OFF_ON>
        countActivity.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > "
                + "/sys/devices/system/cpu/cpu2/online&&echo 0 > "
                + "/sys/devices/system/cpu/cpu3/online";
        // Brings cpu1 online and takes cpu2 and cpu3 offline; cpu0 is not touched.
        Shell.ShellExecutor.runCommands(countActivity.command.split("&&"));

        // <SAVE>
        countActivity.coreValue = "2";
        try {
            // MODE_PRIVATE replaces any count saved earlier, so the file holds just "2". If this
            // fails, the error is printed and the remaining steps still run.
            countActivity.fileOutput = countActivity
                    .openFileOutput(CoreCount.coreCountFile, Context.MODE_PRIVATE);
            countActivity.fileOutput.write((countActivity.coreValue).getBytes()); countActivity.fileOutput.close();
        } catch (Exception e) { e.printStackTrace(); }

        // This runs after the save, so the stored value is the same whether or not the minimum is
        // also set.
        if (countActivity.minCoresBox.isChecked()) {
            // <MIN_MAX>
            countActivity.command = "echo 2 > /sys/kernel/tegra_mpdecision/conf/min_cpus";
            Shell.ShellExecutor.runCommand(countActivity.command);

            countActivity.command = "echo 0 > "
                    + "/sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod"
                    + " 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo '2'"
                    + " > /sys/kernel/debug/tegra_hotplug/min_cpus";
            // Unlike the maximum step, this one writes 0 to auto_hotplug before writing min_cpus.
            Shell.ShellExecutor.runCommands(countActivity.command.split("&&"));

            // <OFF_ON>
            countActivity.command = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > "
                    + "/sys/devices/system/cpu/cpu2/online&&echo 0 > "
                    + "/sys/devices/system/cpu/cpu3/online";
            Shell.ShellExecutor.runCommands(countActivity.command.split("&&"));
        }
    }
}
