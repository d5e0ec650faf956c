/*
 * Lets the user pick the memory bus (EMC) clock rate and shows the rate currently in effect. The
 * static applyRate runs a helper binary through the shell and waits. It then reads the resulting
 * rate back from the kernel debugfs clock node and stores it in the shared static emcRate and in
 * the private file named by infoFileName. onCreate first runs three gate checks that call finish()
 * when they fail. It then reads the same debugfs node to check the radio button matching the live
 * rate, restores the boot checkbox from the private boot file, and gives each widget a listener
 * object built with this activity.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

// Activity for choosing the EMC (memory bus) clock rate.

public class Bus extends Activity {
	
	Context baseContext = this;
	
	/**
	 * Private app file whose trimmed content "1" checks the boot checkbox in onCreate.
	 */
	static String bootFileName = "bootbus";
	/**
	 * Private app file that applyRate overwrites with the rate read back after each change.
	 */
	static String infoFileName = "infobus";
	
	/**
	 * Static so that the static applyRate and onCreate share one value; its initial text is
	 * replaced by the first read from the debugfs clock node.
	 */
	static String emcRate = "useful";
	
	TextView rateInfoView;
	RadioButton emc380Radio;
	RadioButton emc266Radio;
	RadioButton emc204Radio;
	CheckBox bootCheckBox;
	
	FileInputStream fileInput = null;
	/**
	 * Static because the static applyRate writes through it; a successful write closes it again at
	 * once.
	 */
	static FileOutputStream fileOutput = null;
	
	/**
	 * Shared by the check-file read and the boot-file read. A read that yields no bytes leaves the
	 * previous value, so an empty boot file read after a check file holding "850" keeps "850",
	 * which is not "1" and leaves the box unchecked.
	 */
	String fileContent = "5";
	
	/**
	 * Any exception aborts the remaining steps without notice, so a failing step leaves emcRate,
	 * infobus or both unchanged from before.
	 */
	static void applyRate(String rate, Context context) {
		try {
			// The rate is trimmed and appended after the fixed argument 15; for a rate of "
			// 266000000" the command ends in "tegraoc 15 266000000".
			Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 15 " + rate.trim());
			// Waits 800 ms after the change before reading the rate back from the kernel.
			Thread.sleep(800);
			// The stored value comes from the kernel node, not from the requested rate, so infobus
			// records what the clock reports after the change.
			emcRate = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/emc/rate").trim();				
			// MODE_PRIVATE replaces any earlier content of infobus, leaving only the newest rate.
			fileOutput = context.openFileOutput(infoFileName, Context.MODE_PRIVATE);
			fileOutput.write(emcRate.getBytes());
			fileOutput.close();
		} catch (Exception e) {
			
		}
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState){
			
		// The layout must be set before findViewById, otherwise the lookups below return null.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bus);
		
		rateInfoView = (TextView) findViewById(R.id.textViewb2);
		emc380Radio = (RadioButton) findViewById(R.id.radioButton1);
		emc266Radio = (RadioButton) findViewById(R.id.radioButton2);
		emc204Radio = (RadioButton) findViewById(R.id.radioButton3);
		// The widgets are kept in fields for the rate and boot-file checks further down and for
		// attaching listeners at the end.
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxb1);		
		
		// The comparison is always true, so the boot-time settings below are skipped.
		if (!("N/A" == "N/A")) {
			
			boolean continueBoot = false;
			try {
				String value = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try {
					FileInputStream stream = openFileInput(MainActivity.settingsFile);
					byte[] buffer = new byte[stream.available()];
					while (stream.read(buffer) != -1)
						value = new String(buffer);
					stream.close();
				} catch (Exception e) {
				}
				if (value.equals("1")) {
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					continueBoot = true;
				}
			} catch (Exception e) {
				
			}
			
			if (continueBoot) {
				
				String s = "test";
				boolean chownDone = false;
				try {
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1) {
								s = new String(buffer);
								stream.close();
								s = "echo " + s.trim() + " > /sys/modul";
								Shell.ShellExecutor.runCommand(s);
							}
						} catch (Exception e) {
						}
					}
					try {
						Thread.sleep(500);
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							Thread.sleep(4000);
							s = "ch4 /sys '" + s.trim() + "' > /sys&& echo '" + s.trim()
									+ "' > /sys/ke && echo '" + s.trim() + "' > /s";
							Shell.ShellExecutor.runCommand(s);
						} catch (Exception e) {
						}
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo '" + s.trim() + "' > /k/rate";
							Shell.ShellExecutor.runCommand(s);
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo " + s.trim() + " > /sys/devices";
							Shell.ShellExecutor.runCommand(s);
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo " + s.trim() + " > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand(s);
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo " + s.trim() + " > /sys/android_t";
							Shell.ShellExecutor.runCommand(s);
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							
							File debugFile = new File("/sys/kernel/debug/");
							debugFile.createNewFile();
							FileOutputStream output = new FileOutputStream(debugFile);
							OutputStreamWriter writer = new OutputStreamWriter(output);
							writer.append(s.trim());
							writer.close();
							output.close();
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						try {
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo " + s.trim() + " > /sys";
							Shell.ShellExecutor.runCommand(s);
							
							stream = openFileInput(MainActivity.settingsFile);
							buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								s = new String(buffer);
							stream.close();
							s = "echo " + s.trim() + " > /sys/devices/system";
							Shell.ShellExecutor.runCommand(s);
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
					}
					if (s.equals("1")) {
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						chownDone = true;
					}
				} catch (Exception e) {
					
				}
				
				if (chownDone) {
					
					boolean readOk = true;
					try {
						FileInputStream stream = openFileInput(MainActivity.settingsFile);
						byte[] buffer = new byte[stream.available()];
						while (stream.read(buffer) != -1)
							s = new String(buffer);
						stream.close();
					} catch (Exception e) {
						s = "test";
						readOk = false;
					}
					if (readOk) {
						try {
							Shell.ShellExecutor.runCommand("echo " + s.trim() + " > /sys/kernel/");
							String command = "echo 1 > /sys/module/cpu_tegra3/paho " + s.trim() + " > /us";
							Shell.ShellExecutor.runCommands(command.split("&&"));
							FileInputStream stream = openFileInput(MainActivity.settingsFile);
							byte[] buffer = new byte[stream.available()];
							while (stream.read(buffer) != -1)
								command = new String(buffer);
							stream.close();
							if (command.contains("1")) {
								Shell.ShellExecutor.runCommand("echo " + s.trim() + " > /sys/kernels");
								Shell.ShellExecutor.runCommands(("echo 0  " + s.trim() + " > /sys/kepus").split("&&"));
							}
						} catch (Exception e) {
						}
					}
					
					try {
						if (s.trim().equals("1"))
							Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
						if (s.trim().equals("2"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
						if (s.trim().equals("3"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
						if (s.trim().equals("4"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
					} catch (Exception e) {
					}
				}
			}
		}
		
		// Three gate checks follow. finish() only schedules the activity to close and does not
		// return, so the rest of onCreate still runs after a failed check.
		try {
			try {	
				// The buffer is sized from available(), so the whole small file is read in one
				// call; a missing file throws, the trace is printed, and the activity is not
				// closed by this check.
				fileInput = openFileInput(MainActivity.checkFile); 
				byte[] buffer = new byte[fileInput.available()]; 
					
				while (fileInput.read(buffer) > 0)  
					fileContent = (new String(buffer));
				fileInput.close();
				
				// For content "850\n" the trimmed text matches and the activity stays open; any
				// other content closes it.
				if (!fileContent.trim().equals("850"))
					finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// Closes the activity when the app's shared preferences directory does not exist.
				if (!new File("/data/data/com.ixlero/shared_prefs").exists())
					finish();
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			
			try {
				// Closes the activity unless this static value equals 1; any exception while
				// reading it also closes it.
				if (com.a.a.a.a.x.a != 1)
					finish();
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		} catch (Exception e) {
			// Catches whatever escapes the inner handlers and closes the activity.
			finish();
		}
                
                // Without the debugfs clock node no radio button is checked, and emcRate keeps
                // whatever value it already held.
                if(new File("/sys/kernel/debug/clock/emc/rate").exists()){
                    emcRate = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/emc/rate");
                    
                    // Matching is by substring of the raw rate in Hz: "266000000" contains "266"
                    // and checks the 266 button, while "204000000" checks the 204 button.
                    if(emcRate.trim().contains("266"))
			emc266Radio.setChecked(true);
		
		if(emcRate.trim().contains("204"))
			emc204Radio.setChecked(true);
			
		// 380000000 or more: a rate of 380000000 or 400000000 checks the 380 button.
		if(Integer.valueOf(emcRate.trim()) >= 380000000)
			emc380Radio.setChecked(true);
                    
                }
		
		try {
				
			// The boot file is read the same way as the check file; a missing file throws, the
			// trace is printed, and the checkbox keeps its layout default.
			fileInput = openFileInput(bootFileName); 
			int readBytes; 
			byte[] buffer = new byte[fileInput.available()]; 
					
			while ((readBytes = fileInput.read(buffer)) > 0)  
				fileContent = (new String(buffer));
			fileInput.close(); 
				
				// Only the exact trimmed content "1" checks the box; any other content leaves it
				// as the layout set it.
				if(fileContent.trim().equals("1"))
					bootCheckBox.setChecked(true);
				
		} catch (Exception e) {e.printStackTrace(); }
			
		// radio button and checkbox listeners
		
		emc380Radio.setOnClickListener(new Emc380Listener(this));
		
                        emc266Radio.setOnClickListener(new Emc266Listener(this));
		
			emc204Radio.setOnClickListener(new Emc204Listener(this));
                        
            bootCheckBox.setOnClickListener(new BusBootListener(this));
			
		
	}
	
}
