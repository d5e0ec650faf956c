/*
 * Each click starts FpsLimitWriteTask on a new thread, off the UI thread.
 */
package com.ixlero;

import android.view.View;

class FpsApplyClick implements View.OnClickListener {
	
	final Fps fps;
	
	FpsApplyClick(Fps fps) {
		this.fps = fps;
	}
	
	@Override
	public void onClick(View view) {
		(new Thread(new FpsLimitWriteTask(this))).start();
	}
}
