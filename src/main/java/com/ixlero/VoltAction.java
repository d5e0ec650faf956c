package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

public class VoltAction extends Activity {
	  Button voltButton1;
	  Button voltButton2;
	  Button voltButton3;
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.voltaction);
	    voltButton1 = (Button) findViewById(R.id.buttonva1);
	    voltButton2 = (Button) findViewById(R.id.buttonva2);
	    voltButton3 = (Button) findViewById(R.id.buttonva3);
	    // Each of the three buttons gets its own listener bound to this activity. The layout must
	    // define buttonva1 to buttonva3, or setOnClickListener throws.
	    voltButton1.setOnClickListener(new VoltOptionOneListener(this)); 
	    voltButton2.setOnClickListener(new VoltOptionTwoListener(this)); 
	    voltButton3.setOnClickListener(new VoltOptionThreeListener(this)); 
	    
	  }
}
