/*
 * Saves the boot checkbox state as a single "1" or "0" in the private file GpuOc.bootFileName,
 * keeping the same value in gpuOc.value.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;

class GpuOcBootListener implements View.OnClickListener {
	
	final GpuOc gpuOc;
	
	GpuOcBootListener(GpuOc gpuOc) {
		this.gpuOc = gpuOc;
	}
	
	@Override
	public void onClick(View view) {
		if (gpuOc.bootCheckBox.isChecked()) {
			// gpuOc.value is set before the write, so it changes even if opening or writing the
			// file fails.
			gpuOc.value = "1";
			try {
				// MODE_PRIVATE replaces the old contents, so the file holds only that one
				// character.
				gpuOc.outputStream = gpuOc
						.openFileOutput(GpuOc.bootFileName,
								Context.MODE_PRIVATE);
				gpuOc.outputStream.write(gpuOc.value.getBytes());
				gpuOc.outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			gpuOc.value = "0";
			try {
				gpuOc.outputStream = gpuOc
						.openFileOutput(GpuOc.bootFileName,
								Context.MODE_PRIVATE);
				gpuOc.outputStream.write(gpuOc.value.getBytes());
				gpuOc.outputStream.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
