/*
 * Checks the step typed in the adjust dialog. Blank or non-numeric text is refused with a toast. A
 * value from 1 to 50 is saved to the dialog's file, copied into Voltage.voltage and the step
 * button, and the dialog closes. Any other value only shows a message.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

class VoltApplyListener implements View.OnClickListener {		
	
	final VoltAdjDialog dialog;
	
	VoltApplyListener(VoltAdjDialog dialog) {
		this.dialog = dialog;
	}

	public void onClick(View v) {
		// toString never yields null here, so only the empty check stops blank input. Text that is
		// not a whole number is refused with a message, and nothing is saved.
		if (!dialog.voltageInput.getText().toString().equals(null) && !dialog.voltageInput.getText().toString().equals("")){
		int step;
		try {
			// Whitespace is trimmed before parsing, so " 25 " gives 25. Input of only spaces
			// passes the blank check but fails to parse, so it gets the whole-number message.
			step = Integer.valueOf(dialog.voltageInput.getText().toString().trim());
		} catch (NumberFormatException e) {
			Toast.makeText(dialog.getApplicationContext(), "Voltage Step must be a whole number", Toast.LENGTH_LONG).show();
			return;
		}
	
		// The range is 1 to 50 inclusive. 25 is saved as the text "25", while 60 or -5 both get
		// the "more than 50" message.
		if (step < 51 && step > 0 ) {
		try {
			dialog.outputStream = dialog.openFileOutput(VoltAdjDialog.fileName, Context.MODE_PRIVATE);
			dialog.outputStream.write(String.valueOf(step).getBytes());
			dialog.outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		 
		// Applied even if the file write failed, so the step holds for this session but may not be
		// stored.
		Voltage.voltage = step;
		Voltage.stepButton.setText(String.valueOf(step));
        dialog.finish();} else if  (step != 0) {
			Toast.makeText(dialog.getApplicationContext(), "More than 50 is not a good choice for a single voltage step", Toast.LENGTH_LONG).show();
	    } else if (step == 0) {
			Toast.makeText(dialog.getApplicationContext(), "0 as a Voltage Step is not allowed", Toast.LENGTH_LONG).show();
	    }} else {
	    	Toast.makeText(dialog.getApplicationContext(), "Voltage Step cannot be blank!", Toast.LENGTH_LONG).show();
	    	}
}}
