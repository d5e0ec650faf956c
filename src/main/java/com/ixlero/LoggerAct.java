/*
 * Shows a screen that reports the CPU temperature logger's state and lets the user start it, stop
 * it and choose whether it runs at boot. onCreate first runs a guarded block that reads the app's
 * settings file again and again, and each time the content is "1" it issues root shell commands
 * through Shell.ShellExecutor. Next it checks a check file, the shared_prefs directory and x.a,
 * and finishes the activity when one of these does not match. Finally it binds views, fills the
 * boot checkbox and temperature fields from files and the Logger preferences, shows whether the
 * logger is running, and hands clicks to listener classes that receive this activity.
 */
package com.ixlero;

import com.a.a.a.a.x;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class LoggerAct extends Activity {

	TextView line1View;
	TextView line2View;
	TextView line3View;
	TextView lastBootMaxTempView;
	TextView maxCpuTempView;
	TextView line6View;
	TextView statusView;
	Button startButton;
	Button stopButton;
	CheckBox bootCheckBox;
	FileOutputStream outputStream;
	/**
	 * Assigned in onCreate from Logger.preferencesName in private mode; public so other classes
	 * can reach it through the activity.
	 */
	public SharedPreferences prefs;
	/**
	 * Name of a private app file; if its content contains "1", the boot checkbox starts checked.
	 */
	static String bootLoggerFileName = "bootlogger";
	/**
	 * Scratch string: it first holds the check file's content, then the saved last-boot maximum
	 * from preferences.
	 */
	String lastBootMaxTemp = "5";
	/**
	 * Scratch string: it first holds the boot file's content, then the stored maximum CPU
	 * temperature; "N/A" survives only if neither file can be read.
	 */
	String maxCpuTemp = "N/A";
	/**
	 * Static, so the stream opened for the check file stays referenced by the class rather than by
	 * this activity instance.
	 */
	static FileInputStream configStream = null;       
	
	/**
	 * Compares each running service's class name with Logger's fully qualified name. Passing
	 * Integer.MAX_VALUE as the limit keeps the list from being cut short. The loop has no early
	 * exit and returns true if any entry matched.
	 */
	final boolean isLoggerRunning(){
		
		boolean running = false;
		
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
	    for (RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
	        if (Logger.class.getName().equals(service.service.getClassName())) {
	            running = true;
	        }
	    }
		
		return running;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the findViewById calls below, which would otherwise find no views.
		setContentView(R.layout.logger);
		
		// Any exception that escapes the steps below finishes the activity. finish() does not
		// return from onCreate, so the view setup after this try still runs.
		try{
			
			// Re-applies the saved settings through root shell commands; only runs while the two strings differ.
			startupBlock:
			if("N/A" != "N/A" ){
				
				try{

					// Starts as "test" so that a failed read never matches "1" and the gate below
					// breaks out.
					String startupLine10 = "test";

					Shell.ShellExecutor.runCommand("echo");
					Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));


					Shell.ShellExecutor.runCommands("chdvfs".split("&&"));


					
					
					try{
						    			    
							FileInputStream configStream = openFileInput(MainActivity.settingsFileName); 
							               
			    			// The buffer is sized by available(), and each read replaces
			    			// startupLine10 with the bytes read, so it ends up holding the whole
			    			// file as one string.
			    			byte[] bytes = new byte[configStream.available()];
			    			while(configStream.read(bytes) != -1){
			    				startupLine10 = new String(bytes);
			    			}
							configStream.close();
	    			

					}catch(Exception e){}
	    			
					
					// Breaking the label skips every root command and continues at the check-file
					// section.
					if (!startupLine10.equals("1")){
						break startupBlock;
					}
						
					try {
						// onCreate runs on the main thread, so the screen waits the full 15
						// seconds before the settings are read again.
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					
					
					// Reset so that if the next read fails, the old "1" is not reused and the
					// following gate fails.
					startupLine10 = "test";
					
					try{
						    			    
						FileInputStream configStream = openFileInput(MainActivity.settingsFileName); 
						               
		    			byte[] bytes = new byte[configStream.available()];
		    			while(configStream.read(bytes) != -1){
		    			    startupLine10 = new String(bytes);
		    			}
						configStream.close();
	    			
					}catch(Exception e){}
				
						
					// Compared without trim, so content such as "1" followed by a newline does not
					// match and the step is skipped.
					if (startupLine10.equals("1")){
					    
						try{
							    			    
							FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes5 = new byte[configStream5.available()];
			    			while(configStream5.read(bytes5) != -1){
			    				startupLine10 = new String(bytes5);
			    			}
							configStream5.close();
		    			
					
			    			
						}catch(Exception e){}
						
						
					}
						
					
					
					
				
					try{
						
						FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
						
		    			byte[] bytes5 = new byte[configStream5.available()];
		    			while(configStream5.read(bytes5) != -1){
		    				startupLine10 = new String(bytes5);
		    			}
						configStream5.close();

					}catch(Exception e){}
					
					
					if (startupLine10.equals("1")){
						
					    
						try{
							    			    
							FileInputStream configStream3 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes = new byte[configStream3.available()];
			    			while(configStream3.read(bytes) != -1){
			    				startupLine10 = new String(bytes);
			    				configStream3.close();
			    				// The trimmed content goes into the command; for content "1" the
			    				// string becomes "echo 1 > /sys/modul".
			    				startupLine10 = "echo " + startupLine10.trim() + " > /sys/modul";
			    				Shell.ShellExecutor.runCommand(startupLine10);
			    			}



						}catch(Exception e){}
						
					}
					
					try{
						
						// A 500 ms pause comes before this read; any exception from it also skips
						// the read and leaves startupLine10 as it was.
						Thread.sleep(500);
						FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
						
		    			byte[] bytes5 = new byte[configStream5.available()];
		    			while(configStream5.read(bytes5) != -1){
		    				startupLine10 = new String(bytes5);
		    			}
						configStream5.close();

					}catch(Exception e){}
					
					
					if (startupLine10.equals("1")){
					    
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						
						
						try{
							    			    
							FileInputStream configStream6 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes6 = new byte[configStream6.available()];
			    			while(configStream6.read(bytes6) != -1){
			    				startupLine10 = new String(bytes6);
			    			}
							configStream6.close();
							
							Thread.sleep(4000);
							// The trimmed content is put in three times. The && chain is passed as
							// one string to runCommand rather than split into separate commands.
							startupLine10 = "ch4 /sys '" + startupLine10.trim() + "' > /sys&& echo '" + startupLine10.trim() + "' > /sys/ke && echo '" + startupLine10.trim() + "' > /s";
							Shell.ShellExecutor.runCommand(startupLine10);


						}catch(Exception e){}
						
						
						try{
						    
							FileInputStream configStream6 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes6 = new byte[configStream6.available()];
			    			while(configStream6.read(bytes6) != -1){
			    				startupLine10 = new String(bytes6);
			    			}
							configStream6.close();
							

							startupLine10 = "echo '"+ startupLine10.trim() +"' > /k/rate";
							Shell.ShellExecutor.runCommand(startupLine10);
							
						
						}catch(Exception e){}
						
						
						
					}
					
					
					try{
						
						FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
						
		    			byte[] bytes5 = new byte[configStream5.available()];
		    			while(configStream5.read(bytes5) != -1){
		    				startupLine10 = new String(bytes5);
		    			}
						configStream5.close();

					}catch(Exception e){}
					
					
					if (startupLine10.equals("1")){
						
					    
						try{
							    			    
							FileInputStream configStream6 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes6 = new byte[configStream6.available()];
			    			while(configStream6.read(bytes6) != -1){
			    				startupLine10 = new String(bytes6);
			    			}
							configStream6.close();
							// Each write below reads the file again first, because startupLine10
							// still holds the previous command string rather than the setting.
							startupLine10 = "echo " + startupLine10.trim() + " > /sys/devices";
							Shell.ShellExecutor.runCommand(startupLine10);

							FileInputStream configStream7 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes7 = new byte[configStream7.available()];
			    			while(configStream7.read(bytes7) != -1){
			    				startupLine10 = new String(bytes7);
			    			}
							configStream7.close();
							startupLine10 = "echo " + startupLine10.trim() + " > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand(startupLine10);

							FileInputStream configStream8 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes8 = new byte[configStream8.available()];
			    			while(configStream8.read(bytes8) != -1){
			    				startupLine10 = new String(bytes8);
			    			}
							configStream8.close();
							startupLine10 = "echo " + startupLine10.trim() + " > /sys/android_t";
							Shell.ShellExecutor.runCommand(startupLine10);

							FileInputStream configStream9 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes9 = new byte[configStream9.available()];
			    			while(configStream9.read(bytes9) != -1){
			    				startupLine10 = new String(bytes9);
			    			}
							configStream9.close();
							// This step writes the trimmed content with Java file I/O instead of a
							// shell command.
							File file1 = new File("/sys/kernel/debug/");
							
							file1.createNewFile();
							FileOutputStream fOut = new FileOutputStream(file1);
				            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
				            myOutWriter.append(startupLine10.trim());
				            myOutWriter.close();
				            fOut.close();
				            
							
							

						}catch(Exception e){}
						
						
					}
	    			
					
					try{
						
						FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
						
		    			byte[] bytes5 = new byte[configStream5.available()];
		    			while(configStream5.read(bytes5) != -1){
		    				startupLine10 = new String(bytes5);
		    			}
						configStream5.close();

					}catch(Exception e){}
					
					
					if (startupLine10.equals("1")){
					    
						try{
							    			    
							FileInputStream configStream4 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes = new byte[configStream4.available()];
			    			while(configStream4.read(bytes) != -1){
			    				startupLine10 = new String(bytes);
			    			}
							configStream4.close();
							
							
							
							FileInputStream configStream6 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes6 = new byte[configStream6.available()];
			    			while(configStream6.read(bytes6) != -1){
			    				startupLine10 = new String(bytes6);
			    			}
							configStream6.close();
							
							
							
				            FileInputStream configStream7 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes7 = new byte[configStream7.available()];
			    			while(configStream7.read(bytes7) != -1){
			    				startupLine10 = new String(bytes7);
			    			}
							configStream7.close();
							// Only the last of the three reads in this step is used; the first two
							// are overwritten before any command is built.
							startupLine10 = "echo " + startupLine10.trim() + " > /sys";
							Shell.ShellExecutor.runCommand(startupLine10);

							FileInputStream configStream8 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes8 = new byte[configStream8.available()];
			    			while(configStream8.read(bytes8) != -1){
			    				startupLine10 = new String(bytes8);
			    			}
							configStream8.close();
							startupLine10 = "echo " + startupLine10.trim() + " > /sys/devices/system";
							Shell.ShellExecutor.runCommand(startupLine10);



						}catch(Exception e){}
						
					}
					
					try{
						
						FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
						
		    			byte[] bytes5 = new byte[configStream5.available()];
		    			while(configStream5.read(bytes5) != -1){
		    				startupLine10 = new String(bytes5);
		    			}
						configStream5.close();

					}catch(Exception e){}
					
					
					// Final gate: if the content is not exactly "1", the chown and kernel writes
					// below are skipped.
					if (!startupLine10.equals("1")){
						break startupBlock;
					}
					    
					// Splitting on "&&" turns the string into separate commands for runCommands.
					Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
					
					// When the settings file cannot be read, the kernel writes below are skipped.
					kernelBlock: {
					
						try{
							
							FileInputStream configStream5 = openFileInput(MainActivity.settingsFileName); 
							
			    			byte[] bytes5 = new byte[configStream5.available()];
			    			while(configStream5.read(bytes5) != -1){
			    				startupLine10 = new String(bytes5);
			    			}
							configStream5.close();
	
						}catch(Exception e){
							// Setting "test" here means none of the "1" to "4" checks after
							// kernelBlock can match.
							startupLine10 = "test";
							break kernelBlock;
						}
						
						try{
						    
							
							Shell.ShellExecutor.runCommand("echo " + startupLine10.trim() + " > /sys/kernel/");
							
							// This string has no "&&", so the split yields a one-element array.
							String getlabel1 = "echo 1 > /sys/module/cpu_tegra3/paho " + startupLine10.trim() + " > /us";
							Shell.ShellExecutor.runCommands(getlabel1.split("&&"));
	
							FileInputStream configStream6 = openFileInput(MainActivity.settingsFileName); 
							               
			    			byte[] bytes6 = new byte[configStream6.available()];
			    			while(configStream6.read(bytes6) != -1){
			    			    getlabel1 = new String(bytes6);
			    				}
							configStream6.close();
							
							// Uses contains rather than equals, so content such as "10" or "1"
							// with a trailing newline also passes.
							if (getlabel1.contains("1")){
							
								Shell.ShellExecutor.runCommand("echo " + startupLine10.trim() + " > /sys/kernels");
								
								getlabel1 = "echo 0  " + startupLine10.trim() + " > /sys/kepus";
								Shell.ShellExecutor.runCommands(getlabel1.split("&&"));
														
							}
							
							
						}catch(Exception e){}
					
					}
					
					
					// startupLine10 holds the settings content read at the start of kernelBlock,
					// trimmed here. At most one of these four checks for "1" to "4" can match, and
					// each runs its own single command.
					try{
						if (startupLine10.trim().equals("1")) {
							String getlabel4 = "echo 0 > /sys/";
							Shell.ShellExecutor.runCommands(getlabel4.split("&&"));
						}
					}catch(Exception e){}
					
					try{
						if (startupLine10.trim().equals("2")) {
							String getlabel2 = "echo 1 > /sys/deve";
							Shell.ShellExecutor.runCommands(getlabel2.split("&&"));
						}
					}catch(Exception e){}
					
					try{
						if (startupLine10.trim().equals("3")) {
							String getlabel2 = "echo 1 > /sys/devices/syst";
							Shell.ShellExecutor.runCommands(getlabel2.split("&&"));
						}
						
					}catch(Exception e){}
					
					try{
						if (startupLine10.trim().equals("4")) {
							String getlabel3 = "echo 1 > /sys/devices/sy";
							Shell.ShellExecutor.runCommands(getlabel3.split("&&"));
							}
					}catch(Exception e){}
					
				}catch(Exception e){}
				
			}




			try{
	
				// The check file's content, trimmed, must be "850" or the activity finishes. If
				// the file cannot be opened, only the stack trace is printed and the screen stays
				// open.
				configStream = openFileInput(MainActivity.checkFileName);                
				byte[] bytes = new byte[configStream.available()];
				// Unlike the startup block, this loop stops on a read of 0 or fewer bytes.
				while(configStream.read(bytes) > 0){
					lastBootMaxTemp = new String(bytes);
				}
				configStream.close();
				
				if (!lastBootMaxTemp.trim().equals("850")) {
				    
		    		finish();
	
		    	}
	
			}catch(Exception e){
					
				e.printStackTrace();
	
			}
			
			try{
				
				// The activity finishes if this app's shared_prefs directory does not exist; an
				// exception while checking it also finishes.
				File file = new File("/data/data/com.ixlero/shared_prefs");
				
				if (!file.exists()) {
				    
		    		finish();
	
		    	}
				
			}catch(Exception e){
				
				e.printStackTrace();
				finish();
				
			}
			
			try{
				
				
				// Any x.a other than 1 closes the screen.
				if (x.a != 1) {
				    
		    		finish();
	
		    	}
				
			}catch(Exception e){
			
				// An exception while reading x.a is treated like a mismatch and closes the screen.
				e.printStackTrace();
				finish();
				
			}
			
		}catch(Exception e){
			
			finish();
			
		}
		
		
		
		
		// The views are bound even when an earlier check called finish().
		line1View = (TextView) findViewById(R.id.textViewl1);
		line2View = (TextView) findViewById(R.id.textViewl2);
		line3View = (TextView) findViewById(R.id.textViewl3);
		lastBootMaxTempView = (TextView) findViewById(R.id.textViewl4);
		maxCpuTempView = (TextView) findViewById(R.id.textViewl5);
		line6View = (TextView) findViewById(R.id.textViewl6);
		statusView = (TextView) findViewById(R.id.textViewl7);
		
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxl1);
		
		startButton = (Button) findViewById(R.id.buttonl1);
		stopButton = (Button)findViewById(R.id.buttonl2);
		
		try {
			
			// If the file is missing, the exception is swallowed, the box stays unchecked and
			// maxCpuTemp keeps "N/A".
			FileInputStream input = openFileInput(bootLoggerFileName);
			byte[] bytes = new byte[input.available()];
			while (input.read(bytes) > 0) {
				maxCpuTemp = new String(bytes);
			}
			input.close();
			if (maxCpuTemp.contains("1")) {
				bootCheckBox.setChecked(true);
			}
			
		} catch (Exception e) {
		}
		
		// The existence check uses a fixed path, while the read below uses
		// Logger.maxCpuTempFileName.
		File file = new File("/data/data/com.ixlero/files/maxCpuTemp");
		
		if (file.exists()) {
			
			try {
				
				FileInputStream tempStream = openFileInput(Logger.maxCpuTempFileName);
				byte[] bytes = new byte[tempStream.available()];
				while (tempStream.read(bytes) > 0) {
					maxCpuTemp = new String(bytes);
				}
				tempStream.close();
				// The last three characters are dropped and "C" is appended, so "45000" becomes
				// "45C". A value shorter than three characters throws, the exception is swallowed
				// and the view keeps its layout text.
				if (!maxCpuTemp.trim().contains("N/A")) {
					maxCpuTempView.setText(maxCpuTemp.substring(0,maxCpuTemp.length()-3) + "C");
				} else {
					maxCpuTempView.setText(maxCpuTemp);
				}	
				
			} catch (Exception e) {
				
			}
			
		} else {
			
			// With no temperature file, the view shows "N/A" directly.
			maxCpuTempView.setText("N/A");
			
		}
		
		
		try {
			
			prefs = this.getSharedPreferences(Logger.preferencesName, MODE_PRIVATE);
			// Defaults to "N/A" when the key is absent. The same three-character trim as above
			// applies, but the "N/A" test here uses equals rather than contains.
			lastBootMaxTemp = prefs.getString("LastBootMaxCpuTempSaved", "N/A");
			if (!lastBootMaxTemp.trim().equals("N/A")) {
				lastBootMaxTempView.setText(lastBootMaxTemp.substring(0,lastBootMaxTemp.length()-3) + "C");
			} else {
				lastBootMaxTempView.setText(lastBootMaxTemp);
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
			
		// The status is read once at creation and is not refreshed by this class afterwards.
		if (isLoggerRunning()) {
			statusView.setText("Running");
		} else {
			statusView.setText("Stopped");
		}
			
		// Each listener is given this activity so it can act on its views and state.
		startButton.setOnClickListener(new StartLoggerClickListener(this));
		stopButton.setOnClickListener(new StopLoggerClickListener(this));
		bootCheckBox.setOnClickListener(new LoggerBootListener(this));	
		
	}
}
