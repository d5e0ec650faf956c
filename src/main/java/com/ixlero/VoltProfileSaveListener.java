/*
 * Opens the profile-save screen by intent action. VoltAction finishes only if startActivity
 * returns without throwing; otherwise it stays open.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class VoltProfileSaveListener implements View.OnClickListener {
	 
	final VoltAction action;
	
	VoltProfileSaveListener(VoltAction action) {
		this.action = action;
	}
	
	public void onClick(View view) {
		Intent intent = null;
		try {
			    intent = new Intent("com.ixlero.VOLTAGEPROFSAVE");
			    action.startActivity(intent);
			    action.finish();
		} catch (Exception e1) {
			e1.getMessage();
		}
}}
