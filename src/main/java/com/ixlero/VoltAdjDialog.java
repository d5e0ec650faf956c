/*
 * Shows a dialog for the voltage step. It reads the step from a private file and shows it as the
 * input hint, then hands the button to a VoltApplyListener built with this activity.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class VoltAdjDialog extends Activity {
	  EditText voltageInput;
	  TextView currentVoltView;
	  Button stepButton;
	  /**
	   * Static, so the file name stays the same for every instance.
	   */
	  static String fileName = "VoltAdjinfo";
	  /**
	   * This default is kept if the file cannot be opened, but the hint is then not set, since
	   * setHint shares the read's try block.
	   */
	  String voltageStep = "25";
	  FileOutputStream outputStream;
	 
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.voltage_adj_dialog);
	    stepButton = (Button) findViewById(R.id.buttonvad1);
	   	voltageInput = (EditText) findViewById(R.id.edittextvad1);
	   	currentVoltView = (TextView) findViewById(R.id.textViewvad1);
	    
	   try {
	   		FileInputStream input = openFileInput(fileName);
	    	int length = input.available();
	    	byte[] buffer = new byte[length];
	    	// An empty file ends the loop at once, and the hint then shows the default "25".
	    	while (input.read(buffer) > 0)
	    	voltageStep = new String(buffer);
	    	input.close();
	    	voltageInput.setHint("Current Voltage step is " + voltageStep);
	   } catch (Exception e) {
	   		
	    }
	   stepButton.setOnClickListener(new VoltApplyListener(this)); 

	  }   
}
