/*
 * Shows the static legendoom layout, with no other behaviour.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;

public class LegendOom extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.legendoom);
	}
 
}
