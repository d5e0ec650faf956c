/*
 * Shows the static legende layout, with no other behaviour.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;

public class Legende extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.legende);
	}
 
}
