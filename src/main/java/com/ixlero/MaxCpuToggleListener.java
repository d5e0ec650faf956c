package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Records the max-CPU toggle in MAX_TOGGLE_FILE. When enabled, it also copies the current kernel
 * core limit into CORES_FILE.
 */
class MaxCpuToggleListener implements View.OnClickListener {

	final CoreCount coreCount;
	
	MaxCpuToggleListener(CoreCount cc){
		coreCount = cc;
	}
	
	public void onClick(View v) {
		if(coreCount.maxCpusBox.isChecked() == false){
			coreCount.value = "0";
			try {
				coreCount.stream = coreCount.openFileOutput(CoreCount.MAX_TOGGLE_FILE, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close(); 
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		else if (coreCount.maxCpusBox.isChecked()){
			try {
				coreCount.value = "1";
				coreCount.stream = coreCount.openFileOutput(CoreCount.MAX_TOGGLE_FILE, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close();
				// When both interfaces exist, the tegra_hotplug value is written last and is the
				// one CORES_FILE keeps. A failed write of the toggle file skips both copies, since
				// they share one try.
				File test = new File("/sys/kernel/tegra_mpdecision/conf/max_cpus");
				if(test.exists()) {
					coreCount.value = Shell.ShellExecutor.readFile("/sys/kernel/tegra_mpdecision/conf/max_cpus").trim();
				    coreCount.stream = coreCount.openFileOutput(CoreCount.CORES_FILE, Context.MODE_PRIVATE);
				    coreCount.stream.write(coreCount.value.getBytes());
				    coreCount.stream.close(); 
				}
				
				test = new File("/sys/kernel/debug/tegra_hotplug/max_cpus");
				if(test.exists()) {
					coreCount.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_hotplug/max_cpus").trim();
					coreCount.stream = coreCount.openFileOutput(CoreCount.CORES_FILE, Context.MODE_PRIVATE);
					coreCount.stream.write(coreCount.value.getBytes());
					coreCount.stream.close(); 
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}
}
