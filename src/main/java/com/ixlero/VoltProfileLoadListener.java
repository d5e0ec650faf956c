/*
 * Opens the profile-load screen by intent action with the extra Select set to "Load". VoltAction
 * finishes whether or not the launch succeeded.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class VoltProfileLoadListener implements View.OnClickListener {
	 
	final VoltAction action;
	
	VoltProfileLoadListener(VoltAction action) {
		this.action = action;
	}
	
	public void onClick(View view) {
		Intent intent = null;
		try {
		    intent = new Intent("com.ixlero.VOLTAGEPROFLOAD");
		    intent.putExtra("Select", "Load");
		    action.startActivity(intent);
    } catch (Exception e1) {
        e1.getMessage();
    }
		action.finish();
}}
