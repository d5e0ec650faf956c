package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Records the apply-at-boot box in bootCoreFile. When enabled, it also copies the current kernel
 * core limit into coreCountFile.
 */
class CoreCountBootListener implements View.OnClickListener {

	final CoreCount coreCount;
	
	CoreCountBootListener(CoreCount cc){
		coreCount = cc;
	}
	
	public void onClick(View v) {
		if(coreCount.bootCheckBox.isChecked() == false){
			coreCount.value = "0";
			try {
				coreCount.stream = coreCount.openFileOutput(CoreCount.bootCoreFile, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close(); 
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		else if (coreCount.bootCheckBox.isChecked()){
			try {
				coreCount.value = "1";
				coreCount.stream = coreCount.openFileOutput(CoreCount.bootCoreFile, Context.MODE_PRIVATE);
				coreCount.stream.write(coreCount.value.getBytes());
				coreCount.stream.close();
				// When both interfaces exist, the tegra_hotplug value is written last and is the
				// one coreCountFile keeps. A failed write of the toggle file skips both copies, since
				// they share one try.
				File test = new File("/sys/kernel/tegra_mpdecision/conf/max_cpus");
				if(test.exists()) {
					coreCount.value = Shell.ShellExecutor.readFile("/sys/kernel/tegra_mpdecision/conf/max_cpus").trim();
				    coreCount.stream = coreCount.openFileOutput(CoreCount.coreCountFile, Context.MODE_PRIVATE);
				    coreCount.stream.write(coreCount.value.getBytes());
				    coreCount.stream.close(); 
				}
				
				test = new File("/sys/kernel/debug/tegra_hotplug/max_cpus");
				if(test.exists()) {
					coreCount.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_hotplug/max_cpus").trim();
					coreCount.stream = coreCount.openFileOutput(CoreCount.coreCountFile, Context.MODE_PRIVATE);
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
