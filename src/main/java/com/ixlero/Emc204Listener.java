/*
 * Each click starts a new Emc204Task on its own thread, which keeps that work off the UI thread.
 */
package com.ixlero;

import android.view.View;

class Emc204Listener implements View.OnClickListener {
	 
	final Bus bus;
	
	Emc204Listener(Bus bus) {
		this.bus = bus;
	}
	

		public void onClick(View view) {		
			new Thread (new Emc204Task(this)).start();
			
}}
