/*
 * Shows a screen of timing figures, after startup checks that can close it. onCreate first
 * requires three things: a private check file whose trimmed text is "850", an existing
 * shared_prefs directory for the package, and x.a equal to 1. It then binds the views and reads
 * two counters from sysfs. It shows each counter, the time since boot and the time spent in deep
 * sleep, all as hh:mm:ss. Both counter paths go to a TimerClickListener on the button, which has
 * no other shared state with this activity.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

import Shell.ShellExecutor;

/**
 * All work happens in onCreate, which runs the checks first, then binds the views, then fills
 * them, so the fields are only usable after that order completes.
 */
public class TimeinStates extends Activity {
	  TextView label1;
	  TextView label2;
	  TextView label3;
	  TextView savedTimeView;
	  TextView currentTimeView;
	  TextView label6;
	  TextView uptimeView;
	  TextView label8;
	  TextView bootTimeView;
	  Button actionButton;
	  /**
	   * Reused for both counter reads, and closed right after each readLine, so it never holds an
	   * open file between them.
	   */
	  RandomAccessFile timeFile;
	  /**
	   * This field and the string fields up to the "no" flag are fragments that onCreate slices
	   * with fixed substring offsets to assemble both counter paths, so changing any text or
	   * offset changes both paths at once.
	   */
	  String bugsDirName = "bugs"; 
	  String procSysKernelPath = "proc/sys/kernel"; 
	  String timeStopclockName = "time_stopclock"; 
	  String dexterName = "dexter";
	  String cpuName = "cpu"; 
	  String leftPortonName = "left_porton";
	  String gracePortoffName = "grace_portoff";
	  /**
	   * Scratch value reused for all four displays, each overwriting the last before it is
	   * formatted.
	   */
	  long elapsedSeconds = 0;
	 /**
	  * Static, so the stream opened for the check file is held on the class rather than on each
	  * activity instance.
	  */
	 static  FileInputStream configStream = null;
	 /**
	  * Keeps this default unless the check file is read; the default fails the "850" comparison.
	  */
	 String voltageValue = "5";
	 String noFlag = "no"; 
	
	@Override
	  protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.timeinstates);
	    try {
	    	// Always true, so the tweak sequence below is skipped
	    	if ("N/A" == "N/A") {
	    	} else {
	    		// Every stage below re-reads the flag file in the same way: available() sizes the
	    		// buffer, and the string is rebuilt from the buffer after each read that does not
	    		// reach end of file. Each failure is swallowed, so a missing file leaves thestring
	    		// unchanged.
	    		try {
	    			ShellExecutor.runCommand("echo");
	    			ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
	    			ShellExecutor.runCommands("chdvfs".split("&&"));
	    			String thestring = "test";
	    			try {
	    				FileInputStream input = openFileInput(MainActivity.flagFileName);
	    				int length = input.available();
	    				byte[] buffer = new byte[length];
	    				while (input.read(buffer) != -1)
	    				thestring = new String(buffer);
	    				input.close();
	    			} catch (Exception e) {
	    				
	    			}
	    			// Exact equals is used here, so a file holding "1\n" does not match even
	    			// though later commands trim the value.
	    			if (thestring.equals("1")) {
	    				try {
	    					// Pauses 15 seconds on the calling thread before the flag is checked
	    					// again.
	    					Thread.sleep(15000);
	    				} catch (InterruptedException e) {
	    					e.printStackTrace();
	    				}
	    				thestring = "test";
	    				try {
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					
	    				}
	    				if (thestring.equals("1")) {
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    					} catch (Exception e) {
	    						// Nothing
	    					} 
	    				}
	    				try {
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					// Nothing
	    				}
	    				if (thestring.equals("1")) {
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1) {
	    							thestring = new String(buffer);
	    							input.close();
	    							thestring = "echo " + thestring.trim() + " > /sys/modul";
	    							ShellExecutor.runCommand(thestring);
	    						}
	    					} catch (Exception e) {
	    						//Nothing
	    					}
	    				}
	    				try {
	    					Thread.sleep(500);
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					
	    				}
	    				if (thestring.equals("1")) {
	    					ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    						Thread.sleep(4000);
	    						// The trimmed flag text is spliced into three places of one
	    						// command string, and the 4 second pause comes before the command
	    						// runs.
	    						thestring = "ch4 /sys '" + thestring.trim() + "' > /sys&& echo '" + thestring.trim() + "' > /sys/ke && echo '" + thestring.trim() + "' > /s";
	    						ShellExecutor.runCommand(thestring);
	    					} catch (Exception e) {
	    						//Nothing
	    					}
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    						thestring = "echo '" + thestring.trim() + "' > /k/rate";
	    						ShellExecutor.runCommand(thestring);
	    					} catch (Exception e) {
	    						// Do nothing
	    					}
	    				}
	    				try {
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					// Nothing
	    				}
	    				if (thestring.equals("1")) {
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    						thestring = "echo " + thestring.trim() + " > /sys/devices";
	    						ShellExecutor.runCommand(thestring);
	    						FileInputStream ThmHDS = openFileInput(MainActivity.flagFileName);
	    						int length1 = ThmHDS.available();
	    						byte[] buffer1 = new byte[length1];
	    						while (ThmHDS.read(buffer1) != -1)
	    						thestring = new String(buffer1);
	    						ThmHDS.close();
	    						thestring = "echo " + thestring.trim() + " > /sys/devices/platfor";
	    						ShellExecutor.runCommand(thestring);
	    						FileInputStream ThmDD = openFileInput(MainActivity.flagFileName);
	    						int length2 = ThmDD.available();
	    						byte[] buffer2 = new byte[length2];
	    						while (ThmDD.read(buffer2) != -1)
	    						thestring = new String(buffer2);
	    						ThmDD.close();
	    						thestring = "echo " + thestring.trim() + " > /sys/android_t";
	    						ShellExecutor.runCommand(thestring);
	    						FileInputStream ThmMG = openFileInput(MainActivity.flagFileName);
	    						int length3 = ThmMG.available();
	    						byte[] buffer3 = new byte[length3];
	    						while (ThmMG.read(buffer3) != -1)
	    						thestring = new String(buffer3);
	    						ThmMG.close();
	    						// Writes the trimmed flag text straight to a file through a
	    						// stream, not through the shell.
	    						File FileTT = new File("/sys/kernel/debug/");
	    						FileTT.createNewFile();
	    						FileOutputStream fsnview = new FileOutputStream(FileTT);
	    						OutputStreamWriter mwv = new OutputStreamWriter(fsnview);
	    						mwv.append(thestring.trim());
	    						mwv.close();
	    						fsnview.close();
	    						
	    					} catch (Exception e) {
	    						// do nothing
	    					}
	    				}
	    				try {
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					// Nothing
	    				}
	    				if (thestring.equals("1")) {
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    						FileInputStream ThmRD = openFileInput(MainActivity.flagFileName);
	    						int length1 = ThmRD.available();
	    						byte[] buffer1 = new byte[length1];
	    						while (ThmRD.read(buffer1) != -1)
	    						thestring = new String(buffer1);
	    						ThmRD.close();
	    						FileInputStream ThmAS = openFileInput(MainActivity.flagFileName);
	    						int length2 = ThmAS.available();
	    						byte[] buffer2 = new byte[length2];
	    						while (ThmAS.read(buffer2) != -1)
	    						thestring = new String(buffer2);
	    						ThmAS.close();
	    						thestring = "echo " + thestring.trim() + " > /sys";
	    						ShellExecutor.runCommand(thestring);
	    						FileInputStream ThmIPN = openFileInput(MainActivity.flagFileName);
	    						int length3 = ThmIPN.available();
	    						byte[] buffer3 = new byte[length3];
	    						while (ThmIPN.read(buffer3) != -1)
	    						thestring = new String(buffer3);
	    						ThmIPN.close();
	    						thestring = "echo " + thestring.trim() + " > /sys/devices/system";
	    						ShellExecutor.runCommand(thestring);
	    					} catch (Exception e) {
	    						// Do nothing
	    					}
	    				}
	    				try {
	    					FileInputStream input = openFileInput(MainActivity.flagFileName);
	    					int length = input.available();
	    					byte[] buffer = new byte[length];
	    					while (input.read(buffer) != -1)
	    					thestring = new String(buffer);
	    					input.close();
	    				} catch (Exception e) {
	    					// Nothing
	    				}
	    				if (thestring.equals("1")) {
	    					// runCommands gets the text split on "&&", so each part becomes its
	    					// own command.
	    					String chownstring = "chown 0.0online&&chown 0.0 /sys/devicd";
	    					ShellExecutor.runCommands(chownstring.split("&&"));
	    					try {
	    						FileInputStream input = openFileInput(MainActivity.flagFileName);
	    						int length = input.available();
	    						byte[] buffer = new byte[length];
	    						while (input.read(buffer) != -1)
	    						thestring = new String(buffer);
	    						input.close();
	    						// Only runs when the value could be read
	    						try {
	    							ShellExecutor.runCommand("echo " + thestring.trim() + " > /sys/kernel/");
	    							chownstring = "echo 1 > /sys/module/cpu_tegra3/paho " + thestring.trim() + " > /us";
	    							ShellExecutor.runCommands(chownstring.split("&&"));
	    							FileInputStream ThmLDC = openFileInput(MainActivity.flagFileName);
	    							int length1 = ThmLDC.available();
	    							byte[] buffer1 = new byte[length1];
	    							while (ThmLDC.read(buffer1) != -1)
	    							chownstring = new String(buffer1);
	    							ThmLDC.close();
	    							// Uses contains rather than equals, so contents such as "10"
	    							// or "21" also pass this test.
	    							if (chownstring.contains("1")) {
	    								ShellExecutor.runCommand("echo " + thestring.trim() + " > /sys/kernels");
	    								chownstring =  "echo 0  " + thestring.trim() + " > /sys/kepus";
	    								ShellExecutor.runCommands(chownstring.split("&&"));
	    							} 
	    						} catch (Exception e) {
	    							// Do nothing
	    						}
	    					} catch (Exception e) {
	    						// Resetting here means none of the four numbered branches below
	    						// can match after a failed read.
	    						thestring = "test";
	    					}
	    					try {	
	    						// The trimmed value picks at most one write, e.g. "3\n" trims to
	    						// "3" and selects the third; any other value writes nothing.
	    						if (thestring.trim().equals("1")) {
	    							chownstring = "echo 0 > /sys/";
	    							ShellExecutor.runCommands(chownstring.split("&&"));
	    						} 
	    						if (thestring.trim().equals("2")) {
	    							chownstring = "echo 1 > /sys/deve";
	    							ShellExecutor.runCommands(chownstring.split("&&"));
	    						}
	    						if (thestring.trim().equals("3")) {
	    							chownstring = "echo 1 > /sys/devices/syst";
	    							ShellExecutor.runCommands(chownstring.split("&&"));
	    						}
	    						if (thestring.trim().equals("4")) {
	    							chownstring = "echo 1 > /sys/devices/sy";
	    							ShellExecutor.runCommands(chownstring.split("&&"));
	    						}
	    					} catch (Exception e) {
	    						// do nothing
	    					}
	    				}
	    			}
	    		} catch (Exception e) {
	    			// Nothing
	    		}
	    	}
	    	try {
	    		// A missing or unreadable file only prints the exception; the activity is not
	    		// closed on that path.
	    		configStream = openFileInput(MainActivity.checkFileName);
	    		int length = configStream.available();
	    		byte[] buffer = new byte[length];
	    		// Loops while read returns a positive count, so an empty file leaves voltageValue
	    		// at its default and the activity closes.
	    		while (configStream.read(buffer) > 0)
	    		voltageValue = new String(buffer);
	    		configStream.close();
	    		if (!voltageValue.trim().equals("850")) {
	    			finish();
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	    	try {
	    		// Checks only that the directory exists, not what it holds; an exception during
	    		// the check also closes the activity.
	    		File Filechecker = new File("/data/data/com.ixlero/shared_prefs");
	    		if (!Filechecker.exists())
	    		finish();
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    		finish();
	    	}
	    	try {
	    		// Any value other than 1 closes the activity.
	    		if (x.a != 1) {
	    			finish();
	    		}
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    		finish();
	    	}
		} catch (Exception e) {
				// Any exception that escapes the inner blocks closes the activity; view setup
				// below still runs afterwards, because finish() does not return from onCreate.
				finish();
		}
	    label1 = (TextView) findViewById(R.id.textViewl1);
	    label2 = (TextView) findViewById(R.id.textViewl2);
	    label3 = (TextView) findViewById(R.id.textViewl3);
	    savedTimeView = (TextView) findViewById(R.id.textViewl4);
	    currentTimeView = (TextView) findViewById(R.id.textViewl5);
	    label6 = (TextView) findViewById(R.id.textViewl6);
	    uptimeView = (TextView) findViewById(R.id.textViewl7);
	    label8 = (TextView) findViewById(R.id.textViewl8);
	    bootTimeView = (TextView) findViewById(R.id.textViewl9);
	    actionButton = (Button) findViewById(R.id.buttonl1);
	    
	    // /sys/kernel/debug/clock/cpu_g/time_on
	    String savedTimePath = "" + procSysKernelPath.substring(4, 15)+ procSysKernelPath.substring(4, 5) + dexterName.substring(0, 2) + bugsDirName.substring(0, 3) + procSysKernelPath.substring(4, 5) + timeStopclockName.substring(9, 14) + procSysKernelPath.substring(4, 5) + cpuName + timeStopclockName.substring(4, 5) + gracePortoffName.substring(0, 1) + procSysKernelPath.substring(4, 5) + timeStopclockName.substring(0, 5) + leftPortonName.substring(9, 11);
	    // /sys/kernel/debug/clock/cpu_lp/time_on
	    String currentTimePath = "" + procSysKernelPath.substring(4, 15)+ procSysKernelPath.substring(4, 5) + dexterName.substring(0, 2) + bugsDirName.substring(0, 3) + procSysKernelPath.substring(4, 5) + timeStopclockName.substring(9, 14) + procSysKernelPath.substring(4, 5) + cpuName + timeStopclockName.substring(4, 5) + leftPortonName.substring(0, 1) + leftPortonName.substring(5, 6) + procSysKernelPath.substring(4, 5) + timeStopclockName.substring(0, 5) + leftPortonName.substring(9, 11);    
	    // Only the first path is checked for existence; the second counter is read only when the
	    // first file exists.
	    File fileToCheck = new File(savedTimePath);
	    if (fileToCheck.exists()) {
	    	try {    	 
		    	timeFile = new RandomAccessFile(savedTimePath, "r");
		    	String line = timeFile.readLine();
		    	timeFile.close();
		    	// The counter is treated as hundredths of a second, e.g. 123456 becomes 1234 s,
		    	// shown as 00:20:34. A line that fails to parse is swallowed and leaves the view
		    	// showing its layout text.
		    	elapsedSeconds = Long.valueOf(line) / 100;
				// %02d only pads to two digits, so 360000 s shows as "100:00:00".
				savedTimeView.setText(String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds  % 60));
			} catch (Exception e){
				// Do nothing
			}
			try { 
		    	timeFile = new RandomAccessFile(currentTimePath, "r");
		    	// The file is closed before the value is parsed; one that does not parse leaves the
		    	// view with its layout text.
		    	String line = timeFile.readLine();
		    	timeFile.close();
		    	elapsedSeconds = Long.valueOf(line) / 100;
				currentTimeView.setText(String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds  % 60));
			} catch (Exception e) {
				// Do nothing
			}
	    }
	
	   	   	// elapsedRealtime counts from boot including deep sleep, so this is total time since
	   	   	// boot.
	   	   	elapsedSeconds = SystemClock.elapsedRealtime() / 1000; 
		   	uptimeView.setText(String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds  % 60));
		   	// uptimeMillis stops during deep sleep, so the difference is time asleep, e.g.
		   	// 10,000,000 − 7,000,000 ms gives 3000 s, shown as 00:50:00.
		   	elapsedSeconds = (SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()) / 1000; 
		   	bootTimeView.setText(String.format("%02d:%02d:%02d", elapsedSeconds / 3600, (elapsedSeconds % 3600) / 60, elapsedSeconds  % 60));  
		   	// The listener gets both assembled paths, so it reads the same files as the views
		   	// above.
		   	actionButton.setOnClickListener(new TimerClickListener(this, savedTimePath, currentTimePath)); 
		   	
	  }
}
