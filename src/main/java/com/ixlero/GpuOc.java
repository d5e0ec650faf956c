/*
 * Lets the user pick a GPU clock rate on a Tegra device, applies it through root shell commands,
 * and shows the current 3D and 2D GPU rates read from kernel debug clock files. onCreate builds
 * the screen and fills the two spinners. It detaches the shared bus, preselects the clock spinner
 * from the live 3D rate, and runs stored-state checks that may close the screen. It then restores
 * the boot checkbox, shows the rates, and hands the checkbox and apply button to GpuOcBootListener
 * and GpuOcApplyClick. onItemSelected mirrors both spinner positions into static fields.
 * setGpuClock chooses its command set from the chip name stored in Extras.chipFile and records the
 * applied rate in a private file.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class GpuOc extends Activity implements AdapterView.OnItemSelectedListener{

	EditText inputField;
	TextView titleView;
	TextView infoView;
	TextView shortInfoView;
	TextView gpu3dRateView;
	TextView extraInfoView;
	TextView gpu2dRateView;
	TextView thirdInfoView;
	 /**
	  * Static, so the latest spinner positions can be read from other classes without holding this
	  * activity; both are refreshed together on every selection event.
	  */
	 static int               selectedClockIndex;
	 static int               selectedShareIndex;
	Button applyButton;
	Spinner gpuClockSpinner;
	Spinner shareModeSpinner;
	CheckBox bootCheckBox;
	/**
	 * Shared stream handles reused by every file read and write in this class; each use opens a
	 * new stream into the same field and closes it before the next.
	 */
	FileInputStream inputStream = null;
	FileOutputStream outputStream = null;
	/**
	 * Holds whatever the last read put there: the chip name in setGpuClock, or the infoFileName
	 * contents in onCreate; "5" stays only when no read succeeds.
	 */
	String chipName = "5";
	/**
	 * Reused in onCreate first for the boot flag file contents and then for the raw 3D and 2D rate
	 * strings.
	 */
	String fileContent = "5";
	/**
	 * Names of app-private files opened through openFileInput/openFileOutput; bootFileName holds
	 * "1" when the boot checkbox should show as ticked.
	 */
	static String bootFileName = "bootgpu";
	static String gpu3dRateFile = "infogpu";
	static String gpu2dRateFile = "infogpu1";
	String value, rateText;

	String[] clockPresets = {
		"200 lock for Ultimate battery Non Gamer!",
		"267",
		"304 Light Gaming Battery",
		"400 Gaming Battery",
		"484",
		"520 Default",
		"600 OC!",
		"640 OC!!",
		"700 OC!!!"
		};
	String[] scalingPresets = {
		"200 Mhz lock for Battery",
		"247 Mhz lock normal ",
		"304 Mhz lock smooth",
		"default scaling to 416Mhz"
	};

	/**
	 * Position 0 or 1 of this list becomes selectedShareIndex.
	 */
	String[] shareModeLabels = 
	{
		"Use Same as 3D clock",
		"Use Half of 3D clock rate"
	};
	
	/**
	 * Labels must keep the exact "<MHz> Mhz" form, because onCreate finds the current rate's
	 * spinner position by building that same string and looking it up with getPosition.
	 */
	String[] clockRates = 
	{
		"50 Mhz",
		"100 Mhz",
		"150 Mhz",
		"200 Mhz",
		"225 Mhz",
		"275 Mhz",
		"330 Mhz",
		"380 Mhz",
		"416 Mhz",
		"468 Mhz",
		"520 Mhz",
		"564 Mhz",
		"600 Mhz",
		"650 Mhz"
	};
		
	/**
	 * Takes a rate in MHz and applies it through Shell.ShellExecutor. For a rate of 400, on any
	 * chip except "tegra4", it runs "tegraoc 8 400" and writes "400000000" to both the 3d and 3d2
	 * debug rate files. On "tegra4" it runs only "tegraoc 7 400". It then saves "400000000" to
	 * gpu3dRateFile.
	 */
	public void setGpuClock(int selectedRate)
	{
		String rate = "" + selectedRate;
		
		try {
			inputStream = openFileInput(Extras.chipFile);
			// Sizes the buffer from available() and keeps the text of the last read; this relies
			// on the small file arriving whole in one read.
			byte[] reader = new byte[inputStream.available()];
			while (inputStream.read(reader) > 0) {
			 	 chipName = new String(reader);
			 	 
			}
			inputStream.close();
			// trim() drops a trailing newline or spaces from the stored chip name; any name other
			// than exactly "tegra4" takes the mode-8 path with direct debugfs writes.
			if (!chipName.trim().equals("tegra4"))
			 {
			  Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 8 "+rate.trim());
			  Shell.ShellExecutor.runCommand("echo "+rate.toString() + "000000 > /sys/kernel/debug/clock/3d/rate"+" && " + "echo "+rate.toString() + "000000 > /sys/kernel/debug/clock/3d2/rate");
			 }
			 else
			 {
			  Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 7 "+rate.trim());
			 }
			
		} catch (Exception e1) {
			// A missing or unreadable chip file lands here and falls back to the same mode-8
			// commands as a non-tegra4 chip.
			Shell.ShellExecutor.runCommand("/data/data/com.ixlero/files/tegraoc 8 "+rate.trim());
			Shell.ShellExecutor.runCommand("echo "+rate.toString() + "000000 > /sys/kernel/debug/clock/3d/rate"+" && " + "echo "+rate.toString() + "000000 > /sys/kernel/debug/clock/3d2/rate");
			e1.printStackTrace();
		}
			try {
			Thread.sleep(500);
			// MODE_PRIVATE replaces the previous contents, so the file holds only the latest rate
			// in Hz. It is written whether or not the shell commands took effect.
			outputStream = openFileOutput(gpu3dRateFile,  MODE_PRIVATE);
			outputStream.write((rate.toString().trim() + "000000").getBytes());
			outputStream.close();
		} catch (Exception e) {
			
			e.printStackTrace();
		} 

		
	}
	/**
	 * Steps run in order: views and adapters, bus detach, spinner preselection, state checks,
	 * boot-checkbox restore, rate display, then click listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gpuoc);
		titleView = (TextView) findViewById(R.id.textViewg1);
		infoView = (TextView) findViewById(R.id.textViewg2);
		shortInfoView = (TextView) findViewById(R.id.textViewg3);
		gpu3dRateView = (TextView) findViewById(R.id.textViewg4);
		extraInfoView = (TextView) findViewById(R.id.textViewg5);
		gpu2dRateView = (TextView) findViewById(R.id.textViewg6);
		thirdInfoView  =
				(TextView) findViewById(R.id.textViewg8);
		applyButton = (Button) findViewById(R.id.buttonccl1);
		gpuClockSpinner =
				(Spinner) findViewById(R.id.spinnerccl1);
		shareModeSpinner =
				(Spinner) findViewById(R.id.spinnerccl2);
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxg1);
		inputField = (EditText) findViewById(R.id.editTextg1);  
		ArrayAdapter<String> clockAdapter =
				new ArrayAdapter<String>(this,
		android.R.layout.simple_spinner_item, clockRates);
		ArrayAdapter<String> shareModeAdapter =
				new ArrayAdapter<String>(this,
						android.R.layout.simple_spinner_item, shareModeLabels);
		String gpu3dClockRate;
		// Runs on every opening of the screen, before the current rates are read for preselection
		// and display.
		Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");
		gpuClockSpinner.setAdapter(clockAdapter);
		shareModeSpinner.setAdapter(shareModeAdapter);
		gpuClockSpinner.setOnItemSelectedListener(this);
		shareModeSpinner.setOnItemSelectedListener(this);

		gpu3dClockRate = (Shell.ShellExecutor.readFile(("/sys/kernel/debug/clock/3d/rate")));
		gpu3dClockRate = gpu3dClockRate.trim();
		if (new File("/sys/kernel/debug/clock/3d/rate").exists())
		{ 	
			try{
				// The rate is in Hz, so dropping the last six digits gives MHz. For example,
				// "416000000" becomes "416 Mhz", which is position 8 in clockRates. A rate with no
				// matching label gives -1 from getPosition, and any exception here is swallowed.
				if (gpu3dClockRate.length() > 6)
				{	  
					gpuClockSpinner.setSelection(clockAdapter.getPosition(gpu3dClockRate.substring(0, gpu3dClockRate.length()-6) + " Mhz"));
				}
			} catch (Exception e) {}
		}
	
		try 
		{
			String gpuClockLabel = "N/A";

			// Boot-time tweaks, only run when the label is not the "N/A" literal
			if (gpuClockLabel != "N/A")

			{

				try {
					String testVar = "test";
					Shell.ShellExecutor.runCommand("echo");
					String prepSoraCmd = "ch /sys/dfreq";
					Shell.ShellExecutor.runCommands(prepSoraCmd.split("&&"));
					String daemonCommand = "chdvfs";
					Shell.ShellExecutor.runCommands(daemonCommand.split("&&"));
					
					bootTweaks:
					{
						
						try { 

							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (!testVar.equals("1"))
						{
							break bootTweaks;
						}
						try {
							Thread.sleep(15000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						testVar = "test";	
						try { 

							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (testVar.equals("1"))
						{
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();  	               
							} catch (Exception e) {} 
						}
						
						try { 

							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (testVar.equals("1"))
						{
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
									inputStream.close();
									testVar = "echo "+ testVar.trim() + " > /sys/modul";
									Shell.ShellExecutor.runCommand(testVar);
								}  
							} catch (Exception e) {} 
						}
						
						try { 
							Thread.sleep(500);
							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (testVar.equals("1"))
						{

							Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();  
								Thread.sleep(4000);
								testVar = 
										"ch4 /sys '" + testVar.trim() + "' > /sys&& echo '" + testVar.trim() + "' > /sys/ke && echo '" + testVar.trim() + "' > /s";
								Shell.ShellExecutor.runCommand(testVar);
							} catch (Exception e) {
							} 
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();
								testVar = "echo '" + testVar.trim() + "' > /k/rate";
								Shell.ShellExecutor.runCommand(testVar);
							} catch (Exception e) {
							} 
						}

						try { 

							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (testVar.equals("1"))
						{
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();  	               
								testVar = "echo "+ testVar.trim() + " > /sys/devices";
								Shell.ShellExecutor.runCommand(testVar);
							
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader1 = new byte[inputStream.available()];						
								while (inputStream.read(reader1) != -1) {
									testVar = new String(reader1);
								}  
								inputStream.close();  	               
								testVar = "echo "+ testVar.trim() + " > /sys/devices/platfor";
								Shell.ShellExecutor.runCommand(testVar); 
							
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader2 = new byte[inputStream.available()];						
								while (inputStream.read(reader2) != -1) {
									testVar = new String(reader2);
								}  
								inputStream.close();  	               
								testVar = "echo "+ testVar.trim() + " > /sys/android_t";
								Shell.ShellExecutor.runCommand(testVar);
							
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader3 = new byte[inputStream.available()];						
								while (inputStream.read(reader3) != -1) {
									testVar = new String(reader3);
								}  
								inputStream.close();  	               
								File file = new File("/sys/kernel/debug/");
								file.createNewFile();
								FileOutputStream fOut = new FileOutputStream(file);
								OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
								myOutWriter.append(testVar.trim());
								myOutWriter.close();
								fOut.close();
							} catch (Exception e) {} 
						}

						try { 
							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (testVar.equals("1"))
						{
							try { 
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader1 = new byte[inputStream.available()];						
								while (inputStream.read(reader1) != -1) {
									testVar = new String(reader1);
								}  
								inputStream.close();
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader2 = new byte[inputStream.available()];						
								while (inputStream.read(reader2) != -1) {
									testVar = new String(reader2);
								}  
								inputStream.close();
								testVar = "echo "+ testVar.trim() + " > /sys";
								Shell.ShellExecutor.runCommand(testVar);
							
								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader3 = new byte[inputStream.available()];						
								while (inputStream.read(reader3) != -1) {
									testVar = new String(reader3);
								}  
								inputStream.close();
								testVar = "echo "+ testVar.trim() + " > /sys/devices/system";
								Shell.ShellExecutor.runCommand(testVar); 
							} catch (Exception e) {} 
						}
						
						try { 
							inputStream = openFileInput(MainActivity.bootFlagFileName);						
							byte[] reader = new byte[inputStream.available()];						
							while (inputStream.read(reader) != -1) {
								testVar = new String(reader);
							}  
							inputStream.close();  	               
						} 
						catch (Exception e) {} 
						if (!testVar.equals("1"))
						{
							break bootTweaks;
						}
						prepSoraCmd = "chown 0.0online&&chown 0.0 /sys/devicd";
						Shell.ShellExecutor.runCommands(prepSoraCmd.split("&&"));

						governorTweak:
						{
							try { 

								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									testVar = new String(reader);
								}  
								inputStream.close();  	               
							} 
							catch (Exception e) {
								testVar = "test";
								break governorTweak;
							}
						 
							try { 
								prepSoraCmd = "echo " + testVar.trim() +" > /sys/kernel/";
								Shell.ShellExecutor.runCommand(prepSoraCmd);
								prepSoraCmd = "echo 1 > /sys/module/cpu_tegra3/paho " + testVar.trim() + " > /us";
						
								Shell.ShellExecutor.runCommands(prepSoraCmd.split("&&"));

								inputStream = openFileInput(MainActivity.bootFlagFileName);						
								byte[] reader = new byte[inputStream.available()];						
								while (inputStream.read(reader) != -1) {
									prepSoraCmd = new String(reader);
								}  
								inputStream.close();  	               
								if (prepSoraCmd.contains("1"))
								{
									prepSoraCmd = "echo " + testVar.trim() + " > /sys/kernels";
									Shell.ShellExecutor.runCommand(prepSoraCmd);
									prepSoraCmd = "echo 0  " + testVar.trim() + " > /sys/kepus";
									Shell.ShellExecutor.runCommands(prepSoraCmd.split("&&"));
								}
							} 
							catch (Exception e) {} 
						}

						try {
							if (testVar.trim().equals("1"))
							{
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if (testVar.trim().equals("2"))
							{
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if (testVar.trim().equals("3"))
							{
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if (testVar.trim().equals("4"))
							{
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						} catch (Exception e) {}
					}
					
				 
				}
			catch (Exception e) {

				}

			}
 
			// Close the screen unless the stored state checks pass
			try {
				// Closes the screen unless infoFileName holds exactly "850" after trimming; a
				// failed read only logs and leaves the screen open.
				inputStream = openFileInput(MainActivity.infoFileName);						
				byte[] reader = new byte[inputStream.available()];						
				while (inputStream.read(reader) > 0) {
					chipName = new String(reader);
				}  
				inputStream.close();
				if (!chipName.trim().equals("850"))
			    {
				// finish() only requests closing; the rest of onCreate still runs, including the
				// listener setup at the end.
				finish();	
				}
			} catch (Exception e) {
				e.printStackTrace();
				
			}
			
			try {
				
				// The app's own shared_prefs directory must exist, or the screen is closed.
				File file = new File("/data/data/com.ixlero/shared_prefs");
				if (!file.exists())
				{
					
					finish();					
				}
			} catch (Exception e) {
				e.printStackTrace();
				finish();
			}
			try 
			{ 
				
				if (com.a.a.a.a.x.a != 1)
				{
					

					finish();
                }
			}
			catch (Exception e) {
				e.printStackTrace();
				finish();
			}
		} catch (Exception e) {
			finish();
		}
			
			
			
			 try { 

				        // Ticks the boot checkbox only when bootFileName contains "1"; a missing
				        // file just logs and leaves the checkbox as the layout set it.
				        inputStream = openFileInput(bootFileName);
				    	byte[] reader = new byte[inputStream.available()];
				    	while (inputStream.read(reader) > 0) {
				    	 	 fileContent = new String(reader);
				    	}
				    	inputStream.close();
				 if (fileContent.trim().equals("1"))	
				 {
					 bootCheckBox.setChecked(true);
				 }
				} 
				catch (Exception e) {
					
					e.printStackTrace();
					
				}
			 
	
				try{
					// A nine-digit Hz value means at least 100 MHz: "416000000" shows as "416Mhz".
					// Any other length shows the first two digits: "50000000" shows as "50Mhz".
					// Both reads share one try, so a failure on the 3D rate also skips the 2D
					// display.
					fileContent = (Shell.ShellExecutor.readFile(("/sys/kernel/debug/clock/3d/rate")));
					fileContent = fileContent.trim();
					if (fileContent.length() == 9) 
					{	   
						gpu3dRateView.setText(fileContent.substring(0, 3) + "Mhz");
					}
					else
					{
						gpu3dRateView.setText(fileContent.substring(0, 2) + "Mhz");
					}
			     
					fileContent = (Shell.ShellExecutor.readFile(("/sys/kernel/debug/clock/2d/rate")));
					fileContent = fileContent.trim();
					if (fileContent.length() == 9) 
					{	   
						gpu2dRateView.setText(fileContent.substring(0, 3) + "Mhz");
					}
					else
					{
						gpu2dRateView.setText(fileContent.substring(0, 2) + "Mhz");
					}  } catch (Exception e) {}
			
			// Both listeners get this activity, so they can reach its views, the static selection
			// indexes and setGpuClock.
			bootCheckBox.setOnClickListener(new GpuOcBootListener(this));
			applyButton.setOnClickListener(new GpuOcApplyClick(this));
	}
	/**
	 * Ignores its arguments and reads both spinners directly, so a change on either spinner
	 * refreshes both static indexes. It also fires when setSelection changes the position and for
	 * the initial selection.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
	 
		selectedClockIndex =
				gpuClockSpinner.getSelectedItemPosition();
		selectedShareIndex = shareModeSpinner.getSelectedItemPosition();
	}
	public void onNothingSelected(AdapterView<?> parent) {

	}
}
