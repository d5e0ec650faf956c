/*
 * Turns six seek bars on the Oom screen into lowmemorykiller minfree values. It writes them to the
 * kernel parameter through Shell.ShellExecutor.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

class MinFreeSaveListener implements OnClickListener {
	final Oom host;
	
	MinFreeSaveListener(Oom oom) {
		this.host = oom;
	}

	@Override
	public void onClick(View view) {

		// Each bar's progress is scaled by 256, so progress 12 gives 3072.
		final int minfree1 = host.minFreeBar0.getProgress() * 256;

		final int minfree2 = host.minFreeBar1.getProgress() * 256;

		final int minfree3 = host.minFreeBar2.getProgress() * 256;

		final int minfree4 = host.minFreeBar3.getProgress() * 256;

		final int minfree5 = host.minFreeBar4.getProgress() * 256;

		final int minfree6 = host.minFreeBar5.getProgress() * 256;

		final int[] minfreevalues = { minfree1, minfree2, minfree3, minfree4, minfree5, minfree6 };

		// The values are joined in bar order 0 to 5 with commas between them and no trailing
		// comma, for example 3072,4096 and so on.
		host.valueText = minfreevalues[0] + "";
		for (int i = 1; i < minfreevalues.length; i++) {
			host.valueText += "," + minfreevalues[i];
		}

		host.command = "echo " + host.valueText + " > /sys/module/lowmemorykiller/parameters/minfree";
		Shell.ShellExecutor.runCommand(host.command);

		// The same string is kept in the private file minFreeFile.
		try {
			host.minFreeOutput = host.openFileOutput(Oom.minFreeFile, Context.MODE_PRIVATE);
			host.minFreeOutput.write(host.valueText.getBytes());
			host.minFreeOutput.close();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
