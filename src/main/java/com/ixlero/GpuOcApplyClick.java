/*
 * On click, starts GpuOcApplyTask on a new thread, but only when the pll_c rate file exists;
 * otherwise nothing happens.
 */
package com.ixlero;

import android.view.View;

import java.io.File;

class GpuOcApplyClick implements View.OnClickListener {

	final GpuOc gpuOc;
	
	GpuOcApplyClick(GpuOc gpuOc) {
		this.gpuOc = gpuOc;
	}

	@Override
	public void onClick(View view) {
		File f = new File("/sys/kernel/debug/clock/pll_c/rate");
		if (f.exists()) {
			(new Thread(new GpuOcApplyTask(this))).start();
		}
	}
}
