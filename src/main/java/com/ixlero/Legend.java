/*
 * Shows the static legend layout, with no other behaviour.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;

public class Legend extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.legend);
	}
 
}
