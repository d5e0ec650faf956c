/*
 * Sets up a settings screen whose visible controls depend on the chip type saved in a file. A
 * block guarded by an always-false condition would read the settings file many times and run shell
 * commands that write to /sys paths. Next come three checks (a start check file, the app's
 * shared_prefs folder and the value x.a), and any failing check calls finish(). Last, it reads the
 * chip file to show either the Tegra 3 or the Tegra 4 controls, then attaches click listeners that
 * get this activity.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

public class Fps extends Activity
{
	/**
	 * The layout views are looked up once in onCreate. They have default access, so other classes
	 * in the package, such as the listeners built with this activity, can reach them.
	 */
	TextView firstTextView, secondTextView, tegra3TextView, tegra4TextView;
	EditText inputField;
	Button applyButton;
	CheckBox tegra3CheckBox, tegra4CheckBox;
	/**
	 * Holds the stream to the chip file while onCreate reads it. It is closed there once the read
	 * is done.
	 */
	FileInputStream configStream = null;
	
	/**
	 * All work runs here in order: layout, view lookup, the guarded block, the three finish
	 * checks, chip-based visibility, and listeners. finish() only asks for the activity to close,
	 * so the steps after a failed check still run.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, or they would return null.
		setContentView(R.layout.fps);
		
		firstTextView = (TextView) findViewById(R.id.textViewf1);
		secondTextView = (TextView) findViewById(R.id.textViewf2);
		tegra3TextView = (TextView) findViewById(R.id.textViewf3); //Tegra 3
		tegra4TextView = (TextView) findViewById(R.id.textViewf4); //Tegra 4
		inputField = (EditText) findViewById(R.id.edittextf1);
		tegra3CheckBox = (CheckBox) findViewById(R.id.checkBoxf1);
		tegra4CheckBox = (CheckBox) findViewById(R.id.checkBoxf2);
		applyButton = (Button) findViewById(R.id.buttonf1); //apply button
		
		// Identical string literals are the same object, so this block never runs
		applyTweaks:
		if("N/A" != "N/A")
		{
			try
			{
				ShellExecutor.runCommand("echo");
	
				// split("&&") turns one string into separate commands for runCommands. For example,
				// "a&&b" gives ["a", "b"], and a string with no "&&" gives a single command.
				ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
	
				ShellExecutor.runCommands("chdvfs".split("&&"));
				// Default used if the settings file can't be read. "test" never equals "1", so a
				// failed read leads to the break below.
				String dfreqe = "test";
			     
			    try
			    {
			    	FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
			    	
			    	// The buffer is sized from available(), which for a local file usually covers
			    	// the whole file. The first read then fills it, and the next read returns -1.
			    	byte[] buffer = new byte[inputStream.available()];
					
					while (inputStream.read(buffer) != -1)
					{
				    	dfreqe = new String(buffer);
					}
						
					inputStream.close();
			    }
			    catch (Exception e) {
			    }
			    
			    // The comparison is exact and has no trim, so a file holding "1\n" does not match
			    // and the block is left.
			    if(!dfreqe.equals("1"))
			    {
			    	// Breaking to the label leaves the whole guarded block, and execution goes on
			    	// at the start check further down.
			    	break applyTweaks;
			    }
			    
			    try
			    {
			    	Thread.sleep(15000); //15 seconds
			    }
			    catch (InterruptedException e)
			    {
			    	e.printStackTrace();
			    }
				String dfreqemonitor = "test";
					
				try
			    {
					FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    	
					byte[] buffer = new byte[inputStream.available()];
						
					while (inputStream.read(buffer) != -1)
					{
						dfreqemonitor = new String(buffer);
					}
						
					inputStream.close();
				}
				catch (Exception e)
				{
				}
				    
				if(dfreqemonitor.equals("1"))
				{
				    try
				    {
					    FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    	
				        byte[] buffer = new byte[inputStream.available()];
				    	
					    while (inputStream.read(buffer) != -1)
				        {
				        	dfreqemonitor = new String(buffer);
				        }
					
				        inputStream.close();
				    }
				    catch (Exception e)
				    {
				    }
				}
					
				// Each variable starts with the previous one's value, so a failed read keeps the
				// last value seen rather than a fresh default.
				String dfreqeamp = dfreqemonitor;
					
				try
				{
					FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    byte[] buffer = new byte[inputStream.available()];
					    
				    while (inputStream.read(buffer) != -1)
				    {
				    	dfreqeamp = new String(buffer);
				    }
						
				    inputStream.close();
				}
				catch (Exception e)
				{
				}
					
				if(dfreqeamp.equals("1"))
				{
					try
				    {
				    	FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    	
				    	byte[] buffer = new byte[inputStream.available()];
				    
				    	// the stream is closed inside the loop, so the next read throws and ends it
				    	while (inputStream.read(buffer) != -1)
				    	{
				    		dfreqeamp = new String(buffer);
				    		
				    		inputStream.close();
				    		
				    		// The value is trimmed and put into a shell echo. For example, a file
				    		// holding "1\n" gives "echo 1 > /sys/modul".
				    		dfreqeamp = "echo " + dfreqeamp.trim() + " > /sys/modul";
				    		ShellExecutor.runCommand(dfreqeamp);
				    	}
				    }
				    catch (Exception e)
				    {
				    }
				}
					
				String fremvfreq = dfreqeamp;
				
				try
			    {
					Thread.sleep(500);
					
			    	FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
			    	
			    	byte[] buffer = new byte[inputStream.available()];
					
					while (inputStream.read(buffer) != -1)
					{
						fremvfreq = new String(buffer);
					}
						
					inputStream.close();
			    }
			    catch (Exception e)
			    {
			    }
			
			    if(fremvfreq.equals("1"))
			    {
			    	ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
			    	
			    	try
			    	{
			    		FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
			    		
			    		byte[] buffer = new byte[inputStream.available()];
					    
					    while (inputStream.read(buffer) != -1)
					    {
					    	fremvfreq = new String(buffer);
					    }
						
					    inputStream.close();
					    
					    Thread.sleep(4000); //four second wait
		
					    // This chain keeps its "&&" and goes to runCommand as one string, unlike the
					    // runCommands calls that split first.
					    fremvfreq = "ch4 /sys '" + fremvfreq.trim() + "' > /sys&& echo '" + fremvfreq.trim() + "' > /sys/ke && echo '" + fremvfreq.trim() + "' > /s";
					    ShellExecutor.runCommand(fremvfreq);
			    	}
			    	catch (Exception e)
			    	{
			    	}
			    	try
			    	{
				    	FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    	
				    	byte[] buffer = new byte[inputStream.available()];
						
						while (inputStream.read(buffer) != -1)
						{
							fremvfreq = new String(buffer);
						}
							
						inputStream.close();
				    	
						fremvfreq = "echo '" + fremvfreq.trim() + "' > /k/rate";
				    	ShellExecutor.runCommand(fremvfreq);
			    	}
			    	catch (Exception e)
			    	{
			    	}
			    }
			    
			    String gpuoc = fremvfreq;
				
				try
				{
					FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    
					byte[] buffer = new byte[inputStream.available()];
						
					while (inputStream.read(buffer) != -1)
					{
						gpuoc = new String(buffer);
					}
					
					inputStream.close();
				}
				catch (Exception e)
				{
				}
				
				String gpuocfreq = gpuoc;
				
				if(gpuoc.equals("1"))
				{
				    try
				    {
					    FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    	
				        byte[] buffer = new byte[inputStream.available()];
				    	
				        while (inputStream.read(buffer) != -1)
				        {
					    	gpuocfreq = new String(buffer);
					    }
						
					    inputStream.close();
					    
					    // Each of the reads below opens a new stream, because every stream is read
					    // to its end and then closed.
					    gpuocfreq = "echo " + gpuocfreq.trim() + " > /sys/devices";
					    ShellExecutor.runCommand(gpuocfreq);
					    
					    FileInputStream inputStream1 = openFileInput(MainActivity.settingsFile);
				    	
				        byte[] buffer1 = new byte[inputStream1.available()];
				    	
				        while (inputStream1.read(buffer1) != -1)
				        {
					       	gpuocfreq = new String(buffer1);
					    }
						
					    inputStream1.close();
					    
					    gpuocfreq = "echo " + gpuocfreq.trim() + " > /sys/devices/platfor";
					    ShellExecutor.runCommand(gpuocfreq);
					    
					    FileInputStream inputStream2 = openFileInput(MainActivity.settingsFile);
				    	
				        byte[] buffer2 = new byte[inputStream2.available()];
				    	
				        while (inputStream2.read(buffer2) != -1)
				        {
					       	gpuocfreq = new String(buffer2);
					    }
						
					    inputStream2.close();
					    
					    gpuocfreq = "echo " + gpuocfreq.trim() + " > /sys/android_t";
					    ShellExecutor.runCommand(gpuocfreq);
					    
					    FileInputStream inputStream3 = openFileInput(MainActivity.settingsFile);
				    	
				        byte[] buffer3 = new byte[inputStream3.available()];
				    	
				        while (inputStream3.read(buffer3) != -1)
				        {
					       	gpuocfreq = new String(buffer3);
					    }
						
					    inputStream3.close();
					    
					    // The trimmed setting is written straight to this path through a
					    // FileOutputStream, not through a shell command.
					    File dir = new File("/sys/kernel/debug/");
				        dir.createNewFile();
				        FileOutputStream fOut = new FileOutputStream(dir);
				        OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
				        myOutWriter.append(gpuocfreq.trim());
				        myOutWriter.close();
				        fOut.close();
				    }
				    catch (Exception e)
				    {
				    }      
				}
					
				String gpuocemcfreq = gpuocfreq;
				
				try
				{
					FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    
					byte[] buffer = new byte[inputStream.available()];
						
					while (inputStream.read(buffer) != -1)
					{
						gpuocemcfreq = new String(buffer);
					}
					
					inputStream.close();
				}
				catch (Exception e)
				{
				}
				
				if(gpuocemcfreq.equals("1"))
				{
				    try
				    {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
						
						byte[] buffer = new byte[inputStream.available()];
						
					    while (inputStream.read(buffer) != -1)
					    {
					   		gpuocemcfreq = new String(buffer);
					    }
					    
					    inputStream.close();
						
					    FileInputStream inputStream1 = openFileInput(MainActivity.settingsFile);
						
						byte[] buffer1 = new byte[inputStream1.available()];
						
					    while (inputStream1.read(buffer1) != -1)
					    {
					   		gpuocemcfreq = new String(buffer1);
					    }
					    
					    inputStream1.close();
					    
					    FileInputStream inputStream2 = openFileInput(MainActivity.settingsFile);
						
						byte[] buffer2 = new byte[inputStream2.available()];
						
					    while (inputStream2.read(buffer2) != -1)
					    {
					    	gpuocemcfreq = new String(buffer2);
					    }
					    
					    inputStream2.close();
					    
					    // Only the third of the three reads above feeds this command. The first
					    // two results are overwritten.
					    gpuocemcfreq = "echo " + gpuocemcfreq.trim() + " > /sys";
					    ShellExecutor.runCommand(gpuocemcfreq);
					    
					    FileInputStream inputStream3 = openFileInput(MainActivity.settingsFile);
						
						byte[] buffer3 = new byte[inputStream3.available()];
						
					    while (inputStream3.read(buffer3) != -1)
					    {
					    	gpuocemcfreq = new String(buffer3);
					    }
					    
					    inputStream3.close();
					    
					    gpuocemcfreq = "echo " + gpuocemcfreq.trim() + " > /sys/devices/system";
					    ShellExecutor.runCommand(gpuocemcfreq);
				    }
				    catch (Exception e)
				    {
				    }
				}
				
				String renderer = gpuocemcfreq;
				
				try
				{
					FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
				    
					byte[] buffer = new byte[inputStream.available()];
						
					while (inputStream.read(buffer) != -1)
					{
						renderer = new String(buffer);
					}
					
					inputStream.close();
				}
				catch (Exception e)
				{
				}
				
				// A value other than exactly "1" skips the chown and core steps below.
				if(!renderer.equals("1"))
				{
					break applyTweaks;
				}
				
				// Splitting on "&&" gives two chown commands, and runCommands gets them as
				// separate entries.
				ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
				
				String core = renderer;
				
				// when the core setting cannot be read, the core commands are skipped
				readCore:
				{
					try
					{
						FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
					    
						byte[] buffer = new byte[inputStream.available()];
							
						while (inputStream.read(buffer) != -1)
						{
							core = new String(buffer);
						}
						
						inputStream.close();
					}
					catch (Exception e)
					{
						// "test" matches none of the core values "1" to "4" checked below, so no
						// core command runs after a failed read.
						core = "test";
						break readCore;
					}
					
					try
					{
						ShellExecutor.runCommand("echo " + core.trim() + " > /sys/kernel/");
						// This string has no "&&", so the split gives a one-element array and
						// runCommands gets a single command.
						ShellExecutor.runCommands(("echo 1 > /sys/module/cpu_tegra3/paho " + core.trim() + " > /us").split("&&"));
						
						FileInputStream inputStream = openFileInput(MainActivity.settingsFile);
					    
						byte[] buffer = new byte[inputStream.available()];
							
						while (inputStream.read(buffer) != -1)
						{
							renderer = new String(buffer);
						}
						
						inputStream.close();
						
						// contains() is looser than the equals() checks above. For example, "10"
						// or "1\n" also pass here.
						if(renderer.contains("1"))
						{
							ShellExecutor.runCommand("echo " + core.trim() + " > /sys/kernels");
							
							ShellExecutor.runCommands(("echo 0  " + core.trim() + " > /sys/kepus").split("&&"));
						}
					}
					catch (Exception e)
					{
					}
				}
				
				try
				{
					// Trimming lets a file holding "2\n" match "2". Each value from "1" to "4"
					// picks one command, and any other value runs none.
					if(core.trim().equals("1"))
					{
						ShellExecutor.runCommands(("echo 0 > /sys/").split("&&"));
					}
					
					if(core.trim().equals("2"))
					{
						ShellExecutor.runCommands(("echo 1 > /sys/deve").split("&&"));
					}
				
					if(core.trim().equals("3"))
					{
						ShellExecutor.runCommands(("echo 1 > /sys/devices/syst").split("&&"));
					}
				
					if(core.trim().equals("4"))
					{
						ShellExecutor.runCommands(("echo 1 > /sys/devices/sy").split("&&"));
					}
				}
				catch (Exception e)
				{
				}
			}
			catch (Exception e)
			{
			}
		}
			
		// Start value for the check. If the file is empty, read returns 0, the loop below never
		// runs, and "5" is compared against "850".
		String fileText = "5";
		
		try
		{
			// finish unless the start check file holds 850
			try
			{
				// The file name comes from MainActivity. If the file is missing, the exception is
				// only printed and the activity is not finished here.
				FileInputStream inputStream = openFileInput(MainActivity.startCheckFile);
			    
				byte[] buffer = new byte[inputStream.available()];
					
				// The loop condition here is > 0, unlike the != -1 loops above, so an empty file
				// leaves fileText unchanged.
				while (inputStream.read(buffer) > 0)
				{
					fileText = new String(buffer);
				}
				
				inputStream.close();
				
				// Trimming lets a file holding "850\n" pass.
				if(!fileText.trim().equals("850"))
				{
					finish();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			try
			{
				// Checks the app's shared_prefs folder at a fixed absolute path. If the folder is
				// absent or the check throws, the activity is finished.
				boolean state1 = (new File("/data/data/com.ixlero/shared_prefs").exists());
				
				if (!state1)
				{
					finish();
				}
			}
			catch (Exception ex1)
			{
			    ex1.printStackTrace();
			    finish();
			}
			
			try
			{
				// Any x.a other than 1 finishes the activity.
				if (x.a != 1)
				{
					finish();
				}
			}
			catch (Exception ex2)
			{
			    ex2.printStackTrace();
			    finish();
			}
		}
		catch (Exception e)
		{
			// Catches anything the inner blocks let through and finishes the activity.
			finish();
		}
		
		try
		{
			// fileText still holds the value from the start check, so an empty chip file leaves
			// that value in place. For example, "850" is not "tegra4", and the Tegra 3 views are
			// shown.
			configStream = openFileInput(Extras.chipFile);
			
			byte[] buffer = new byte[configStream.available()];
			
			while (configStream.read(buffer) > 0)
			{
				fileText = new String(buffer);
			}
			
			configStream.close();
			
			// Only the exact trimmed text "tegra4" selects the Tegra 4 views. Any other content
			// falls to the Tegra 3 branch.
			if(fileText.trim().equals("tegra4"))
			{
				// This reveals views that start out hidden in the layout.
				tegra4TextView.setVisibility(View.VISIBLE);
				tegra4CheckBox.setVisibility(View.VISIBLE);
			}
			else
			{
				tegra3TextView.setVisibility(View.VISIBLE);
				tegra3CheckBox.setVisibility(View.VISIBLE);
			}	
		}
		catch(Exception e)
		{
			// If the chip file can't be opened or read, the Tegra 3 controls are shown by default.
			tegra3TextView.setVisibility(View.VISIBLE);
			tegra3CheckBox.setVisibility(View.VISIBLE);
			e.printStackTrace();
		}
		
		//set the apply button onclick listener
		applyButton.setOnClickListener(new FpsApplyClick(this));
		// Each checkbox gets its own listener. Both are attached even when one checkbox stays
		// hidden.
		tegra3CheckBox.setOnClickListener(new Tegra3FpsToggle(this));
		tegra4CheckBox.setOnClickListener(new Tegra4FpsToggle(this));
	}
}
