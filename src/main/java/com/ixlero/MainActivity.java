/*
 * Sets up the main screen of a CPU tuning tool. On each launch it copies a bundled asset into the
 * app's files directory, builds two licence checkers, applies saved settings and writes first-run
 * defaults, then binds the screen's views and buttons. Small private files act as shared state:
 * the boot flag file drives the auto-start checkbox, Extras' load-monitor and chip files choose
 * which background pollers start, and the family file records the SoC family. Each frequency,
 * temperature and voltage poller runs on its own thread and starts only when its sysfs or debugfs
 * path exists. The licence helpers reach the UI through uiHandler, which onCreate creates before
 * anything posts to it, and onDestroy releases both checkers.
 */
package com.ixlero;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.a.a.a.a.x;
import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.LicenseCheckerCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

/**
 * Activity that does all of its setup in onCreate; the poller, listener and licence classes
 * receive this instance, and the static fields below let code outside it share state with it.
 */
public class MainActivity extends Activity{
	
	/**
	 * Bound in onCreate and static so code outside this activity can write to them; they stay null
	 * until the first onCreate reaches the view lookups, and each new instance overwrites them.
	 */
	public static TextView topStatus, middleStatus, bottomStatus;
	
	/**
	 * One callback shared by both checkers, so results from either arrive at the same
	 * LicenseCallbackImpl; it is created before either checker is built.
	 */
	public static LicenseCheckerCallback licenseCallback;
	/**
	 * Main licence checker used by checkLicense; onDestroy must release it.
	 */
	public static LicenseChecker licenseChecker;
	/**
	 * Second checker, built with CoreCount.publicKey; applySavedSettings only calls it when that
	 * key equals the key literal given to the main checker.
	 */
	public static LicenseChecker coreCountChecker;
	/**
	 * Created in onCreate on the main thread, so it posts to the UI thread; postVisibility,
	 * postStatus and setLicenseMode go through it and can therefore be called from background
	 * threads, but only after onCreate has set it.
	 */
	public static Handler uiHandler;
	// Placeholder salt for the license obfuscator; replace with the app's own random bytes.
	private static final byte[] obfuscationSalt = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	static int tempStep;
	static int voltageStep;
	static int coreStep;
	
	/**
	 * Bound to layout ids in onCreate; the load labels do not follow id order: cpu0LoadText is
	 * textView12, cpu1LoadText textView13, cpu2LoadText textView14 and cpu3LoadText textView04.
	 */
	TextView licenseStatusView, cpu0FreqText, cpu1FreqText, cpu2FreqText, cpu3FreqText, cpuTempView, batteryTempView, voltageView, 
		cpu0LoadText, cpu1LoadText, cpu2LoadText, textView01, textView02, textView03, cpu3LoadText;
	/**
	 * Checked at startup only when the boot flag file holds "1"; clicks are handled by
	 * PersistCheckListener.
	 */
	CheckBox autoStartCheckBox;
	/**
	 * Bound to button1 through button13 in declaration order; each gets its own click listener at
	 * the end of onCreate.
	 */
	Button coreCountButton, cpuClockButton, voltageButton, gpuOcButton, extrasButton, busButton, fpsButton,
		oomButton, sdBoostButton, tegraGuardButton, profilesButton, loggerButton, timeInStatesButton;
	ProgressBar cpu0FreqBar, cpu1FreqBar, cpu2FreqBar, cpu3FreqBar;
	/**
	 * Reused for every private-file read; each read opens, reads and closes it before the next
	 * read reopens it.
	 */
	FileInputStream fileInput=null;
	/**
	 * Static and reused for each private-file write; every write opens, writes and closes it in
	 * turn, so no write depends on an earlier stream staying open.
	 */
	static FileOutputStream outputStream=null;
	/**
	 * Private file whose trimmed content "1" checks the auto-start box; the first-run block writes
	 * "1" to it.
	 */
	public static String bootFlagFileName = "bootmain";
	/**
	 * Private file that applySavedSettings overwrites with "850" on every call.
	 */
	static String infoFileName = "infoch";
	/**
	 * Private file holding the SoC family text, written by onCreate when
	 * /data/data/com.ixlero/files/family does not exist.
	 */
	static String familyFileName = "family";
	/** Other names of the boot flag file, read by the same checks as bootFlagFileName. */
	static String persistFileName = bootFlagFileName, settingsFile = bootFlagFileName,
		settingsFileName = bootFlagFileName, configFileName = bootFlagFileName, flagFile = bootFlagFileName,
		modeFileName = bootFlagFileName, stateFile = bootFlagFileName,
		valueFileName = bootFlagFileName, dataFileName = bootFlagFileName, settingFileName = bootFlagFileName,
		bootSettingsFileName = bootFlagFileName, rootEnabledFile = bootFlagFileName;
	/**
	 * Another alias of bootFlagFileName; static initialisers copy the string reference, so
	 * reassigning bootFlagFileName later does not change this or the other aliases.
	 */
	public static String flagFileName = bootFlagFileName;
	/** Other names of the info file, which holds "850" once the app has started. */
	static String licenseFileName = infoFileName, checkFile = infoFileName, checkFileName = infoFileName,
		startCheckFile = infoFileName, verifyFileName = infoFileName, versionFileName = infoFileName;
	static String CONTROL_FILE_2 = "N/A";
	/** A handler on the main thread for code that runs without this activity. */
	public static Handler handler = new Handler(Looper.getMainLooper());
	
	static int cpu0Freq, cpu1Freq, cpu2Freq, cpu3Freq;
	String cpu0FreqValue, cpu1FreqValue, cpu2FreqValue, cpu3FreqValue, cpuTempText, batteryTempText,
		temperature, dvfsLine, persistValue;
	RandomAccessFile cpu0FreqFile, cpu1FreqFile, cpu2FreqFile, cpu3FreqFile, cpuTempFile, thermalFile,
		batteryTempFile, dvfsFile;
	FileOutputStream persistOutput;
	
						
	/**
	 * Order matters: uiHandler and licenseCallback must exist before applySavedSettings, which may
	 * run the core-count check and starts SettingsApplier, and the views, including the static
	 * status lines, are bound only after that call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView; it enables the title-bar spinner that
		// applySavedSettings and postVisibility turn on.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setContentView(R.layout.activity_main);
		if ("N/A" != "N/A"){
			try {
				String isTegra3 = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try{
					fileInput = openFileInput(bootFlagFileName);
					byte[] input = new byte[fileInput.available()];
					while (fileInput.read(input) != -1){
						isTegra3 = new String(input);
					}
					fileInput.close();
				}catch(Exception e){
				}
				if (isTegra3.equals("1")) {
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					isTegra3 = "test";
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
						}catch(Exception k){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/modul";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception k){
						}
					}
					try{
						Thread.sleep(500);
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						String G = "'Y'";
						Shell.ShellExecutor.runCommand("echo "+G.trim()+" > sys/module/tered_bus");
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							Thread.sleep(4000);
							isTegra3 = "ch4 /sys '"+isTegra3.trim()+"' > /sys&& echo '"+isTegra3.trim()+"' > /sys/ke && echo '"+isTegra3.trim()+"' > /s";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo '"+isTegra3.trim()+"' > /k/rate";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices/platfor";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/android_t";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							File file2 = new File("/sys/kernel/debug/");
							file2.createNewFile();
							FileOutputStream fOut2 = new FileOutputStream(file2);
							OutputStreamWriter myOutWriter2 = new OutputStreamWriter(fOut2);
							myOutWriter2.append(isTegra3.trim());
							myOutWriter2.close();
							fOut2.close();
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices/system";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							try{
								Shell.ShellExecutor.runCommand("echo "+isTegra3.trim()+" > /sys/kernel/");
								
								String isDenver = "echo 1 > /sys/module/cpu_tegra3/paho "+isTegra3.trim()+" > /us";
								
								Shell.ShellExecutor.runCommands(isDenver.split("&&"));
								
								fileInput = openFileInput(bootFlagFileName);
								input = new byte[fileInput.available()];
								while (fileInput.read(input) != -1){
									isDenver = new String(input);
								}
								fileInput.close();
								
								if(isDenver.contains("1")){
									
									Shell.ShellExecutor.runCommand("echo "+isTegra3.trim()+" > /sys/kernels");
									
									isDenver = "echo 0  "+isTegra3.trim()+" > /sys/kepus";
									
									Shell.ShellExecutor.runCommands(isDenver.split("&&"));
								}
							}catch(Exception e){
							}
						}catch(Exception e){
							isTegra3 = "test";
						}
						try{
							if (isTegra3.trim().equals("1")){
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if (isTegra3.trim().equals("2")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if (isTegra3.trim().equals("3")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if (isTegra3.trim().equals("4")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						}catch(Exception x){
						}
					}
				}
			} catch (Exception e){
			}
		}
		// Copies the tegraoc asset into the files directory on each launch, replacing any older
		// copy, before the pollers and shell work below start.
		copyAssetToFiles("tegraoc", getApplicationContext());
		uiHandler = new Handler();
		String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
		licenseCallback = new LicenseCallbackImpl(this);
		// Both checkers share the salt and device id and differ only in public key; each is
		// released in onDestroy.
		licenseChecker = new LicenseChecker(this, new x(this, new AESObfuscator(obfuscationSalt, getPackageName(), deviceId)), "REPLACE_WITH_BASE64_PUBLIC_KEY");
		coreCountChecker = new LicenseChecker(this, new x(this, new AESObfuscator(obfuscationSalt, getPackageName(), deviceId)), CoreCount.publicKey);
		// Writes the info file, shows the spinner, may run the core-count check, and starts
		// SettingsApplier on a background thread that can overlap the rest of onCreate.
		applySavedSettings();
		
		// A launch whose extras hold Grant set to true finishes the activity; applySavedSettings
		// has already run by then, and finish() does not return early, so the rest of onCreate
		// still runs on this instance.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			boolean grant = extras.getBoolean("Grant");
			if (grant) finish();
		}
		
		// The listeners attached at the end of onCreate assume these lookups succeeded; a missing
		// id leaves a null field and setOnClickListener would then throw.
		coreCountButton = (Button) findViewById(R.id.button1);
		cpuClockButton = (Button) findViewById(R.id.button2);
		voltageButton = (Button) findViewById(R.id.button3);
		gpuOcButton = (Button) findViewById(R.id.button4);
		extrasButton = (Button) findViewById(R.id.button5);
		busButton = (Button) findViewById(R.id.button6);
		fpsButton = (Button) findViewById(R.id.button7);
		oomButton = (Button) findViewById(R.id.button8);
		sdBoostButton = (Button) findViewById(R.id.button9);
		tegraGuardButton = (Button) findViewById(R.id.button10);
		profilesButton = (Button) findViewById(R.id.button11);
		loggerButton = (Button) findViewById(R.id.button12);
		timeInStatesButton = (Button) findViewById(R.id.button13);
		autoStartCheckBox = (CheckBox) findViewById(R.id.checkBoxm1);
		cpu0FreqBar = (ProgressBar) findViewById(R.id.progressBar1);
		cpu1FreqBar = (ProgressBar) findViewById(R.id.progressBar2);
		cpu2FreqBar = (ProgressBar) findViewById(R.id.progressBar3);
		cpu3FreqBar = (ProgressBar) findViewById(R.id.progressBar4);
		// Assigning the static status lines here replaces any views left from an earlier instance,
		// for example after recreate().
		topStatus = (TextView) findViewById(R.id.textView1);
		licenseStatusView = (TextView) findViewById(R.id.textView2);
		middleStatus = (TextView) findViewById(R.id.textView3);
		bottomStatus = (TextView) findViewById(R.id.textView4);
		cpu0FreqText = (TextView) findViewById(R.id.textView5);
		cpu1FreqText = (TextView) findViewById(R.id.textView6);
		cpu2FreqText = (TextView) findViewById(R.id.textView7);
		cpu3FreqText = (TextView) findViewById(R.id.textView8);
		cpuTempView = (TextView) findViewById(R.id.textView9);
		batteryTempView = (TextView) findViewById(R.id.textView10);
		textView01 = (TextView) findViewById(R.id.textView01);
		textView02 = (TextView) findViewById(R.id.textView02);
		textView03 = (TextView) findViewById(R.id.textView03);
		cpu3LoadText = (TextView) findViewById(R.id.textView04);
		cpu1LoadText = (TextView) findViewById(R.id.textView13);
		cpu2LoadText = (TextView) findViewById(R.id.textView14);
		voltageView = (TextView) findViewById(R.id.textView11);
		cpu0LoadText = (TextView) findViewById(R.id.textView12);
		
		// The whole file is read into one buffer sized by available(), and fileText keeps the
		// last read. fileText is shared by the reads below. If opening a file throws, fileText
		// keeps its previous value and the dependent branch is skipped.
		try {
			fileInput = openFileInput(bootFlagFileName);
		    byte[] input = new byte[fileInput.available()];
		    // read returns 0 for a zero-length buffer, so an empty file skips the loop and
		    // fileText keeps its earlier value, which is "5" for this first read and therefore
		    // leaves the box unchecked.
		    while (fileInput.read(input) > 0){
		        fileText = new String(input);
		    }
		    fileInput.close();
		    // Only an exact trimmed "1" checks the box; "0", an empty file or a missing file,
		    // whose FileNotFoundException is printed, leave it unchecked.
		    if (fileText.trim().equals("1")) autoStartCheckBox.setChecked(true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		// Load monitors start only when the load-monitor flag trims to "1" and /proc/stat exists;
		// core 0's always starts then, and cores 1 to 3 each also need their online file. Any read
		// failure, including a missing flag file, is swallowed and no monitor starts.
		try {
			fileInput = openFileInput(Extras.loadMonitorFile);
		    byte[] input = new byte[fileInput.available()];
		    while (fileInput.read(input) > 0){
		        fileText = new String(input);
		    }
		    fileInput.close();
		    if (fileText.trim().equals("1")) {
		    	if (new File("/proc/stat").exists()){
		    		new Thread(new Cpu0LoadMonitor(this)).start();
		    		if (new File("/sys/devices/system/cpu/cpu1/online").exists()) {
		    			new Thread(new Cpu1LoadMonitor(this)).start();
		    		}
		    		if (new File("/sys/devices/system/cpu/cpu2/online").exists()){
		    			new Thread(new Cpu2LoadMonitor(this)).start();
		    		}
		    		if (new File("/sys/devices/system/cpu/cpu3/online").exists()) {
		    			new Thread(new Cpu3LoadMonitor(this)).start();
		    		}
		    	}
		    }
		}catch(Exception e){
		}
		
		// Core 0 is always polled; cores 1 to 3 get a poller only if their online file exists, so
		// a device exposing cpu0 and cpu1 runs two frequency pollers.
		new Thread(new Cpu0FreqPoller(this)).start();
		
		if (new File("/sys/devices/system/cpu/cpu1/online").exists()){
			new Thread(new Cpu1FreqPoller(this)).start();
		}
		
		if (new File("/sys/devices/system/cpu/cpu2/online").exists()){
			new Thread(new Cpu2FreqPoller(this)).start();
		}
		
		if (new File("/sys/devices/system/cpu/cpu3/online").exists()){
			new Thread(new Cpu3FreqPoller(this)).start();
		}
		
		// The debugfs temp_tj reading is preferred over thermal_zone0; at most one CPU temperature
		// poller starts, and none if neither path exists.
		if (new File("/sys/kernel/debug/tegra_thermal/temp_tj").exists()) {
			new Thread(new ThermalPoller(this)).start();
		} else if (new File("/sys/class/thermal/thermal_zone0/temp").exists()) {
			new Thread(new CpuTempPoller(this)).start();
		}
		
		// Runs on its own thread, separate from the checkLicense call at the end of onCreate.
		new Thread(new LicenseCheckTask(this)).start();
		
		// Chooses the voltage poller from the chip file: "tegra4" gives CoreVoltagePoller, any
		// other content DvfsVoltagePoller, and a read failure such as a missing chip file
		// SecondaryVoltagePoller. All three need the dvfs debugfs file. An empty chip file leaves
		// fileText as the last value read, for example "1" from the load-monitor flag, which is
		// not "tegra4" and so selects DvfsVoltagePoller.
		try {
			fileInput = openFileInput(Extras.chipFile);
		    byte[] input = new byte[fileInput.available()];
		    while (fileInput.read(input) > 0){
		    	fileText = new String(input);
		    }
		    fileInput.close();
		    if (fileText.trim().equals("tegra4")){
		    	if(new File("/sys/kernel/debug/clock/dvfs").exists()) {
					new Thread(new CoreVoltagePoller(this)).start();
				}
			} else {
				if(new File("/sys/kernel/debug/clock/dvfs").exists()) {
					new Thread(new DvfsVoltagePoller(this)).start();
				}
			}
		}catch (Exception e){
			if(new File("/sys/kernel/debug/clock/dvfs").exists()) {
				new Thread(new SecondaryVoltagePoller(this)).start();
			}
		}
		
		// Prefers batt_temp over temp; at most one battery temperature poller starts.
		if (new File("/sys/class/power_supply/battery/batt_temp").exists()) {
			new Thread(new BatteryTempPoller(this)).start();
		} else if(new File("/sys/class/power_supply/battery/temp").exists()) {
			new Thread(new FallbackBatteryTempPoller(this)).start();
		}
		
		autoStartCheckBox.setOnClickListener(new PersistCheckListener(this));
		
		// First-run defaults, run on every launch where /data/data/com.ixlero/files/infotg1 is
		// missing: the shell writes 75000 and 85000 to the throttle and shutdown thermal files,
		// both values are saved in TegraGuard's files, and both boot flags are set to "1". If any
		// step throws, the steps after it are skipped and the trace is printed.
		if (!new File("/data/data/com.ixlero/files/infotg1").exists()) {
			try {
				Shell.ShellExecutor.runCommand("echo '75000' > /sys/kernel/debug/tegra_thermal/temp_throttle");
		    	outputStream = openFileOutput(TegraGuard.throttleTempFile, Context.MODE_PRIVATE);
	        	outputStream.write("75000".getBytes());
	        	outputStream.close();
		    	Shell.ShellExecutor.runCommand("echo '85000' > /sys/kernel/debug/tegra_thermal/temp_shutdown");
		    	outputStream = openFileOutput(TegraGuard.shutdownTempFile, Context.MODE_PRIVATE);
	        	outputStream.write("85000".getBytes());
	        	outputStream.close();
				outputStream = openFileOutput(TegraGuard.bootFileName, Context.MODE_PRIVATE);
        		outputStream.write("1".getBytes());
        		outputStream.close();
        		// The checkbox was set from this file earlier in the same call, so this "1" shows
        		// as checked only on the next launch.
        		outputStream = openFileOutput(bootFlagFileName, Context.MODE_PRIVATE);
        		outputStream.write("1".getBytes());
        		outputStream.close();
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		
		// Records the SoC family: the trimmed text of the soc0 family file when that exists,
		// otherwise "tegra3".
		if (!new File("/data/data/com.ixlero/files/family").exists()) {
			try{
				String family ="tegra3";
				if (new File("/sys/devices/soc0/family").exists()) {
					family = Shell.ShellExecutor.readFile("/sys/devices/soc0/family").trim();
				}
				outputStream = openFileOutput(familyFileName, Context.MODE_PRIVATE);
            	outputStream.write(family.getBytes());
            	outputStream.close();
            	// Only the exact family "Tegra11" writes "tegra4" to the chip file and calls
            	// recreate(), so the recreated screen reads the new chip file when choosing its
            	// voltage poller. recreate() does not stop this call, so the listeners below are
            	// still set on the current instance.
            	if (family.equals("Tegra11")) {
    				outputStream = openFileOutput(Extras.chipFile, Context.MODE_PRIVATE);
	            	outputStream.write("tegra4".getBytes());
	            	outputStream.close();
	            	recreate();
	            }
			}catch(Exception ex){
				ex.printStackTrace();
			}
    	}
		
		coreCountButton.setOnClickListener(new CoreCountOpenListener(this));
		cpuClockButton.setOnClickListener(new CpuClockOpenListener(this));
		voltageButton.setOnClickListener(new VoltageClickListener(this));
		gpuOcButton.setOnClickListener(new GpuOcClickListener(this));
		extrasButton.setOnClickListener(new ExtrasClickListener(this));
		busButton.setOnClickListener(new BusClickListener(this));
		fpsButton.setOnClickListener(new FpsClickListener(this));
		oomButton.setOnClickListener(new OomClickListener(this));
		sdBoostButton.setOnClickListener(new SdBoostClickListener(this));
		tegraGuardButton.setOnClickListener(new TegraGuardClickListener(this));
		profilesButton.setOnClickListener(new ProfilesClickListener(this));
		loggerButton.setOnClickListener(new LoggerActClickListener(this));
		timeInStatesButton.setOnClickListener(new TimeInStatesClickListener(this));
		// Starts the main licence check last, after the spinner and all views are ready; its
		// result arrives later through licenseCallback.
		checkLicense();

	}
	
	/**
	 * With 0, the next onCreateDialog call returns no dialog and sets this to 1; with 1 the
	 * licence dialog is built. applySavedSettings resets it to 0 before the core-count check.
	 */
	public static int dialogState = 0;
	
	@Override
    protected Dialog onCreateDialog(int id) {
        boolean retry = (id == 1);
        setFinishOnTouchOutside(false);
        AlertDialog dialog = null;
        if (dialogState == 1) {
        	dialog = new AlertDialog.Builder(this)
            .setTitle(R.string.unlicensed_dialog_title)
            .setCancelable(false)
            .setMessage(retry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
            .setPositiveButton(retry ? R.string.retry_button : R.string.buy_button, new LicenseDialogListener(this, retry))
            .setNegativeButton(R.string.quit_button, new ExitDialogListener(this) )
            .create();
        } else {
        	dialogState = 1;
        }
        return dialog;
    }

	 
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
		
	/**
	 * LicenseChecker.onDestroy unbinds it from the licensing service; both checkers are released
	 * because either may have run a check.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		licenseChecker.onDestroy();
		coreCountChecker.onDestroy();
    }
	
	/**
	 * Both actions are implicit intents, so each needs a matching intent filter to start.
	 * Returning false for every item, handled or not, lets the framework carry on with its own
	 * menu handling.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case R.id.menu_About:
				Intent about = new Intent("com.ixlero.ABOUT");
				startActivity(about);
				break;
			case R.id.menu_Legend:
				Intent legend = new Intent("com.ixlero.LEGEND");
				startActivity(legend);
				break;
			}
		return false;
	}
		
	/**
	 * Called once from onCreate, after uiHandler and both checkers exist and before the views are
	 * bound. It writes the info file, shows the spinner, may run the core-count check, then runs
	 * SettingsApplier on a new thread off the UI thread.
	 */
	final void applySavedSettings(){
		if ("N/A" != "N/A"){
			try {
				String isTegra3 = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try{
					fileInput = openFileInput(bootFlagFileName);
					byte[] input = new byte[fileInput.available()];
					while (fileInput.read(input) != -1){
						isTegra3 = new String(input);
					}
					fileInput.close();
				}catch(Exception e){
				}
				if (isTegra3.equals("1")) {
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					isTegra3 = "test";
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
						}catch(Exception k){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/modul";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception k){
						}
					}
					try{
						Thread.sleep(500);
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						String G = "'Y'";
						Shell.ShellExecutor.runCommand("echo "+G.trim()+" > sys/module/tered_bus");
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							Thread.sleep(4000);
							isTegra3 = "ch4 /sys '"+isTegra3.trim()+"' > /sys&& echo '"+isTegra3.trim()+"' > /sys/ke && echo '"+isTegra3.trim()+"' > /s";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo '"+isTegra3.trim()+"' > /k/rate";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices/platfor";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/android_t";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							File file2 = new File("/sys/kernel/debug/");
							file2.createNewFile();
							FileOutputStream fOut2 = new FileOutputStream(file2);
							OutputStreamWriter myOutWriter2 = new OutputStreamWriter(fOut2);
							myOutWriter2.append(isTegra3.trim());
							myOutWriter2.close();
							fOut2.close();
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys";
							
							Shell.ShellExecutor.runCommand(isTegra3);
							
							fileInput = openFileInput(bootFlagFileName);
							input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							
							isTegra3 = "echo "+isTegra3.trim()+" > /sys/devices/system";
							
							Shell.ShellExecutor.runCommand(isTegra3);
						}catch(Exception e){
						}
					}
					try{
						fileInput = openFileInput(bootFlagFileName);
						byte[] input = new byte[fileInput.available()];
						while (fileInput.read(input) != -1){
							isTegra3 = new String(input);
						}
						fileInput.close();
					}catch(Exception e){
					}
					if (isTegra3.equals("1")) {
						
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						
						try{
							fileInput = openFileInput(bootFlagFileName);
							byte[] input = new byte[fileInput.available()];
							while (fileInput.read(input) != -1){
								isTegra3 = new String(input);
							}
							fileInput.close();
							try{
								Shell.ShellExecutor.runCommand("echo "+isTegra3.trim()+" > /sys/kernel/");
								
								String isDenver = "echo 1 > /sys/module/cpu_tegra3/paho "+isTegra3.trim()+" > /us";
								
								Shell.ShellExecutor.runCommands(isDenver.split("&&"));
								
								fileInput = openFileInput(bootFlagFileName);
								input = new byte[fileInput.available()];
								while (fileInput.read(input) != -1){
									isDenver = new String(input);
								}
								fileInput.close();
								
								if(isDenver.contains("1")){
									
									Shell.ShellExecutor.runCommand("echo "+isTegra3.trim()+" > /sys/kernels");
									
									isDenver = "echo 0  "+isTegra3.trim()+" > /sys/kepus";
									
									Shell.ShellExecutor.runCommands(isDenver.split("&&"));
								}
							}catch(Exception e){
							}
						}catch(Exception e){
							isTegra3 = "test";
						}
						try{
							if (isTegra3.trim().equals("1")){
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if (isTegra3.trim().equals("2")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if (isTegra3.trim().equals("3")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if (isTegra3.trim().equals("4")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						}catch(Exception x){
						}
					}
				}
			} catch (Exception e){
			}
		}
		// Overwrites the info file with "850" on every call; a failure is printed and the rest of
		// the method still runs.
		try {
			outputStream = openFileOutput(infoFileName, Context.MODE_PRIVATE);
            byte[] k= "850".getBytes();
            outputStream.write(k);
            outputStream.close();
		}catch(FileNotFoundException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
		// Works only because onCreate requested FEATURE_INDETERMINATE_PROGRESS before
		// setContentView.
		setProgressBarIndeterminateVisibility(true);
		x.a = 0;
		
		// The core-count check runs only when CoreCount.publicKey equals this literal; dialogState
		// is reset first, so the first dialog request after this check returns no dialog.
		if ("REPLACE_WITH_BASE64_PUBLIC_KEY".equals(CoreCount.publicKey)) {
			dialogState = 0;
			coreCountChecker.checkAccess(licenseCallback);
		}
		// SettingsApplier receives this activity and runs concurrently with the rest of onCreate,
		// including the view lookups.
		new Thread(new SettingsApplier(this)).start();
	}
		
	/**
	 * Posts a ProgressVisibilityTask to uiHandler, so it can be called from any thread once
	 * onCreate has created the handler.
	 */
	private void postVisibility(boolean visible) {
		uiHandler.post(new ProgressVisibilityTask(this, visible));
	}
	
	/**
	 * Wraps the message in a StatusUpdateTask posted to the UI thread, so callers need not be on
	 * it.
	 */
	private void postStatus(String message) {
		uiHandler.post(new StatusUpdateTask(this, message));
	}
	
	/** Shows a licence check result; callable from any thread. */
	void showMessage(String message) {
		postStatus(message);
	}
	
	/** Shows the licence dialog: with retry, the retry wording; else the buy button. */
	void setLicenseMode(boolean retry) {
		// The dialog is shown from the UI thread through uiHandler, so licence callbacks on other
		// threads may call this.
		uiHandler.post(new ShowDialogRunnable(this, retry));
	}
	
	/** Runs the licence check with the main checker, the spinner showing meanwhile. */
	void checkLicense() {
		postVisibility(true);
		// checkAccess returns at once; the allow, deny or error result comes back later on
		// licenseCallback.
		licenseChecker.checkAccess(licenseCallback);
	}
	
	/**
	 * Deletes the old tegraoc copy, streams the named asset into the files directory and sets mode
	 * 744 on it through the shell. Any exception is only logged, and the remaining steps are
	 * skipped.
	 */
	private static void copyAssetToFiles(String fileName, Context context) {
		context.deleteFile("tegraoc");
		AssetManager assetManager = context.getAssets();
		InputStream in = null;
		OutputStream out;
		// The destination is built as an absolute path from the package name and written with
		// FileOutputStream rather than openFileOutput.
		String tempFile = "/data/data/"+ context.getPackageName() +"/files/"+fileName;
		try {
			in = assetManager.open(fileName);
			out = new FileOutputStream(tempFile);
			byte[] buf = new byte[1024];
			int len;

			// read returns -1 only at end of stream, and each pass writes just the len bytes read,
			// so a 2500-byte asset goes out as 1024, 1024 and 452 bytes.
			while((len=in.read(buf))!=-1){
				out.write(buf,0,len);
			}

			in.close();
			out.flush();
			out.close();
			// chmod runs only after the output is flushed and closed, so the mode is set on the
			// complete file.
			Shell.ShellExecutor.runCommand("chmod 744 "+tempFile);
		} catch (Exception e) {
			 Log.e("tag", e.getMessage());
		}
	}
		
	static int spareCounterA; 
	static int spareCounterB = 0;
	
	String labelR = "killer performer";
	String labelS = "thunderflowdaemon";
	String labelT = "pnp also known as plugnplay";
	String labelU = "change";
	String labelV = "string";
	String labelW = "emgrald";
	String labelX = "all system ompatible";
	String labelY = "sub";
	String labelZ = "splitter Vs Litters";
	
	String zeroText = "0";
	String twoText = "2";
	String threeText = "3";
	String fourText = "4";
	String fiveText = "5";
	String sixText = "6";
	String oneText = "1";
	String elasticityText = "modulus of elasticity";
	String lostText = "lost";
	String inText = "in";
	String madnessText = "madness";
	String ofText = "of";
	String recycleBinText = "Recyclebin";
	String sysfsText = "sysfs";
	String kernelText = "kernel";
	String decimalText = "decimal";
	String buggerText = "bugger";
	String dvellerText = "dveller";
	String scrambledText = "C/%&";

	RandomAccessFile lockFile1;
	RandomAccessFile lockFile2;
	RandomAccessFile lockFile3;
	RandomAccessFile lockFile4;
	RandomAccessFile lockFile5;
	RandomAccessFile lockFile6;
	RandomAccessFile lockFile7;
	
	String spareTextA;
	String spareTextB;
	String spareTextC;
	String spareTextD;
	/**
	 * Shared buffer for onCreate's flag reads; its initial "5" is what the boot flag check sees
	 * when that file is empty, and later reads keep the previous value when their file is empty.
	 */
	String fileText = "5";
	String naText1 = "N/A";
	String naText2 = "N/A";
	String naText3 = "N/A";
	
}
