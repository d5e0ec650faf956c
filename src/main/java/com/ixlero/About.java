package com.ixlero;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About screen that every menu opens.
 */
public class About extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
