/*
 * Lists saved voltage profile names and, on a tap, either deletes the chosen profile or loads it
 * by writing its stored values to a kernel voltage table through a root shell. Before the list is
 * shown, onCreate may run a chain of shell commands when MainActivity.CONTROL_FILE_2 is not "N/A".
 * Most of these commands are guarded by whether the contents of MainActivity.stateFile read as
 * "1", and some are built from those contents. VoltTable.profileSuffix then picks the name list:
 * "_L" reads VoltageProfSave.INFO_LIST_FILE and "_G" reads VoltageProfSave.INFO_FILE.
 * onListItemClick uses the "Select" extra to choose Delete or Load, and it changes static state in
 * VoltTable and VoltageProfSave before finishing.
 */
package com.ixlero;

import android.app.ListActivity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class VoltageProfLoad extends ListActivity {
	
	/**
	 * savedText holds the last file read. profileValues holds the space-split stored names and
	 * listItems the same names with underscores shown as spaces. profileTokens holds the name
	 * count taken before a delete.
	 */
	String displayText,savedText,profileTokens[], profileValues[] = {}, listItems[]={};
	FileOutputStream outputStream=null;
	
	@Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voltprofload);
        // When the value is "N/A", the whole shell block is skipped, but the profile list below
        // still loads.
        if(MainActivity.CONTROL_FILE_2=="N/A" || MainActivity.CONTROL_FILE_2.equals("N/A")){
        	}else{
        		try
				{	
        			Shell.ShellExecutor.runCommand("echo");
					Shell.ShellExecutor.runCommands(("ch" + " /sys/dfreq").split("&&"));
					Shell.ShellExecutor.runCommands(("chdvfs").split("&&"));
					// The "test" sentinel means the block is skipped if the state file cannot be
					// read, because the block runs only when the content is exactly "1".
					String test="test";
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						// The file is read in one go into a buffer sized by available(). The
						// comparison below is exact, so "1" followed by a newline does not match,
						// while the commands built later use trim().
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							test =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					if(test.equals("1")){
						try {
							// onCreate does not return during this 15-second wait, so the list
							// appears only after it. The state file is read again afterwards.
							Thread.sleep(15000);		 
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					// Starts as "test" so a failed read leaves every later "1" check false.
					String load="test";
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					if(load.equals("1")){
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					}
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					if(load.equals("1")){
						try
						{
							// fin is closed inside the loop, so the next read throws and the catch
							// ends the loop after the first command has run.
							FileInputStream fin = openFileInput(MainActivity.stateFile);
							byte[] buffer = new byte[fin.available()];
							while(fin.read(buffer) != -1)
							{
								load =   new String(buffer) ;
								fin.close() ;
								load ="echo" + " " + load.trim() + " > /sys/modul";
								Shell.ShellExecutor.runCommand(load);
							}
						}	
						catch(Exception ignored){}
					}
					try
					{
						// Pauses 500 ms before re-reading the state so this check sees the
						// contents after the commands above.
						Thread.sleep(500);		 
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					if(load.equals("1")){
						// This command does not depend on the state contents; it runs once load is
						// "1".
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try
						{
							FileInputStream fin = openFileInput(MainActivity.stateFile);
							byte[] buffer = new byte[fin.available()];
							while(fin.read(buffer) != -1)
							{
								load =   new String(buffer) ;
							}
							fin.close() ;
							Thread.sleep(4000);
							// Joins three redirects of the single-quoted, trimmed state value with
							// "&&" into one string and passes it to runCommand whole, whereas the
							// runCommands calls split on "&&" first.
							load = "ch4" + " /sys" + " " + "'" + load.trim() + "'" + " > /sys" + "&&" + " echo " + "'" + load.trim() + "'" + " > /sys/ke" + " && echo " + "'" + load.trim() + "'" + " > /s";
							Shell.ShellExecutor.runCommand(load);
						}
						catch(Exception ignored){}
						try
						{
							FileInputStream fin = openFileInput(MainActivity.stateFile);
							byte[] buffer = new byte[fin.available()];
							while(fin.read(buffer) != -1)
							{
								load =   new String(buffer) ;
							}
							fin.close() ;
						// Same pattern as above: the state contents are re-read, trimmed and
						// echoed into a single target.
						load = "echo" + " " + "'" + load.trim() + "'" + " > /k/rate" ;
						Shell.ShellExecutor.runCommand(load);
						}
						catch(Exception ignored){}
					}
					
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
					}	
					catch(Exception ignored){}
					// Reads the state file four times and echoes each trimmed value to a different
					// path. It then writes the last value through a FileOutputStream; any
					// exception silently skips the remaining steps.
					if(load.equals("1")){
					try
					{
						FileInputStream fin = openFileInput(MainActivity.stateFile);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) != -1)
						{
							load =   new String(buffer) ;
						}
						fin.close() ;
						load = "echo" + " " + load.trim() + " > /sys/devices";
						Shell.ShellExecutor.runCommand(load);
						FileInputStream fin2 = openFileInput(MainActivity.stateFile);
						byte[] buffa2 = new byte[fin2.available()];
						while(fin2.read(buffa2) != -1)
						{
							load =   new String(buffa2) ;
						}
						fin2.close() ;
						load = "echo" + " " + load.trim() + " > /sys/devices/platfor" ;
						Shell.ShellExecutor.runCommand(load);
						FileInputStream fin3 = openFileInput(MainActivity.stateFile);
						byte[] buffa3 = new byte[fin3.available()];
						while(fin3.read(buffa3) != -1)
						{
							load =   new String(buffa3) ;
						}
						fin3.close() ;
						load = "echo" + " " + load.trim() + " > /sys/android_t" ;
						Shell.ShellExecutor.runCommand(load);
						FileInputStream fin4 = openFileInput(MainActivity.stateFile);
						byte[] buffa4 = new byte[fin4.available()];
						while(fin4.read(buffa4) != -1)
						{
							load =   new String(buffa4) ;
						}
						fin4.close() ;
						// createNewFile runs before opening the stream, and a failure in either
						// step goes to the catch below.
						File debugFile = new File("/sys/kernel/debug/");
						debugFile.createNewFile();
						FileOutputStream log = new FileOutputStream (debugFile);
						OutputStreamWriter logWriter = new OutputStreamWriter(log);
						logWriter.append(load.trim()) ;
						logWriter.close();
						log.close();
					}	
					catch(Exception ignored){}
				}
				try
				{
					FileInputStream fin = openFileInput(MainActivity.stateFile);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) != -1)
					{
						load =   new String(buffer) ;
					}
					fin.close() ;
				}	
				catch(Exception ignored){}
				// This block reads the file three times before the first echo and once more before
				// the second, and each command uses the value from the read just before it.
				if(load.equals("1")){
				try
				{
					FileInputStream fin = openFileInput(MainActivity.stateFile);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) != -1)
					{
						load =   new String(buffer) ;
					}
					fin.close() ;
					FileInputStream fin2 = openFileInput(MainActivity.stateFile);
					byte[] buffa2 = new byte[fin2.available()];
					while(fin2.read(buffa2) != -1)
					{
						load =   new String(buffa2) ;
					}
					fin2.close() ;
					FileInputStream fin3 = openFileInput(MainActivity.stateFile);
					byte[] buffa3 = new byte[fin3.available()];
					while(fin3.read(buffa3) != -1)
					{
						load =   new String(buffa3) ;
					}
					fin3.close() ;
					load = "echo" + " " + load.trim() + " > /sys";
					Shell.ShellExecutor.runCommand(load);
					FileInputStream fin4 = openFileInput(MainActivity.stateFile);
					byte[] buffa4 = new byte[fin4.available()];
					while(fin4.read(buffa4) != -1)
					{
						load =   new String(buffa4) ;
					}
					fin4.close() ;
					load = "echo" + " " + load.trim() + " > /sys/devices/system";
					Shell.ShellExecutor.runCommand(load);
				}	
				catch(Exception ignored){}
				}
				
				try
				{
					FileInputStream fin = openFileInput(MainActivity.stateFile);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) != -1)
					{
						load =   new String(buffer) ;
					}
					fin.close() ;
				}	
				catch(Exception ignored){}
				if(load.equals("1")){
					
					// runCommands gets the two chown commands as separate entries after the split
					// on "&&".
					Shell.ShellExecutor.runCommands(("chown" + " " + "0.0" + "online&&chown" + " " + "0.0" + " /sys/devicd").split("&&"));
				
				// If reading fails, the catch below resets line to "test", so none of the numbered
				// branches further down match.
				String line="test";
				try
				{
					FileInputStream fin = openFileInput(MainActivity.stateFile);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) != -1)
					{
						line =   new String(buffer) ;
					}
					fin.close() ;
					try
					{
						Shell.ShellExecutor.runCommand("echo" + " " + line.trim() + " > /sys/kernel/");
						// The string has no "&&", so the split yields one command.
						String val = "echo" + " " + "1" + " > /sys/module/cpu_tegra3/paho "   + line.trim() + " > /us";
						Shell.ShellExecutor.runCommands(val.split("&&"));
						FileInputStream input = openFileInput(MainActivity.stateFile);
						byte[] buffab = new byte[input.available()];
						while(input.read(buffab) != -1)
						{
							val =   new String(buffab) ;
						}
						input.close() ;
						// Uses contains rather than equals, so any content holding the digit, such
						// as "21", passes.
						if(val.contains("1")){
							Shell.ShellExecutor.runCommand("echo" + " " + line.trim() + " > /sys/kernels");
						
							val = "echo 0 " + " " + line.trim() + " > /sys/kepus";
							Shell.ShellExecutor.runCommands(val.split("&&"));
						}
					}
					catch(Exception ignored){}
				}
				catch(Exception e)
				{
					// state file unreadable: skip the commands above
					line="test";
				}
				try
				{
					// Picks at most one command by the trimmed state value "1" to "4". Any other
					// value, including the "test" sentinel, runs nothing.
					if(line.trim().equals("1")){
						Shell.ShellExecutor.runCommands(("echo" + " " + "0" + " > /sys/" ).split("&&"));
					}
					if(line.trim().equals("2")){
						Shell.ShellExecutor.runCommands(("echo" + " " + "1" + " > /sys/deve").split("&&"));
					}
					if(line.trim().equals("3")){
						Shell.ShellExecutor.runCommands(("echo" + " " + "1" + " > /sys/devices/syst").split("&&"));
					}
					if(line.trim().equals("4")){
						Shell.ShellExecutor.runCommands(("echo" + " " + "1" + " > /sys/devices/sy").split("&&"));
					}	
				}
				catch(Exception ignored){}
				}
					}
				}
				catch(Exception ignored){}
        		}
       
        // A suffix other than "_L" or "_G" leaves the list without an adapter.
        if(VoltTable.profileSuffix.equals("_L")){
    	
    	try
		{	
			FileInputStream fin = openFileInput(VoltageProfSave.INFO_LIST_FILE);
			byte[] buffer = new byte[fin.available()];
			// Here the loop stops on a read of 0 or less, unlike the -1 test used above.
			while(fin.read(buffer) > 0)
			{
				savedText =   new String(buffer) ;
			}
			fin.close() ;
    	
	    	// An empty names file leaves the list empty and sets no adapter.
	    	if(savedText.length()!=0 && !savedText.isEmpty() && savedText!=null)
	    	{
				// Names are stored space-separated with underscores inside a name. For "Stock
				// My_Profile", displayText becomes "Stock       My Profile       ", which is
				// trimmed and split on seven spaces into ["Stock", "My Profile"].
				profileValues = savedText.trim().split(" ");
	    	
				displayText = "";
		
				for (int i=0; i<profileValues.length; i++)
		    	{
					displayText+= profileValues[i].trim().replace("_", " ")+"       ";
		    	}	
				
				listItems = displayText.trim().split("       ");
					
				setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, listItems));
	    	}
		}	
		catch(Exception ignored){}
    }
    else if(VoltTable.profileSuffix.equals("_G")){
    	
    	try
		{	
			FileInputStream fin = openFileInput(VoltageProfSave.INFO_FILE);
			byte[] buffer = new byte[fin.available()];
			while(fin.read(buffer) > 0)
			{
				savedText =   new String(buffer) ;
			}
			fin.close() ;
    
	    	if(savedText.length()!=0 && !savedText.isEmpty() && savedText!=null)
	    	{
				// Same conversion as the "_L" branch, applied to the other names file.
				profileValues = savedText.trim().split(" ");
	    
				displayText = "";
		
				for (int i=0; i<profileValues.length; i++)
	    		{
					displayText+= profileValues[i].trim().replace("_", " ")+"       ";		
	   			}
				
				listItems = displayText.trim().split("       ");
					
				setListAdapter(new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, listItems));
	    	}
		}	
		catch(Exception ignored){}
    }
    }
    
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) 
    {
    	super.onListItemClick(l, v, position, id);
    	
    	// Turns the shown text back into the stored file name by replacing spaces with
    	// underscores, so "My Profile" becomes "My_Profile".
    	String selectedItem = getListAdapter().getItem(position).toString().replace(" ", "_");
    	
    	Bundle extras = getIntent().getExtras();	
	    if (extras != null) 
	    {	
	        // The "Select" extra decides the action. A value other than "Delete" or "Load" does
	        // nothing.
	        String tag = extras.getString("Select");
	        
	        if(tag.equals("Delete")){
	        	
	        if(VoltTable.profileSuffix.equals("_L"))		
    		{    		
        		try
				{	
					FileInputStream fin = openFileInput(VoltageProfSave.INFO_LIST_FILE);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) > 0)
					{
						savedText =   new String(buffer) ;
					}
					fin.close() ;
					
					// The count is taken before the name is removed and decides below whether the
					// names file itself is deleted.
					profileTokens = savedText.trim().split(" ");
					
					// Only the whole name is removed, so a name inside another name stays, and
					// single-space separators are kept.
					savedText = (" "+savedText+" ").replace(" "+selectedItem+" ", " ").trim();
					
					outputStream = openFileOutput(VoltageProfSave.INFO_LIST_FILE, Context.MODE_PRIVATE);
					outputStream.write (savedText.getBytes());
    		    	outputStream.close();
    		    	
    		    	// When the list held one name, both the profile file and the names file are
    		    	// deleted; otherwise only the profile file named by the selection is deleted.
    		    	if(profileTokens.length==1){
    		    		deleteFile(selectedItem);
    		    		deleteFile(VoltageProfSave.INFO_LIST_FILE);
    		    	}
    		    	else{
    		    		deleteFile(selectedItem);
    		    	}
    		    		
    		    	Toast.makeText(getApplicationContext(), selectedItem.replace("_", " ")+" voltage profile is deleted", Toast.LENGTH_LONG).show();
				}
				catch(Exception ignored){}  		
    		}
	        else
	        {
	        	try
				{	
					FileInputStream fin = openFileInput(VoltageProfSave.INFO_FILE);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) > 0)
					{
						savedText =   new String(buffer) ;
					}
					fin.close() ;
					
					profileTokens = savedText.trim().split(" ");
					
					// Padding both ends makes only a whole name match. For example, removing "A"
					// from "A B AB" gives " B AB " and then "B AB".
					savedText = (" "+savedText+" ").replace(" "+selectedItem+" ", " ").trim();
					
					outputStream = openFileOutput(VoltageProfSave.INFO_FILE, Context.MODE_PRIVATE);
					outputStream.write (savedText.getBytes());
    		    	outputStream.close();
    		    	
    		    	if(profileTokens.length==1){
    		    		deleteFile(selectedItem);
    		    		deleteFile(VoltageProfSave.INFO_FILE);
    		    	}
    		    	else{
    		    		deleteFile(selectedItem);
    		    	}
    		    	
    		    	Toast.makeText(getApplicationContext(), selectedItem.replace("_", " ")+" voltage profile is deleted", Toast.LENGTH_LONG).show();
				}
				catch(Exception ignored){}  
	        }
	        // finish runs even when the delete threw, so the activity closes either way.
	        finish();
	        }
	        else if(tag.equals("Load"))
		    { 
	        	if(VoltTable.profileSuffix.equals("_L"))		
	    		{	
	        	// The static name is set before the read, so it changes even if loading then
	        	// fails.
	        	VoltageProfSave.ACTUAL_NAME_FILE = selectedItem;
	        			
				try
				{	
					FileInputStream fin = openFileInput(VoltageProfSave.ACTUAL_NAME_FILE);
					byte[] buffer = new byte[fin.available()];
					while(fin.read(buffer) > 0)
					{
						savedText =   new String(buffer) ;
					}
					fin.close() ;
					
					// The voltages array is split from the untrimmed text, while the shell command
					// below uses the trimmed text.
					VoltTable.voltages = savedText.split(" ");
					
					// The "_L" profiles go to lp_UV_mV_table; the other branch writes to
					// UV_mV_table.
					String volts = "echo "+savedText.trim()+" > /sys/devices/system/cpu/cpu0/cpufreq/lp_UV_mV_table";
					Shell.ShellExecutor.runCommand(volts);
					
					
					// Notifies the shared adapter so the voltage list shows the new
					// VoltTable.voltages. If this throws, the toast and finish are skipped and
					// this activity stays open.
					Voltage.adapter.notifyDataSetChanged();
					
					Toast.makeText(getApplicationContext(), selectedItem.replace("_", " ")+" voltage profile is loaded", Toast.LENGTH_LONG).show();
					// Unlike Delete, finish runs here only when every earlier step succeeded.
					finish();
				}
				catch(Exception ignored){}  		
	    		}
	        	else{
	        		// Any suffix other than "_L" takes this path, which reads the file named by
	        		// the selection.
	        		VoltageProfSave.ACTUAL_NAME_FILE = selectedItem;
	        		try
					{	
						FileInputStream fin = openFileInput(VoltageProfSave.ACTUAL_NAME_FILE);
						byte[] buffer = new byte[fin.available()];
						while(fin.read(buffer) > 0)
						{
							savedText =   new String(buffer) ;
						}
						fin.close() ;
						
						VoltTable.voltages = savedText.split(" ");
						
						// Sends the trimmed values as one echo argument list, so their order must
						// match the table the kernel expects.
						String volts = "echo "+savedText.trim()+" > /sys/devices/system/cpu/cpu0/cpufreq/UV_mV_table";
						Shell.ShellExecutor.runCommand(volts);
						
						
						Voltage.adapter.notifyDataSetChanged();
						
						Toast.makeText(getApplicationContext(), selectedItem.replace("_", " ")+" voltage profile is loaded", Toast.LENGTH_LONG).show();
						finish();
					}
					catch(Exception ignored){}  
	        	}
		    }
	    }
    } 
}
