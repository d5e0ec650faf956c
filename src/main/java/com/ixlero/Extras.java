/*
 * Builds a settings screen for kernel and display extras and restores its controls from saved and
 * live values. onCreate binds the views, may close the screen after three checks, then sets each
 * check box and radio button from small private app files and from sysfs nodes read through
 * Shell.ShellExecutor, greying out labels whose node is absent. Finally it hands this activity to
 * one listener object per control, and those listeners handle later changes. Every private file
 * read goes through the shared inputStream and fileText fields, so each read overwrites the value
 * left by the one before. The options menu opens two other screens by intent action.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.List;

import com.a.a.a.a.x;

public class Extras extends Activity {
	/**
	 * Labels for the options; several are greyed out with Color.rgb(150, 150, 150) in onCreate
	 * when the device lacks the matching node or binary.
	 */
	TextView smartDimmerLabel, fastChargeLabel, sweepLabel, pwmRateLabel, brightnessText, loadMonitorLabel, thermalLabel, daemonsLabel;
	CheckBox smartDimmerBox, fastChargeBox, sweepBox, bootBox, backlightBox, loadMonitorBox, thermaldBox, stopDaemonsBox;
	SeekBar brightnessBar;
	/**
	 * The first three radio buttons mirror the PWM clock rate read from sysfs, and the last two
	 * mirror the chip name saved in chipFile.
	 */
	RadioButton pwm32768Radio, pwm4370Radio, pwm497Radio,  tegra3Radio, tegra4Radio;
	/**
	 * One stream field is reused by every private file read in onCreate, each time reassigned by
	 * openFileInput and closed after its loop.
	 */
	FileInputStream inputStream=null;
	FileOutputStream outputStream=null;
	/**
	 * Holds the text of the most recent read. The read loops below use read(...) > 0, so an empty
	 * file leaves the previous value in place; for example, an empty info file keeps the initial
	 * "5".
	 */
	String fileText="5";
	
	/**
	 * Names of private app files, each opened with openFileInput and compared after trim(); "1"
	 * means the option is on, while chipFile holds a chip name such as "tegra4".
	 */
	static String smartDimmerFile = "infoextras1", fastChargeFile = "infoextras2", sweep2WakeFile = "infoextras3", backlightFile = "infoextras4", pwmRateFile = "infoextras5", thermaldFile = "infoextras6"; 
	static String loadMonitorFile = "infoextras7", stopDaemonsFile = "infoextras8", chipFile = "infoextras9";
	/**
	 * Holds "1" when the apply-at-boot check box should start checked.
	 */
	static String bootExtrasFile = "bootextras"; 
	String flagValue;
	
        /**
         * Steps run in a fixed order: bind views, then the closing checks, then restore state from
         * files and sysfs, then attach listeners. Restoring must follow binding because it calls
         * setChecked and setText on the bound views.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// findViewById resolves ids only against this layout, so it must be set before any lookup
		// below or the lookups return null.
		setContentView(R.layout.extras);
		smartDimmerLabel = (TextView)findViewById(R.id.textViewe1);
		fastChargeLabel = (TextView)findViewById(R.id.textViewe2);
		sweepLabel = (TextView)findViewById(R.id.textViewe3);
		pwmRateLabel = (TextView)findViewById(R.id.textViewe4);
		brightnessText = (TextView)findViewById(R.id.textViewe6);
		loadMonitorLabel = (TextView)findViewById(R.id.textViewe7);
		thermalLabel = (TextView)findViewById(R.id.textViewe8);
		daemonsLabel = (TextView)findViewById(R.id.textViewe9);
		
		smartDimmerBox = (CheckBox)findViewById(R.id.checkBoxe1);
		fastChargeBox = (CheckBox)findViewById(R.id.checkBoxe2);
		sweepBox = (CheckBox)findViewById(R.id.checkBoxe3);
		bootBox = (CheckBox)findViewById(R.id.checkBoxe4);
		backlightBox = (CheckBox)findViewById(R.id.checkBoxe5);
		loadMonitorBox = (CheckBox)findViewById(R.id.checkBoxe6);
		thermaldBox = (CheckBox)findViewById(R.id.checkBoxe8);
		stopDaemonsBox = (CheckBox)findViewById(R.id.checkBoxe9);
		
		pwm32768Radio = (RadioButton)findViewById(R.id.radioButton1);
		pwm4370Radio = (RadioButton)findViewById(R.id.radioButton2);
		pwm497Radio = (RadioButton)findViewById(R.id.radioButton3);
		tegra3Radio = (RadioButton)findViewById(R.id.radioButton4);
		tegra4Radio = (RadioButton)findViewById(R.id.radioButton5);
		
		brightnessBar = (SeekBar)findViewById(R.id.seekBare1);

	// The outer catch swallows every exception from this block, so a failure here never stops the
	// rest of onCreate.
	try {
		// identical literals, so this block never runs
		if ("N/A" != "N/A") {
		Shell.ShellExecutor.runCommand("echo");
		
		String mkdirKed = "ch /sys/dfreq";
		// Splitting on "&&" turns a chained string into separate commands for runCommands; a
		// string with no "&&" becomes a one-element array.
		List<String> args6 = Arrays.asList(mkdirKed.split("&&"));
		String [] params6 = new String[args6.size ()];
		params6 = args6.toArray (params6);
		Shell.ShellExecutor.runCommands(params6);
		
		String chKed = "chdvfs";
		List<String> args7 = Arrays.asList(chKed.split("&&"));
		String [] params7 = new String[args7.size ()];
		params7 = args7.toArray (params7);
		Shell.ShellExecutor.runCommands(params7);
		
		String text6 = "test";
			
			try {
				inputStream = openFileInput(MainActivity.bootFlagFileName);
				// available() sizes the buffer to the file length, so one read fills it and the
				// loop keeps the whole text; if the file cannot be opened, text6 keeps "test".
				byte[] buffer6 = new byte[inputStream.available()];
				while (inputStream.read(buffer6)!=-1) {
					text6 = new String(buffer6);
				}
				inputStream.close();
			} catch (Exception e) {};
			
		// Compares without trim(), so the flag file must hold exactly "1", with no trailing
		// newline, for this branch to run.
		if (text6.equals("1")) {
			// Sleeps the calling thread, which during onCreate is the main thread, for 15000 ms.
			try {Thread.sleep(15000);} catch (InterruptedException e) {e.printStackTrace();}	
			String text7 = "test";
	
				try {
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer7 = new byte[inputStream.available()];
					while (inputStream.read(buffer7)!=-1) {
						text7 = new String(buffer7);
					}
					inputStream.close();
				} catch (Exception e) {};
				
				if (text7.equals("1")) {
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer2 = new byte[inputStream.available()];
						while (inputStream.read(buffer2)!=-1) {
							text7 = new String(buffer2);
						}
						inputStream.close();
					} catch (Exception e) {};
				}
				
				try {
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer7 = new byte[inputStream.available()];
					while (inputStream.read(buffer7)!=-1) {
						text7 = new String(buffer7);
					}
					inputStream.close();
				} catch (Exception e) {};
				
				if (text7.equals("1")) {
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer8 = new byte[inputStream.available()];
						while (inputStream.read(buffer8)!=-1) {
							text7 = new String(buffer8);
							inputStream.close();
							
							// The trimmed flag text becomes the value echoed by the shell command.
							text7 = "echo "+text7.trim()+" > /sys/modul";
							Shell.ShellExecutor.runCommand(text7);
						}
					} catch (Exception e) {};
				}
				
				try {
					Thread.sleep(500);
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer7 = new byte[inputStream.available()];
					while (inputStream.read(buffer7)!=-1) {
						text7 = new String(buffer7);
					}
					inputStream.close();
				} catch (Exception e) {};
				
				if (text7.equals("1")) {
					Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer9 = new byte[inputStream.available()];
						while (inputStream.read(buffer9)!=-1) {
							text7 = new String(buffer9);
						}
						inputStream.close();
						
						Thread.sleep(4000);
						
						// Three echo commands are joined with "&&" into one string and passed
						// whole to runCommand, not split into an array.
						text7 = "ch4 /sys '"+text7.trim()+"' > /sys&& echo '"+text7.trim()+"' > /sys/ke && echo '"+text7.trim()+"' > /s";
						Shell.ShellExecutor.runCommand(text7);
					} catch (Exception e) {};
					
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer10 = new byte[inputStream.available()];
						while (inputStream.read(buffer10)!=-1) {
							text7 = new String(buffer10);
						}
						inputStream.close();
						
						text7 = "echo '"+text7.trim()+"' > /k/rate";
						Shell.ShellExecutor.runCommand(text7);	
					} catch (Exception e) {};
				}

				try {
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer10 = new byte[inputStream.available()];
					while (inputStream.read(buffer10)!=-1) {
						text7 = new String(buffer10);
					}
					inputStream.close();
				} catch (Exception e) {};
				
				if (text7.equals("1")) {
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer11 = new byte[inputStream.available()];
						while (inputStream.read(buffer11)!=-1) {
							text7 = new String(buffer11);
						}
						inputStream.close();
						
						text7 = "echo "+text7.trim()+" > /sys/devices";
						Shell.ShellExecutor.runCommand(text7);

						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer22 = new byte[inputStream.available()];
						while (inputStream.read(buffer22)!=-1) {
							text7 = new String(buffer22);
						}
						inputStream.close();
						
						text7 = "echo "+text7.trim()+" > /sys/devices/platfor";
						Shell.ShellExecutor.runCommand(text7);
						
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer29 = new byte[inputStream.available()];
						while (inputStream.read(buffer29)!=-1) {
							text7 = new String(buffer29);
						}
						inputStream.close();
						
						text7 = "echo "+text7.trim()+" > /sys/android_t";
						Shell.ShellExecutor.runCommand(text7);	
						
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer31 = new byte[inputStream.available()];
						while (inputStream.read(buffer31)!=-1) {
							text7 = new String(buffer31);
						}
						inputStream.close();
						
						// Writes the trimmed flag text into this path by creating the file, then
						// writing through an OutputStreamWriter.
						File pwmp = new File("/sys/kernel/debug/");				
						pwmp.createNewFile();
						
						FileOutputStream fop = new FileOutputStream(pwmp);
						OutputStreamWriter outputStreamWriter = new OutputStreamWriter(fop);
						outputStreamWriter.append(text7.trim());
						outputStreamWriter.close();
						fop.close();
					} catch (Exception e) {};
				}
				
				try {
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer11 = new byte[inputStream.available()];
					while (inputStream.read(buffer11)!=-1) {
						text7 = new String(buffer11);
					}
					inputStream.close();
				} catch (Exception e) {};

				if (text7.equals("1")) {
					try {
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer12 = new byte[inputStream.available()];
						while (inputStream.read(buffer12)!=-1) {
							text7 = new String(buffer12);
						}
						inputStream.close();
					
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer13 = new byte[inputStream.available()];
						while (inputStream.read(buffer13)!=-1) {
							text7 = new String(buffer13);
						}
						inputStream.close();
					
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer14 = new byte[inputStream.available()];
						while (inputStream.read(buffer14)!=-1) {
							text7 = new String(buffer14);
						}
						inputStream.close();
						
						text7 = "echo "+text7.trim()+" > /sys";
						Shell.ShellExecutor.runCommand(text7);	
						
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] buffer33 = new byte[inputStream.available()];
						while (inputStream.read(buffer33)!=-1) {
							text7 = new String(buffer33);
						}
						inputStream.close();
						
						text7 = "echo "+text7.trim()+" > /sys/devices/system";
						Shell.ShellExecutor.runCommand(text7);
					} catch (Exception e) {};
				}
				
				try {
					inputStream = openFileInput(MainActivity.bootFlagFileName);
					byte[] buffer33 = new byte[inputStream.available()];
					while (inputStream.read(buffer33)!=-1) {
						text7 = new String(buffer33);
					}
					inputStream.close();
				} catch (Exception e) {};	

				if (text7.equals("1")) {
					// Splits into two chown commands, which run in order through runCommands.
					String chowFlag = "chown 0.0online&&chown 0.0 /sys/devicd";
					List<String> args2 = Arrays.asList(chowFlag.split("&&"));
					String [] params2 = new String[args2.size ()];
					params2 = args2.toArray (params2);
					Shell.ShellExecutor.runCommands(params2);
						
						// the commands below only run when the flag file could be read
						try {
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] buffer34 = new byte[inputStream.available()];
							while (inputStream.read(buffer34)!=-1) {
							text7 = new String(buffer34);
							}
							inputStream.close();
						
							try {
								String writeFlag = "echo "+text7.trim()+" > /sys/kernel/";
								Shell.ShellExecutor.runCommand(writeFlag);

								String unhotplug = "echo 1 > /sys/module/cpu_tegra3/paho "+text7.trim()+" > /us";
								List<String> argsX = Arrays.asList(unhotplug.split("&&"));
								String [] paramsX = new String[argsX.size ()];
								paramsX = argsX.toArray (paramsX);
								Shell.ShellExecutor.runCommands(paramsX);
								
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] buffer35 = new byte[inputStream.available()];
								while (inputStream.read(buffer35)!=-1) {
									unhotplug = new String(buffer35);
								}
								inputStream.close();
								
								// Uses contains rather than equals, so a text such as "1\n" or
								// "10" also passes this test.
								if(unhotplug.contains("1")) {
									String writeFlag2 = "echo "+text7.trim()+" > /sys/kernels";
									Shell.ShellExecutor.runCommand(writeFlag2);							
								
									unhotplug = "echo 0  "+text7.trim()+" > /sys/kepus";
									List<String> args3 = Arrays.asList(unhotplug.split("&&"));
									String [] params3 = new String[args3.size ()];
									params3 = args3.toArray (params3);
									Shell.ShellExecutor.runCommands(params3);	
								}
							} catch (Exception e) {};
						} catch (Exception e) {
							// On a failed read text7 is reset to "test", so none of the "1" to "4"
							// branches below match and no command runs.
							text7 = "test";
						}
						
                                 try {
                                  // The trimmed flag value picks at most one of four commands:
                                  // "1", "2", "3" or "4" each run their own echo, and any other
                                  // value runs none.
                                  if(text7.trim().equals("1")) {
					String unhotplug2 = "echo 0 > /sys/";
					List<String> args5 = Arrays.asList(unhotplug2.split("&&"));
					String [] params5 = new String[args5.size ()];
					params5 = args5.toArray (params5);
					Shell.ShellExecutor.runCommands(params5);
					}
				        if(text7.trim().equals("2")) {
					String unhotplug2 = "echo 1 > /sys/deve";
					List<String> args5 = Arrays.asList(unhotplug2.split("&&"));
					String [] params5 = new String[args5.size ()];
					params5 = args5.toArray (params5);
					Shell.ShellExecutor.runCommands(params5);
					}
				        if(text7.trim().equals("3")) {
					String unhotplug2 = "echo 1 > /sys/devices/syst";
					List<String> args5 = Arrays.asList(unhotplug2.split("&&"));
					String [] params5 = new String[args5.size ()];
					params5 = args5.toArray (params5);
					Shell.ShellExecutor.runCommands(params5);
					}
	
                                    if(text7.trim().equals("4")) {
					String unhotplug2 = "echo 1 > /sys/devices/sy";
					List<String> args5 = Arrays.asList(unhotplug2.split("&&"));
					String [] params5 = new String[args5.size ()];
					params5 = args5.toArray (params5);
					Shell.ShellExecutor.runCommands(params5);
				
					}
				} catch (Exception e) {};
			}
		}
	}
} catch (Exception e1) {};
	
	// close unless the info file holds 850, the shared prefs exist and the state is valid
	try {
		inputStream = openFileInput(MainActivity.infoFileName);
		byte[] buffer2 = new byte[inputStream.available()];
		// If the info file is empty, fileText stays "5", which does not equal "850", so the screen
		// closes.
		while (inputStream.read(buffer2)> 0) {
			fileText = new String(buffer2);
		}
		inputStream.close();
		if(!fileText.trim().equals("850")) {
			// finish() only asks for the activity to close, so onCreate keeps running through the
			// restore and listener steps below.
			finish();
		}
	} catch (Exception e1) {e1.printStackTrace();}
	
	
	try {
		// The shared_prefs path is hard-coded to this package's data directory; an exception from
		// the check also closes the screen.
		File f0 = new File("/data/data/com.ixlero/shared_prefs");
		if (!f0.exists()) {finish();};
	} catch (Exception e2) {e2.printStackTrace(); finish();}
	
	try {
		// Any exception thrown while making this comparison also closes the screen.
		if (x.a!=1) {finish();};
	} catch (Exception e3) {e3.printStackTrace(); finish();}

	
	
	// restore saved options
	try {
		inputStream = openFileInput(thermaldFile);
		byte[] buffer2 = new byte[inputStream.available()];
		while (inputStream.read(buffer2)> 0) {
			fileText = new String(buffer2);
		}
		inputStream.close();
		if (fileText.trim().equals("1")) {
			thermaldBox.setChecked(true);
			// A saved "1" also replaces the check box text with "DONE".
			thermaldBox.setText("DONE");
		}
	} catch (Exception e1) {e1.printStackTrace();}
	
	try {
		inputStream = openFileInput(chipFile);
		byte[] buffer2 = new byte[inputStream.available()];
		while (inputStream.read(buffer2)> 0) {
			fileText = new String(buffer2);
		}
		inputStream.close();
		// Any text other than "tegra4" checks the Tegra 3 button, for example "tegra3" or stale
		// text kept in fileText; if chipFile cannot be opened, neither button is checked.
		if (fileText.trim().equals("tegra4")) {
			tegra4Radio.setChecked(true);
		} else {
			tegra3Radio.setChecked(true);
		}
	} catch (Exception e1) {e1.printStackTrace();}

	
	try {
		inputStream = openFileInput(stopDaemonsFile);
		byte[] buffer8 = new byte[inputStream.available()];
		while (inputStream.read(buffer8)> 0) {
			fileText = new String(buffer8);
		}
		inputStream.close();
		if (fileText.trim().equals("1")) {
			stopDaemonsBox.setChecked(true);
		} 
	} catch (Exception e1) {e1.printStackTrace();}
	

	try {
		inputStream = openFileInput(loadMonitorFile);
		byte[] buffer7 = new byte[inputStream.available()];
		while (inputStream.read(buffer7)> 0) {
			fileText = new String(buffer7);
		}
		inputStream.close();
		if (fileText.trim().equals("1")) {
			loadMonitorBox.setChecked(true);
		}
	} catch (Exception e1) {e1.printStackTrace();}
	
	// pwm rate
	try {
		// Reads the PWM rate node line by line, joins the lines with newlines and trims the
		// result. Only "32768", "4370" or "497" check a button; any other value, or a failed read,
		// leaves all three unchecked.
		File minf = new File("/sys/kernel/debug/clock/pwm/rate");
		FileInputStream fin = new FileInputStream(minf);
		BufferedReader br = new BufferedReader(new InputStreamReader(fin));
		String content = "";
		String line;
		
		while ((line = br.readLine()) != null) {
			content += line + "\n";
		}
			fileText = content.trim();
			br.close();
			if (fileText.equals("32768")) {
				pwm32768Radio.setChecked(true);
			}
			if (fileText.equals("4370")) {
				pwm4370Radio.setChecked(true);
			}
			if (fileText.equals("497")) {
				pwm497Radio.setChecked(true);
			}
	} catch (Exception e2) {}
	
	//brightness
	File file2 = new File("/sys/class/backlight/tegra-pwm-bl/actual_brightness");
	// The two backlight nodes are checked in turn, so when both exist the second one's value wins.
	// A non-numeric value makes Integer.valueOf throw after the label is already set, so the label
	// shows the raw text and the bar is left unchanged.
	if (file2.exists()) {
		try {
			fileText = Shell.ShellExecutor.readFile("/sys/class/backlight/tegra-pwm-bl/actual_brightness").trim();
			brightnessText.setText(fileText);
			int pb=Integer.valueOf(fileText);
			// SeekBar clamps progress to its range, so a brightness above the bar's maximum shows
			// as a full bar.
			brightnessBar.setProgress(pb);
		} catch (Exception e9) {}
	}
	
	File file3 = new File("/sys/class/leds/lcd-backlight/brightness");
	if (file3.exists()) {
		try {
			fileText = Shell.ShellExecutor.readFile("/sys/class/leds/lcd-backlight/brightness").trim();
			brightnessText.setText(fileText);
			int pb=Integer.valueOf(fileText);
			brightnessBar.setProgress(pb);
		} catch (Exception e9) {}
	}

	// smartdimmer
	File file1 = new File("/sys/devices/tegradc.0/smartdimmer/enable");
	if (file1.exists()) {
		// Only an exact "1" after trim() counts as enabled; a node holding "0" leaves the box
		// unchecked with its layout text.
		if (Shell.ShellExecutor.readFile("/sys/devices/tegradc.0/smartdimmer/enable").trim().equals("1")) {
			smartDimmerBox.setText("Currently Enabled");
			smartDimmerBox.setChecked(true);
		}
	} else {
		smartDimmerLabel.setTextColor(Color.rgb(150, 150, 150));
	}
	
	File file12 = new File("/system/bin/thermald");
	// Only the presence of the thermald binary is tested; its absence greys the label, and the
	// check box keeps its saved state.
	if (file12.exists()) {
	} else {
		thermalLabel.setTextColor(Color.rgb(150, 150, 150));
	}
	
	// fast charge
	File file7 = new File("/sys/devices/platform/htc_battery/fast_charge");
	// The second fast-charge node is tried only when the first is absent, and the label greys out
	// only when neither exists. contains("1") means a value such as "1\n" counts as enabled.
	if (file7.exists()) {
		if (Shell.ShellExecutor.readFile("/sys/devices/platform/htc_battery/fast_charge").contains("1")) {
			fastChargeBox.setText("Currently Enabled");
			fastChargeBox.setChecked(true);
		}
	} else {
	
	File file8 = new File("/sys/kernel/fast_charge/force_fast_charge");
	if (file8.exists()) {
		if (Shell.ShellExecutor.readFile("/sys/kernel/fast_charge/force_fast_charge").contains("1")) {
			fastChargeBox.setText("Currently Enabled");
			fastChargeBox.setChecked(true);
		}
		} else {
		fastChargeLabel.setTextColor(Color.rgb(150, 150, 150));
		}
	}
	
	//sweep2wake
	File file4 = new File("/sys/android_touch/sweep2wake");
	if (file4.exists()) {
		// Any value other than "0" counts as enabled, so a node holding "2" also checks the box.
		if (!Shell.ShellExecutor.readFile("/sys/android_touch/sweep2wake").trim().equals("0")) {
			sweepBox.setText("Currently Enabled");
			sweepBox.setChecked(true);
		}
	} else {
		sweepLabel.setTextColor(Color.rgb(150, 150, 150));
	}
	
	try {
		inputStream = openFileInput(bootExtrasFile);
		byte[] buffer11 = new byte[inputStream.available()];
		while (inputStream.read(buffer11)> 0) {
			fileText = new String(buffer11);
		}
		inputStream.close();
		if (fileText.trim().equals("1")) {
			bootBox.setChecked(true);
		}
	} catch (Exception e1) {e1.printStackTrace();}
	

	try {
		inputStream = openFileInput(backlightFile);
		byte[] buffer4 = new byte[inputStream.available()];
		while (inputStream.read(buffer4)> 0) {
			fileText = new String(buffer4);
		}
		inputStream.close();
		// A saved "1" reruns the chown and chmod on the brightness node every time this screen is
		// created.
		if (fileText.trim().equals("1")) {
			backlightBox.setChecked(true);
			
			// make the backlight brightness file writable
			String prUser = "chown 0.0 /sys/class/backlight/tegra-pwm-bl/brightness && chmod 664 /sys/class/backlight/tegra-pwm-bl/brightness";
            // Both commands go to runCommand as one string joined by "&&", not split into an
            // array.
            Shell.ShellExecutor.runCommand(prUser);
			
			backlightBox.setText("Currently Enabled");
		}
	} catch (Exception e1) {e1.printStackTrace();}
	
	//brightness
	brightnessBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
	
	// pwm rate
	pwm32768Radio.setOnClickListener(new Pwm32768ClickListener(this));
	pwm4370Radio.setOnClickListener(new Pwm4370ClickListener(this));
	pwm497Radio.setOnClickListener(new Pwm497ClickListener(this));
	
	tegra3Radio.setOnClickListener(new Tegra3ClickListener(this));
	tegra4Radio.setOnClickListener(new Tegra4ClickListener(this));
	
	// smartdimmer
	smartDimmerBox.setOnClickListener(new SmartDimmerClickListener(this));
		
	//fast charge
	fastChargeBox.setOnClickListener(new FastChargeClickListener(this));

	//sweep2wake
	sweepBox.setOnClickListener(new SweepClickListener(this));
	
	// apply at boot
	bootBox.setOnClickListener(new ExtrasBootListener(this));
	
	// As with the boxes above, each listener is attached only after the box's state has been
	// restored, so restoring does not go through the click handlers.
	backlightBox.setOnClickListener(new BacklightClickListener(this));
	
	loadMonitorBox.setOnClickListener(new LoadMonitorClickListener(this));
	
	stopDaemonsBox.setOnClickListener(new StopDaemonsClickListener(this));
	
	thermaldBox.setOnClickListener(new ThermaldClickListener(this));

   }

   /**
    * Reuses the main screen's menu resource, so both screens show the same items.
    */
   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
   }
   
   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
	 // Both items start activities by an action string, which only resolves if some activity
	 // declares a matching intent filter; otherwise startActivity throws
	 // ActivityNotFoundException.
	 switch (item.getItemId()) {
	 
	 case R.id.menu_Legend:
	    Intent legend = new Intent("com.ixlero.LEGENDE");
	    startActivity(legend);
	 break;
	 case R.id.menu_About:
	    Intent about = new Intent("com.ixlero.ABOUT");
	    startActivity(about);
	 break;
	}
      // Returns false for every item, including the two handled above.
      return false;
   }
  
}
