/*
 * Measures core 3's load for the main screen. Before that, a guarded, labeled setup block builds
 * shell commands from the app's config file and runs them through ShellExecutor. The setup
 * re-reads MainActivity.configFileName before each stage and runs a stage's commands only when the
 * content is exactly "1". A failed first stage, or a mismatch at either of its two gate checks,
 * leaves the whole block. The monitor loop then stays on the calling thread, turning the change in
 * /proc/stat tick counters into cpuUsage every 1.2 seconds and posting one of three UI steps.
 */
package com.ixlero;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

class Cpu3LoadMonitor implements Runnable
{
	final MainActivity activity;
	
	/**
	 * Space-split fields of the last /proc/stat line read, overwritten on each pass.
	 */
	String[] statFields;
	/**
	 * The stream chain is reopened on each pass; only statStream is closed at the end of a pass.
	 */
	InputStream statStream;
	InputStreamReader statReader;
	BufferedReader statBufferedReader;

	/**
	 * Counts from the previous pass. Because they start at 0, the first reading spans all ticks
	 * the counters hold.
	 */
	long	lastBusyTime;
	long	busyTime;
	long	lastTotalTime;
	long	totalTime;
	/**
	 * Latest load in percent, written on this thread and read by Cpu3LoadUpdate on the UI thread.
	 */
	float	cpuUsage;
	Cpu3LoadMonitor(MainActivity pActivity)
	{
		activity = pActivity;

		lastBusyTime = 0;
		lastTotalTime = 0;
	}

	@Override
	public void run()
	{
		if ("N/A" != "N/A"){
		// Any failure, or a config file not holding "1" where checked, skips the rest of the setup
		setup:
		{
		try
		{
			// testu stays "test" if the config cannot be read, which fails the check below.
			String testu="test";
			// Any exception from these shell calls reaches the outer catch, which leaves the setup
			// block.
			ShellExecutor.runCommand("echo");
			// runCommands receives the pieces split on "&&"; this string has no "&&", so it gives
			// a single command.
			ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
			ShellExecutor.runCommands("chdvfs".split("&&"));
			
			try
			{
	        	// available() sizes the buffer to the file, and the loop keeps the text of the
	        	// last read that returned data.
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer888 = new byte[input.available()];
		             while(input.read(buffer888) != -1)
		             testu = new String(buffer888);
		             input.close();
			}
			catch(Exception ex)
			{
	
			}
			// Leaving here skips the 15-second wait and every stage below.
			if (!testu.equals("1"))
				break setup;
			try
		    {
				// Waits 15 seconds before the stages; an interrupt only cuts the wait short.
				Thread.sleep(15000);
			}
		    catch (InterruptedException e)
		    {
				e.printStackTrace();
			}
		}
		catch (Exception ex)
		{
			break setup;
		}
			
		// test6 carries the config text from stage to stage. A failed read leaves its previous
		// value, so this "test" default fails the first check.
		String test6="test";
		try
		{
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer661666 = new byte[input.available()];
		             while(input.read(buffer661666) != -1)
		             test6 = new String(buffer661666);
		             input.close();
			}
			catch(Exception ex)
			{
	
			}

			// The check uses the untrimmed text, so content with a trailing newline or spaces does
			// not match.
			if (test6.equals("1"))
			{
				try
	        	{
	        		FileInputStream input=activity.openFileInput(MainActivity.configFileName);
				           byte[] buffer8 = new byte[input.available()];
				           while(input.read(buffer8) != -1)
				           test6 = new String(buffer8);
				           input.close();
	        		}
	        		catch(Exception ex)
	        		{
	        		}		    

			}		    
			
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer88 = new byte[input.available()];
		             while(input.read(buffer88) != -1)
		             test6 = new String(buffer88);
		             input.close();
			}
			catch(Exception ex)
			{
	
			}

			if (test6.equals("1"))
			{
				try
	        {
	        
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		           byte[] buffer = new byte[input.available()];
		           while(input.read(buffer) != -1)
		           {
		           test6 = new String(buffer);
		           input.close();
		           // The trimmed config text is spliced into the echo command.
		           test6 = "echo " + test6.trim() + " > /sys/modul";
		           ShellExecutor.runCommand(test6);
		           }
	        }
	        catch(Exception ex)
	        {
	        }
			}
			
			try
			{
				Thread.sleep(500);
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer88 = new byte[input.available()];
		             while(input.read(buffer88) != -1)
		             test6 = new String(buffer88);
		             input.close();
			}
			catch(Exception ex)
			{
		
			}
			// The command on the next line runs only when this check passes; the config text is
			// then read again for the commands after it.
			if (test6.equals("1"))
			{
				ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
				
				try
		        {
					FileInputStream input=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer = new byte[input.available()];
			           while(input.read(buffer) != -1)
			           test6 = new String(buffer);
			           input.close();
		
		        	// Pauses 4 seconds between reading the config and running the combined
		        	// command.
		        	Thread.sleep(4000);
		        	
		            // This string joins three commands with "&&" and goes to runCommand whole, not
		            // split.
		            ShellExecutor.runCommand("ch4 /sys '" + test6.trim() + "' > /sys&& echo '" + test6.trim() + "' > /sys/ke && echo '" + test6.trim() + "' > /s");
		        }
				catch (Exception e) {}	
		        try
		        {

		        	FileInputStream bt2=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer2 = new byte[bt2.available()];
			           while(bt2.read(buffer2) != -1)
			           test6 = new String(buffer2);
			           bt2.close();
		        	
		            ShellExecutor.runCommand("echo '" + test6.trim() + "' > /k/rate");
		        }
			 catch (Exception e) {
	
			}
			}
			
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer88 = new byte[input.available()];
		             while(input.read(buffer88) != -1)
		             test6 = new String(buffer88);
		             input.close();
			}
			catch(Exception ex)
			{
	
			}
			if (test6.equals("1"))
			{
				try
		        {

					FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		           byte[] buffer = new byte[input.available()];
		           while(input.read(buffer) != -1)
		           test6 = new String(buffer);
		           input.close();
		           
		            ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/devices");

		        	FileInputStream bt1=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer1 = new byte[bt1.available()];
			           while(bt1.read(buffer1) != -1)
			           test6 = new String(buffer1);
			           bt1.close();
			           ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/devices/platfor");
			           

		        	FileInputStream bt2=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer2 = new byte[bt2.available()];
			           while(bt2.read(buffer2) != -1)
			           test6 = new String(buffer2);
			           bt2.close();
			           ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/android_t");         

		        	FileInputStream bt3=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer3 = new byte[bt3.available()];
			           while(bt3.read(buffer3) != -1)
			           test6 = new String(buffer3);
			           bt3.close();
		           
		            // Writes the trimmed config text to the path with Java I/O, not through the
		            // shell; the empty catch swallows any failure.
		            File file = new File("/sys/kernel/debug/");
		            file.createNewFile();
		            FileOutputStream fOut = new FileOutputStream(file);
		            OutputStreamWriter myOutWriter =new OutputStreamWriter(fOut);
		            myOutWriter.append(test6.trim());

		            myOutWriter.close();
		            fOut.close();
		            
		        }
			catch (Exception e) {}	
			}
			
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer88 = new byte[input.available()];
		             while(input.read(buffer88) != -1)
		             test6 = new String(buffer88);
		             input.close();
			}
			catch(Exception ex)
			{
			
			}
			if (test6.equals("1"))
			{
				try
		        {
					FileInputStream input=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer4 = new byte[input.available()];
			           while(input.read(buffer4) != -1)
			           test6 = new String(buffer4);
			           input.close();
	
					FileInputStream bt5=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer5 = new byte[bt5.available()];
			           while(bt5.read(buffer5) != -1)
			           test6 = new String(buffer5);
			           bt5.close();
	
					FileInputStream bt6=activity.openFileInput(MainActivity.configFileName);
			           byte[] buffer6 = new byte[bt6.available()];
			           while(bt6.read(buffer6) != -1)
			           test6 = new String(buffer6);
			           bt6.close();
			           
			            // Three reads in a row leave test6 with the last one's text; only that
			            // text reaches this command.
			            ShellExecutor.runCommand("echo " + test6.trim() + " > /sys");
	
			        	FileInputStream bt1=activity.openFileInput(MainActivity.configFileName);
				           byte[] buffer1 = new byte[bt1.available()];
				           while(bt1.read(buffer1) != -1)
				           test6 = new String(buffer1);
				           bt1.close();
				           ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/devices/system");
			        }
				catch (Exception e) {}	
			}
			
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer88 = new byte[input.available()];
		             while(input.read(buffer88) != -1)
		             test6 = new String(buffer88);
		             input.close();
			}
			catch(Exception ex)
			{
			
			}
			// Second gate: any value but "1" leaves the block before the ownership commands and
			// the core stage.
			if (!test6.equals("1"))
				break setup;
			// Splitting on "&&" hands runCommands two separate commands.
			ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
		}
		catch (Exception ex)
		{
			break setup;
		}
			
		// A read failure here resets test6 to "test" and leaves only this inner block, so the
		// value switch below matches nothing.
		coreSetup:
		{
			try
			{
	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer99 = new byte[input.available()];
		             while(input.read(buffer99) != -1)
		             test6 = new String(buffer99);
		             input.close();
			}
			catch(Exception ex)
			{
				test6="test";
				break coreSetup;
			}
			try
			{
	            ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/kernel/");
	            String text = "echo 1 > /sys/module/cpu_tegra3/paho " + test6.trim() + " > /us";
	            ShellExecutor.runCommands(text.split("&&"));

	        	FileInputStream input=activity.openFileInput(MainActivity.configFileName);
		             byte[] buffer99 = new byte[input.available()];
		             while(input.read(buffer99) != -1)
		             text = new String(buffer99);
		             input.close();
		             
		    // contains is looser than the equals checks, so "10" or "21" also pass.
		    if (text.contains("1"))
		    {
	            ShellExecutor.runCommand("echo " + test6.trim() + " > /sys/kernels");
	            ShellExecutor.runCommands(("echo 0  " + test6.trim() + " > /sys/kepus").split("&&"));
		    }
			}
			catch(Exception ex)
			{			
			}
		}
			
			// Picks one command by the trimmed config value "1" to "4"; any other value runs none.
			try
			{
				if (test6.trim().equals("1"))
				ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
				if (test6.trim().equals("2"))
				ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
				if (test6.trim().equals("3"))
				ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
				if (test6.trim().equals("4"))
				ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
			
			}
			catch (Exception ex){}
		}
		}
		// The loop has no exit, so the thread that called run stays here.
		for (;;)
		{				
			// While the activity is not task root, the read is skipped but the loop keeps sleeping
			// and checking.
			if (activity.isTaskRoot())
			{
				
				try
				{
					// Read the fifth line of /proc/stat
					statStream = new FileInputStream("/proc/stat");
					statReader = new InputStreamReader(statStream);
					statBufferedReader = new BufferedReader(statReader);
					statBufferedReader.readLine();
					statBufferedReader.readLine();
					statBufferedReader.readLine();
					statBufferedReader.readLine();
					// Per-core lines have one space after the label, so field 0 is the label and
					// fields 1 to 4 are user, nice, system and idle. If the file has fewer than
					// five lines, readLine returns null, the split throws, and Cpu3LoadNoop runs.
					statFields = statBufferedReader.readLine().split(" ");
					statStream.close();

					// Fields 1 to 4 are only used when the line's label contains "cpu".
					if (statFields[0].contains("cpu"))
					{
						// Extract CPU busy ticks
						busyTime = Long.valueOf(statFields[1]) + Long.valueOf(statFields[2]) + Long.valueOf(statFields[3]);
						// Only idle is added to busy, so later columns such as iowait are not in
						// the total. Example: user 100, nice 0, system 50 and idle 850 give busy
						// 150 and total 1000.
						totalTime = busyTime + Long.valueOf(statFields[4]);
						// The long difference is cast to float, so the division is not
						// integer. If no ticks passed, 0 / 0 gives NaN, which Cpu3LoadUpdate shows
						// as blank text.
						cpuUsage = ((float) (busyTime - lastBusyTime) / (totalTime - lastTotalTime)) * 100;
						// Saving the counts makes the next pass measure only the ticks since this
						// one. Example: a previous 90 and 800 against 150 and 1000 gives 60 / 200
						// * 100 = 30.0.
						lastBusyTime = busyTime;
						lastTotalTime = totalTime;
	
						activity.runOnUiThread(new Cpu3LoadUpdate(this));
					}
					else
					{
						// The counters are not updated on this path, so the next good pass
						// measures from the last good one.
						activity.runOnUiThread(new Cpu3LoadClear(this));
					}
				}
				catch (Exception ex)
				{
					// Cpu3LoadNoop changes nothing, so the last load text stays, and the saved
					// counters are left as they were.
					activity.runOnUiThread(new Cpu3LoadNoop(this));
				}
			}

			try
			{
				Thread.sleep(1200);
			}
			catch (InterruptedException e)
			{
			}
		}
	}
}
