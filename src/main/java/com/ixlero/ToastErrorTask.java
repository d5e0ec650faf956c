/*
 * Shows the apply task's caught exception message as a long toast, posted to the UI thread from
 * GpuOcApplyTask's outer catch.
 */
package com.ixlero;

import android.widget.Toast;

class ToastErrorTask implements Runnable {

	final GpuOcApplyTask applyTask;
	private final Exception error;
	
	ToastErrorTask(GpuOcApplyTask applyTask, Exception error) {
		this.applyTask = applyTask;
		this.error = error;
	}
	
	@Override
	public void run() {
		Toast.makeText(applyTask.applyClick.gpuOc.getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
