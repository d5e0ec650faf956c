/*
 * Runs on the UI thread after GpuOcApplyTask finishes, reading the 3d and then the 2d clock rate
 * and showing each in its label in Mhz; a failed read or a too-short value ends the run silently,
 * leaving the remaining labels as they were.
 */
package com.ixlero;

class GpuClockRefreshTask implements Runnable {
	
	final GpuOcApplyTask applyTask;
	
	GpuClockRefreshTask(GpuOcApplyTask applyTask) {
		this.applyTask = applyTask;
	}
	
	@Override
	public void run() {
		try {
			applyTask.applyClick.gpuOc.rateText = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/rate")
					.trim();
			// Keeps the leading digits: a 9-character rate such as 520000000 shows as 520Mhz, and
			// any other length keeps two, so 50000000 shows as 50Mhz.
			if (applyTask.applyClick.gpuOc.rateText.length() == 9) {
				applyTask.applyClick.gpuOc.gpu3dRateView.setText(applyTask.applyClick.gpuOc.rateText
						.substring(0, 3) + "Mhz");
			} else {
				applyTask.applyClick.gpuOc.gpu3dRateView.setText(applyTask.applyClick.gpuOc.rateText
						.substring(0, 2) + "Mhz");
			}

			applyTask.applyClick.gpuOc.rateText = Shell.ShellExecutor
					.readFile("/sys/kernel/debug/clock/2d/rate").trim();
			if (applyTask.applyClick.gpuOc.rateText.length() == 9) {
				applyTask.applyClick.gpuOc.gpu2dRateView.setText(applyTask.applyClick.gpuOc.rateText
						.substring(0, 3) + "Mhz");
			} else {
				applyTask.applyClick.gpuOc.gpu2dRateView.setText(applyTask.applyClick.gpuOc.rateText
						.substring(0, 2) + "Mhz");
			}
		} catch (Exception ex) {
		}
	}
}
