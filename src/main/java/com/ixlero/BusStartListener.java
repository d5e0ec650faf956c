package com.ixlero;

import android.view.View;

class BusStartListener implements View.OnClickListener {
	 
	final Bus bus;
	
	BusStartListener(Bus bus) {
		this.bus = bus;
	}
	

		/**
		 * Each click starts a new thread, so repeated clicks run tasks in parallel. The listener
		 * itself is passed so the task can reach bus.
		 */
		public void onClick(View view) {		
			new Thread (new BusWriteTask(this)).start();
			
}}
