/*
 * Opens the profile-load screen by intent action with the extra Select set to "Delete". VoltAction
 * finishes whether or not the launch succeeded.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class VoltProfileDeleteListener implements View.OnClickListener {
	 
	final VoltAction action;
	
	VoltProfileDeleteListener(VoltAction action) {
		this.action = action;
	}
	
	public void onClick(View view) {
		Intent intent = null;
		try {
		    intent = new Intent("com.ixlero.VOLTAGEPROFLOAD");
		    intent.putExtra("Select", "Delete");
		    action.startActivity(intent);
    } catch (Exception e) {
        e.getMessage();
    }
		action.finish();
}}
