package com.ixlero;

import android.content.Context;

class RestoreThermaldTask implements Runnable {
	final ThermaldClickListener activity;

	RestoreThermaldTask(ThermaldClickListener inst) {
		activity = inst;
	}

	public void run() {

		// An exception in the remount, a chmod or a sleep skips both saving the status and
		// updating the label.
		try {
			// chmod commands give the system dir and thermald their usual
			// mode back, so thermald runs again; fail is in try/catch
			Shell.ShellExecutor.runCommand("mount -o remount,rw -t yaffs2 " + Shell.ShellExecutor.findLine("/system", "/proc/mounts").split(" ")[0]);

			Thread.sleep(1000);
			Shell.ShellExecutor.runCommand("chmod 755 /system");

			Thread.sleep(2000);
			Shell.ShellExecutor.runCommand("chmod 755 /system/bin/thermald");

			// Write thermald's off status to internal storage
			try {

				// "0" is saved as thermald's status whatever the chmod commands did.
				activity.extras.outputStream = activity.extras.openFileOutput(Extras.thermaldFile, Context.MODE_PRIVATE);

				activity.extras.outputStream.write("0".getBytes());

				activity.extras.outputStream.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Sets onscreen post complete text
			activity.extras.runOnUiThread(new ShowNoThanksRunnable(this));
		} catch (Exception e) {
		}

	}
}
