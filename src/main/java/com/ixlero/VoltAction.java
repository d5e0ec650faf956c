/*
 * Shows a layout with three buttons and attaches to each a listener from the matching VoltProfile
 * class. Each listener is given this activity, and all the behaviour lives in those classes.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class VoltAction extends Activity {
	  Button saveButton;
	  Button loadButton;
	  Button deleteButton;
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.voltaction);
	    saveButton = (Button) findViewById(R.id.buttonva1);
	    loadButton = (Button) findViewById(R.id.buttonva2);
	    deleteButton = (Button) findViewById(R.id.buttonva3);
	    // Each listener is a new instance per onCreate, built with this activity as its context.
	    saveButton.setOnClickListener(new VoltProfileSaveListener(this)); 
	    loadButton.setOnClickListener(new VoltProfileLoadListener(this)); 
	    deleteButton.setOnClickListener(new VoltProfileDeleteListener(this)); 
	    
	  }
}
