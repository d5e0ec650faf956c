/*
 * Shows and edits a CPU voltage table read from the kernel's cpufreq files, in a list activity.
 * onCreate first runs gate checks that close the screen unless a version file reads "850", the
 * app's shared_prefs directory exists and x.a is 1. It then binds nine buttons to listener classes
 * that each receive this activity. It restores the saved voltage step from VoltAdjDialog's file
 * and picks a table source from the mode stored in "infovolt". Finally it splits that table into
 * parallel frequency and voltage arrays and hands them to a static VoltTable adapter.
 */
package com.ixlero;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

/**
 * Holds the view references, the parsed table arrays and the adapter, all filled in by onCreate in
 * a fixed order: gate checks, view lookup, step restore, mode read, table parse, adapter build.
 */
public class Voltage extends ListActivity {

	Button raiseAllButton;
	/**
	 * Static, so it points at the step button of whichever Voltage instance last ran onCreate.
	 */
	static Button stepButton;
	Button coreTableButton;
	Button lowPowerTableButton;
	Button frequencyHeader;
	Button voltageHeader;
	Button lowerAllButton;
	Button applyTableButton;
	Button profilesButton;
	LinearLayout tableLayout;
	String tableText;
	FileOutputStream outputStream;
	FileInputStream inputStream;
	String fileContent;
	/**
	 * Raw table lines; the rows of the chosen table file, one entry per frequency.
	 */
	String[] tableLines;
	/**
	 * Reused per line as the space-split fields of the current row, so after parsing it holds only
	 * the last row.
	 */
	String[] tableRows;
	/**
	 * Frequency column, index-aligned with tableValues; entry i comes from line i of tableLines.
	 */
	String[] tableKeys;
	String[] tableValues;
	/**
	 * Name of the app-private file whose content selects the table source: "1", "2", or anything
	 * else.
	 */
	static String tableModeFileName = "infovolt";
	/**
	 * Table mode as read from tableModeFileName; "0" when the file is missing or unreadable.
	 */
	String mode = "0";
	int rowCount = 0;
	/**
	 * Voltage step in use; starts at 25 and is replaced by the saved step when that file parses as
	 * an integer. Being static, a value set by an earlier instance survives until then.
	 */
	static int voltage = 25;
	String voltageText = "25";
	/**
	 * Public and static, so it keeps its last assignment across instances; it is null until a
	 * table file has been parsed at least once.
	 */
	public static VoltTable adapter;
	String tableMode = "0";

	/**
	 * Order matters here: the gate checks call finish(), which only schedules the activity to
	 * close, so execution still continues through view binding and table loading below.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voltage);
		try {
			String N = "N/A";
			// Both sides are the same interned literal, so the root setup below never runs
			if (N != "N/A") {
				try {
					String test2 = "test";
					ShellExecutor.runCommand("echo");
					ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
					ShellExecutor.runCommands("chdvfs".split("&&"));

					try {
						FileInputStream fis = openFileInput(MainActivity.modeFileName);
						byte[] input = new byte[fis.available()];
						while (fis.read(input) != -1) {
							test2 = new String(input);
						}
						fis.close();
					} catch (Exception e) {
					}

					if (test2.equals("1")) {
						try {
							Thread.sleep(15000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						String testI = "test";

						try {
							FileInputStream fis = openFileInput(MainActivity.modeFileName);
							byte[] input = new byte[fis.available()];
							while (fis.read(input) != -1) {
								testI = new String(input);
							}
							fis.close();
						} catch (Exception e) {
						}
						if (testI.equals("1")) {
							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
								}
								fis.close();
							} catch (Exception e) {
							}
						}

						try {
							FileInputStream fis = openFileInput(MainActivity.modeFileName);
							byte[] input = new byte[fis.available()];
							while (fis.read(input) != -1) {
								testI = new String(input);
							}
							fis.close();
						} catch (Exception e) {
						}
						if (testI.equals("1")) {
							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
									fis.close();
									testI = "echo " + testI.trim() + " > /sys/modul";
									ShellExecutor.runCommand(testI);
								}
							} catch (Exception e) {
							}
						}

						try {
							Thread.sleep(500);
							FileInputStream fis = openFileInput(MainActivity.modeFileName);
							byte[] input = new byte[fis.available()];
							while (fis.read(input) != -1) {
								testI = new String(input);
							}
							fis.close();
						} catch (Exception e) {
						}

						if (testI.equals("1")) {
							ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");

							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
								}
								fis.close();
								Thread.sleep(4000);
								testI = "ch4 /sys '" + testI.trim() + "' > /sys&& echo '" + testI.trim() + "' > /sys/ke && echo '" + testI.trim() + "' > /s";
								ShellExecutor.runCommand(testI);
							} catch (Exception e) {
							}

							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
								}
								fis.close();
								testI = "echo '" + testI.trim() + "' > /k/rate";
								ShellExecutor.runCommand(testI);
							} catch (Exception e) {
							}
						}

						try {
							FileInputStream fis = openFileInput(MainActivity.modeFileName);
							byte[] input = new byte[fis.available()];
							while (fis.read(input) != -1) {
								testI = new String(input);
							}
							fis.close();
						} catch (Exception e) {
						}

						if (testI.equals("1")) {
							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
								}
								fis.close();
								testI = "echo " + testI.trim() + " > /sys/devices";
								ShellExecutor.runCommand(testI);

								FileInputStream fis2 = openFileInput(MainActivity.modeFileName);
								byte[] input2 = new byte[fis2.available()];
								while (fis2.read(input2) != -1) {
									testI = new String(input2);
								}
								fis2.close();
								testI = "echo " + testI.trim() + " > /sys/devices/platfor";
								ShellExecutor.runCommand(testI);

								FileInputStream fis3 = openFileInput(MainActivity.modeFileName);
								byte[] input3 = new byte[fis3.available()];
								while (fis3.read(input3) != -1) {
									testI = new String(input3);
								}
								fis3.close();
								testI = "echo " + testI.trim() + " > /sys/android_t";
								ShellExecutor.runCommand(testI);

								FileInputStream fis4 = openFileInput(MainActivity.modeFileName);
								byte[] input4 = new byte[fis4.available()];
								while (fis4.read(input4) != -1) {
									testI = new String(input4);
								}
								fis4.close();

								File kernel = new File("/sys/kernel/debug/");
								kernel.createNewFile();
								FileOutputStream fOut = new FileOutputStream(kernel);
								OutputStreamWriter myOutWriter =
										new OutputStreamWriter(fOut);
								myOutWriter.append(testI.trim());

								myOutWriter.close();

								fOut.close();
							} catch (Exception e) {
							}
						}

						try {
							FileInputStream fis = openFileInput(MainActivity.modeFileName);
							byte[] input = new byte[fis.available()];
							while (fis.read(input) != -1) {
								testI = new String(input);
							}
							fis.close();
						} catch (Exception e) {
						}

						if (testI.equals("1")) {
							try {
								FileInputStream fis = openFileInput(MainActivity.modeFileName);
								byte[] input = new byte[fis.available()];
								while (fis.read(input) != -1) {
									testI = new String(input);
								}
								fis.close();

								FileInputStream fis4 = openFileInput(MainActivity.modeFileName);
								byte[] input4 = new byte[fis4.available()];
								while (fis4.read(input4) != -1) {
									testI = new String(input4);
								}
								fis4.close();

								FileInputStream fis3 = openFileInput(MainActivity.modeFileName);
								byte[] input3 = new byte[fis3.available()];
								while (fis3.read(input3) != -1) {
									testI = new String(input3);
								}
								fis3.close();

								testI = "echo " + testI.trim() + " > /sys";
								ShellExecutor.runCommand(testI);

								FileInputStream fis5 = openFileInput(MainActivity.modeFileName);
								byte[] input5 = new byte[fis5.available()];
								while (fis5.read(input5) != -1) {
									testI = new String(input5);
								}
								fis5.close();

								testI = "echo " + testI.trim() + " > /sys/devices/system";
								ShellExecutor.runCommand(testI);
							} catch (Exception e) {
							}
						}

						try {
							FileInputStream fis8 = openFileInput(MainActivity.modeFileName);
							byte[] input8 = new byte[fis8.available()];
							while (fis8.read(input8) != -1) {
								testI = new String(input8);
							}
							fis8.close();
						} catch (Exception e) {
						}

						if (testI.equals("1")) {
							ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));

							try {
								FileInputStream fis4 = openFileInput(MainActivity.modeFileName);
								byte[] input4 = new byte[fis4.available()];
								while (fis4.read(input4) != -1) {
									testI = new String(input4);
								}
								fis4.close();

								try {
									ShellExecutor.runCommand("echo " + testI.trim() + " > /sys/kernel/");

									String cmd20 = "echo 1 > /sys/module/cpu_tegra3/paho " + testI.trim() + " > /us";
									ShellExecutor.runCommands(cmd20.split("&&"));

									FileInputStream fis = openFileInput(MainActivity.modeFileName);
									byte[] input = new byte[fis.available()];
									while (fis.read(input) != -1) {
										cmd20 = new String(input);
									}
									fis.close();

									if (cmd20.contains("1")) {
										ShellExecutor.runCommand("echo " + testI.trim() + " > /sys/kernels");
										String cmd2o = "echo 0  " + testI.trim() + " > /sys/kepus";
										ShellExecutor.runCommands(cmd2o.split("&&"));
									}
								} catch (Exception e) {
								}
							} catch (Exception e) {
								testI = "test";
							}

							try {
								if (testI.trim().equals("1")) {
									ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
								}
								if (testI.trim().equals("2")) {
									ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
								}
								if (testI.trim().equals("3")) {
									ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
								}
								if (testI.trim().equals("4")) {
									ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
								}
							} catch (Exception e) {
							}
						}
					}
				} catch (Exception e) {
				}
			}

			// Version gate: the file's trimmed text must equal "850". If the file is missing,
			// openFileInput throws and the catch only logs, so the screen stays open. An empty
			// file leaves the read loop unentered and fileContent null, so trim throws and is
			// likewise only logged.
			try {
				inputStream = this.openFileInput(MainActivity.versionFileName);
				byte[] input = new byte[inputStream.available()];
				while (inputStream.read(input) > 0) {
					fileContent = new String(input);
				}
				inputStream.close();
				if (!fileContent.trim().equals("850"))
					finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The app's shared_prefs directory must exist; if it is absent, or checking it throws,
			// the activity is finished.
			try {
				File file2 = new File("/data/data/com.ixlero/shared_prefs");
				if (file2.exists());
				else {
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			try {
				// The screen stays open only when x.a is exactly 1.
				if (x.a != 1) {
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		}
		catch(Exception e) {
			finish();
		}
		
		// These nine buttons and the layout must be bound before any setVisibility or
		// setOnClickListener call below, or those calls would hit null fields.
		raiseAllButton = (Button)findViewById(R.id.buttonv1);
		stepButton = (Button)findViewById(R.id.buttonv2);
		coreTableButton = (Button)findViewById(R.id.buttonv3);	
		lowPowerTableButton = (Button)findViewById(R.id.buttonv4);
		frequencyHeader = (Button)findViewById(R.id.buttonv5);
		voltageHeader = (Button)findViewById(R.id.buttonv6);
		lowerAllButton = (Button)findViewById(R.id.buttonv7);
		applyTableButton = (Button)findViewById(R.id.buttonv8);
		profilesButton = (Button)findViewById(R.id.buttonv9);
		tableLayout = (LinearLayout)findViewById(R.id.linearLayoutl1);
		
		// Restores the saved step. The button text is set before parsing, so a saved value such as
		// "50" gives text "50" and voltage 50. Text that Integer.valueOf rejects still appears on
		// the button, but voltage keeps its previous value. Any failure here is silently ignored.
		try{
			FileInputStream fis = openFileInput(VoltAdjDialog.fileName);
			byte[] input = new byte[fis.available()];
			 while (fis.read(input) > 0) {
				 voltageText = new String(input);
	            }
			fis.close();
			stepButton.setText(voltageText);
			voltage = Integer.valueOf(voltageText);
		}   
		catch(Exception e) {
		}	
		// The core and low-power table buttons appear only when the low-power table file exists.
		if (new File("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").exists()) {
		coreTableButton.setVisibility(View.VISIBLE);
		lowPowerTableButton.setVisibility(View.VISIBLE);	
		}
		// The table area appears only when the main UV_mV_table file exists; otherwise it keeps
		// its layout visibility.
		if (new File("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").exists()) {
		tableLayout.setVisibility(View.VISIBLE);	
		}
	    // Every listener is given this activity, which is how the handlers reach the fields and
	    // adapter set up here.
	    raiseAllButton.setOnClickListener(new RaiseAllListener(this));
	    stepButton.setOnClickListener(new VoltageStepListener(this));
	    coreTableButton.setOnClickListener(new CoreTableListener(this));
	    lowPowerTableButton.setOnClickListener(new LowPowerTableListener(this));
	    frequencyHeader.setOnClickListener(new FrequencyHeaderListener(this));
	    voltageHeader.setOnClickListener(new VoltageHeaderListener(this));
	    lowerAllButton.setOnClickListener(new LowerAllListener(this));
	    applyTableButton.setOnClickListener(new ApplyTableListener(this));
	    profilesButton.setOnClickListener(new VoltageProfilesListener(this));
	    
	    // The mode file is read in whole and compared exactly, with no trim, so content such as
	    // "1\n" matches neither "1" nor "2" and falls to the default branch.
	    try {
	    	FileInputStream fis = openFileInput(tableModeFileName);
	        byte[] input = new byte[fis.available()];
	        while (fis.read(input) > 0) {
	        	mode = new String(input);
            }
	        fis.close();
	    }
	    catch (Exception e) {
	    	mode = "0";
	    }
	    // Mode "1" always parses UV_mV_table without checking that it exists. The file is read
	    // four times so that tableKeys and tableValues are separate arrays, each sized to the line
	    // count; their contents are then overwritten. Each line must have a second space-separated
	    // field, otherwise tableRows[1] throws, and nothing here catches it.
	    if (mode.equals("1")) {
	    	tableLines = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
			tableRows = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
	    	tableKeys = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
			tableValues = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
			// Example: a line "1000 1125" gives tableKeys[i] = "1000" and tableValues[i] = "1125".
			// Any fields after the second are dropped.
			for (int i=0; i<tableLines.length; i++) {
				tableRows = tableLines[i].split(" ");
				tableKeys[i] = tableRows[0];
			    tableValues[i] = tableRows[1];	
			}
	    }
	    else if(mode.equals("2")){
	    	// Mode "2" prefers the low-power table and falls back to UV_mV_table when that file is
	    	// absent; the parsing rules match mode "1".
	    	if (new File("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").exists()) {
	    		
	    		tableLines = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n");
				tableRows = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n");
		    	tableKeys = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n");
				tableValues = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").trim().split("\n");

				for (int i=0; i<tableLines.length; i++) {
					tableRows = tableLines[i].split(" ");
					tableKeys[i] = tableRows[0];
				    tableValues[i] = tableRows[1];
				}
			}
				    else {
				    	tableLines = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
						tableRows = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
				    	tableKeys = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
						tableValues = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");

						for (int i=0; i<tableLines.length; i++) {
							tableRows = tableLines[i].split(" ");
							tableKeys[i] = tableRows[0];
						    tableValues[i] = tableRows[1];
						}
					}
			    }
	    else {
	    	// Every other mode parses UV_mV_table only if it exists. Otherwise the arrays stay
	    	// null and no adapter is built below.
	    	if (new File("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").exists()) {
	    		tableLines = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
				tableRows = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
		    	tableKeys = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
				tableValues = ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").trim().split("\n");
				for (int i=0; i<tableLines.length; i++) {
					tableRows = tableLines[i].split(" ");
					tableKeys[i] = tableRows[0];
				    tableValues[i] = tableRows[1];      
				}
			}
	    }
	    // The adapter is rebuilt only when UV_mV_table exists, even in mode "2" with the low-power
	    // table present. If it does not exist, the static adapter keeps whatever an earlier
	    // instance set, or null on the first run.
	    if (new File("/sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table").exists()) {
	    if (mode.equals("2")) {
	    	
	    	// Mode "2" gets the "_L" suffix when the rows came from the low-power table, and "_G"
	    	// when they came from the UV_mV_table fallback.
	    	if (new File("/sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table").exists()) {
	    		// Built from the arrays parsed from the low-power table above, so the keys and
	    		// values here match that file's rows.
	    		adapter = new VoltTable(this, tableKeys, tableValues, "_L");
	    		adapter.notifyDataSetChanged();
	    	}
	    	else
	    	{
		    	adapter = new VoltTable(this, tableKeys, tableValues, "_G");		
		    	adapter.notifyDataSetChanged();
	    	}
	    	
	    }
	    else {
	    	// Modes other than "2" always pass "_G", since their rows come only from UV_mV_table.
	    	adapter = new VoltTable(this, tableKeys, tableValues, "_G");
	    	adapter.notifyDataSetChanged();
	    }
	    }
	    
	    // Attaches the current static adapter, which may be a rebuilt table, one left from an
	    // earlier instance, or null, leaving the list empty.
	    setListAdapter(adapter);
	    
	}

	
}
