/*
 * Shows the static legendccl layout, with no other behaviour.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;

public class LegendCcl extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
		setContentView(R.layout.legendccl);
	}
 
}
