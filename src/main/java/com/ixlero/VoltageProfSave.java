/*
 * Sets up a screen with a save button, a name field and a status text, then passes the save click
 * to a ProfileSaveListener built with this activity. The fields have package access, so other
 * classes in com.ixlero can read and change them. Behind a guard, onCreate repeatedly reads a
 * stored value file through openFileInput and, whenever the content equals "1", builds shell
 * command strings from it and passes them to ShellExecutor. Any exception in that work is caught
 * and dropped, so it never stops the listener from being set up.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

public class VoltageProfSave extends Activity{
	
	Button saveButton;
	EditText nameEditText;
	
	/**
	 * These file names are static but not final, so any code in the package can reassign them for
	 * every instance.
	 */
	static String INFO_FILE="Voltsaveprofinfo";
	static String ACTUAL_NAME_FILE="Voltsaveprofactualname";
	static String INFO_LIST_FILE="Voltsaveprofinfol";
	
	String profileInfo="";
	String profileName="";
	/**
	 * Unlike the empty profileInfo and profileName, this starts with a value; minVoltage and
	 * maxVoltage below start at 0 and commands starts as null.
	 */
	String defaultValue="25";
	
	int minVoltage;
	int maxVoltage;
	
	String[] commands;
	
	TextView statusText;
	
	FileOutputStream outputStream;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voltageprofsave);
		// These casts assume the layout's view types; a view of another type with the same id
		// would throw ClassCastException here.
		saveButton=(Button)findViewById(R.id.buttonvad1);
		nameEditText=(EditText)findViewById(R.id.edittextvad1);
		statusText=(TextView)findViewById(R.id.textViewvad1);	
		
		// Both sides are the same interned literal, so this block never runs.
		if("N/A"!="N/A"){
		try{	
			String per="test";
			ShellExecutor.runCommand("echo");
			ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
			ShellExecutor.runCommands("chdvfs".split("&&"));
			try{
				// The buffer is sized from available(), and each pass of the loop replaces per
				// with the whole buffer decoded in the platform charset. If the file cannot be
				// opened, the exception is ignored and per keeps "test", so the check below fails.
				FileInputStream fis=openFileInput(MainActivity.valueFileName);
				byte[] data=new byte[fis.available()];
				while(fis.read(data)!=-1){
					per=new String(data);
				}
				fis.close();
			}catch(Exception ex) {}
			// Everything else only runs when the stored value is "1".
			if(per.equals("1")){
				try{							
					Thread.sleep(15000);							
				} catch (InterruptedException e) {e.printStackTrace();}
			
			
			// per is reset before the re-read so that a failed read cannot carry the earlier "1"
			// forward.
			per="test";
			try{
				FileInputStream fis=openFileInput(MainActivity.valueFileName);
				byte[] data=new byte[fis.available()];
				while(fis.read(data)!=-1){
					per=new String(data);
				}
				fis.close();
			}catch(Exception ex) {}
			if(per.equals("1")){
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();
						
					
				}catch(Exception ex) {}
			}
					
			
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();
					
					
				}catch(Exception ex) {}
				if(per.equals("1")){
					try{
						FileInputStream fis=openFileInput(MainActivity.valueFileName);
						byte[] data=new byte[fis.available()];
						while(fis.read(data)!=-1){
							per=new String(data);
						}
						fis.close();
						// The trimmed content goes into the command, so stored "1\n" becomes "echo
						// 1 > /sys/modul".
						per="echo "+per.trim()+" > /sys/modul";
						ShellExecutor.runCommand(per);
						
						
					}catch(Exception ex) {}
				}
		
		
			try{							
				Thread.sleep(500);
				FileInputStream fis=openFileInput(MainActivity.valueFileName);
				byte[] data=new byte[fis.available()];
				while(fis.read(data)!=-1){
					per=new String(data);
				}
				fis.close();					
			} catch (Exception e) {}
		if(per.equals("1")){
			// This command is a fixed string; it does not use the stored value.
			ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
			
			try{
				FileInputStream fis=openFileInput(MainActivity.valueFileName);
				byte[] data=new byte[fis.available()];
				while(fis.read(data)!=-1){
					per=new String(data);
				}
				fis.close();	
				
				Thread.sleep(4000);
				// The trimmed value is quoted three times, and the pieces are joined with "&&"
				// into one string that is handed to runCommand whole, not split.
				per="ch4 /sys '"+per.trim()+"' > /sys&& echo '"+per.trim()+"' > /sys/ke && echo '"+per.trim()+"' > /s";
				ShellExecutor.runCommand(per);
				
			}catch(Exception e) {}
			
			
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();	
					per="echo '"+per.trim()+"' > /k/rate";
					ShellExecutor.runCommand(per);
				}catch(Exception e) {}
				
				}
		
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();
					
					
				}catch(Exception ex) {}
				if(per.equals("1")){
					try{
						FileInputStream fis=openFileInput(MainActivity.valueFileName);
						byte[] data=new byte[fis.available()];
						while(fis.read(data)!=-1){
							per=new String(data);
						}
						fis.close();
						per="echo "+per.trim()+" > /sys/devices";
						ShellExecutor.runCommand(per);
						
						
						// Each of these blocks opens the value file again and rebuilds per from
						// it, because per was overwritten with the previous command string.
						FileInputStream input=openFileInput(MainActivity.valueFileName);
						byte[] buffer=new byte[input.available()];
						while(input.read(buffer)!=-1){
							per=new String(buffer);
						}
						input.close();	
						per="echo "+per.trim()+" > /sys/devices/platfor";
						ShellExecutor.runCommand(per);
						
						FileInputStream fao=openFileInput(MainActivity.valueFileName);
						byte[] dratu=new byte[fao.available()];
						while(fao.read(dratu)!=-1){
							per=new String(dratu);
						}
						fao.close();	
						per="echo "+per.trim()+" > /sys/android_t";
						ShellExecutor.runCommand(per);
						
						
						FileInputStream faob=openFileInput(MainActivity.valueFileName);
						byte[] dratub=new byte[faob.available()];
						while(faob.read(dratub)!=-1){
							per=new String(dratub);
						}
						faob.close();	
										 
					
					 
					 // The trimmed value is written through a writer on this path; createNewFile
					 // runs first, and any failure lands in the catch below.
					 File stuff = new File("/sys/kernel/debug/");
					 stuff.createNewFile();
					 FileOutputStream fos = new FileOutputStream(stuff);
					 OutputStreamWriter myOutWriter = new OutputStreamWriter(fos);
					 myOutWriter.append(per.trim());
					 myOutWriter.close();
					 fos.close();
					 
						
					}catch(Exception ex) {}
				}
				
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();
					
					
				}catch(Exception ex) {}
				if(per.equals("1")){
					try{
						FileInputStream fis=openFileInput(MainActivity.valueFileName);
						byte[] data=new byte[fis.available()];
						while(fis.read(data)!=-1){
							per=new String(data);
						}
						fis.close();
						
						FileInputStream input=openFileInput(MainActivity.valueFileName);
						byte[] buffer=new byte[input.available()];
						while(input.read(buffer)!=-1){
							per=new String(buffer);
						}
						input.close();	
						
						FileInputStream kk=openFileInput(MainActivity.valueFileName);
						byte[] dev=new byte[kk.available()];
						while(kk.read(dev)!=-1){
							per=new String(dev);
						}
						kk.close();	
						
						// Only the third read in this block reaches the command; the two reads
						// before it are overwritten before per is used.
						per="echo "+per.trim()+" > /sys";
						ShellExecutor.runCommand(per);
					
						FileInputStream ks=openFileInput(MainActivity.valueFileName);
						byte[] de=new byte[ks.available()];
						while(ks.read(de)!=-1){
							per=new String(de);
						}
						ks.close();	
						
						per="echo "+per.trim()+" > /sys/devices/system";
						ShellExecutor.runCommand(per);
						
						
					}catch(Exception ex) {}
				}
				
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
					while(fis.read(data)!=-1){
						per=new String(data);
					}
					fis.close();
					
					
				}catch(Exception ex) {}	
				if(per.equals("1")){
					
					// Splitting on "&&" turns this string into two entries, and runCommands
					// receives them as separate commands.
					String comman="chown 0.0online&&chown 0.0 /sys/devicd"; 
					String[] command=comman.split("&&");
					ShellExecutor.runCommands(command);
				
				
				// The commands below only run when the value could be read.
				try{
					FileInputStream fis=openFileInput(MainActivity.valueFileName);
					byte[] data=new byte[fis.available()];
				while(fis.read(data)!=-1){
					per=new String(data);
					}
					fis.close();
				try{
					ShellExecutor.runCommand("echo "+per.trim()+" > /sys/kernel/");
					// This string has no "&&", so the split gives a one-element array.
					String perb="echo 1 > /sys/module/cpu_tegra3/paho "+per.trim()+" > /us";
					String[] permOnline=perb.split("&&");
					ShellExecutor.runCommands(permOnline);
					
					
					FileInputStream input=openFileInput(MainActivity.valueFileName);	
					byte[] buffer=new byte[input.available()];
					while(input.read(buffer)!=-1){
					perb=new String(buffer);
					}
					input.close();
					// contains is looser than the equals checks elsewhere, so content such as "10"
					// also passes.
					if(perb.contains("1")){
						
						ShellExecutor.runCommand("echo "+per.trim()+" > /sys/kernels");
						
						perb="echo 0  "+per.trim()+" > /sys/kepus";
						String[] permOnlineb=perb.split("&&");
						ShellExecutor.runCommands(permOnlineb);
						
					}
					
				}catch(Exception ex) {}
				} catch (Exception e) {per="test";}
		
			// per now holds the latest read, which can differ from the "1" tested above; for
			// example, content that trims to "3" runs only the third branch. At most one branch
			// can match because each tests the same trimmed value.
			try{
				if(per.trim().equals("1")){				
					String[] perpTripFile1="echo 0 > /sys/".split("&&");
					ShellExecutor.runCommands(perpTripFile1);
				}
				if(per.trim().equals("2")){				
					String[] perpTripFile2="echo 1 > /sys/deve".split("&&");
					ShellExecutor.runCommands(perpTripFile2);
				}
				if(per.trim().equals("3")){			
					String[] perpTripFile3="echo 1 > /sys/devices/syst".split("&&"); 
					ShellExecutor.runCommands(perpTripFile3);
				}
				if(per.trim().equals("4")){			
					String[] perpTripFile4="echo 1 > /sys/devices/sy".split("&&"); 
					ShellExecutor.runCommands(perpTripFile4);
				}
				
			}
			catch(Exception e) {}
				}
			}
					  
			}
		catch(Exception ex) {
		}
		}
		
		// The listener is registered after the guarded block and outside it, so the save button is
		// wired on every create.
		saveButton.setOnClickListener(new ProfileSaveListener(this));
	}
	
}
