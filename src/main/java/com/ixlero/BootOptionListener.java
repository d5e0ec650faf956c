package com.ixlero;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import java.io.FileOutputStream;

/**
 * Saves a screen's boot option: "1" in its boot file while the box is ticked, else "0".
 */
class BootOptionListener implements View.OnClickListener {
	final Context context;
	final CheckBox box;
	final String fileName;

	BootOptionListener(Context context, CheckBox box, String fileName) {
		this.context = context;
		this.box = box;
		this.fileName = fileName;
	}

	@Override
	public void onClick(View v) {
		try (FileOutputStream out = context.openFileOutput(fileName, Context.MODE_PRIVATE)) {
			out.write((box.isChecked() ? "1" : "0").getBytes());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
