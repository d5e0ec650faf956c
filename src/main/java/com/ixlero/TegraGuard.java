/*
 * An Android screen for thermal limits: it shows each current throttle, shutdown and skin-throttle
 * temperature as a hint on its input field, taken from the first kernel node found among several
 * sysfs and debugfs paths. Before that it reads a stored value from a private file, checks that
 * the shared_prefs directory exists and reads the static flag x.a, and calls finish() if any of
 * these does not match. Last it restores the boot checkbox from the private file named by
 * bootFileName and hands the activity to the two listeners that handle the checkbox and the save
 * button.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * All work happens in onCreate; the fields below keep the views and the last values read so that
 * the listeners given this activity can reach them.
 */
public class TegraGuard extends Activity{
	


	TextView label1, label2, label3, label4;
	EditText throttleTempInput, shutdownTempInput, skinTempInput;
	Button saveButton;
	CheckBox bootCheckBox;
	
	/**
	 * The same stream field is used twice in turn, first for the check file and then for the boot
	 * file, and each read closes it before the next open.
	 */
	FileInputStream fileInput = null;
	FileOutputStream fileOutput = null;
	/**
	 * The value here remains only if a read finds an empty file: available() is then 0, read into
	 * a zero-length array returns 0, and the loop never assigns. The field is shared, so by the
	 * time the boot file is read it may already hold the check file's text.
	 */
	String storedValue = "5";
	/**
	 * The value is overwritten by whichever node is found; the skin reading further down reuses
	 * this same field.
	 */
	String throttleTemp = "useful";
	String shutdownTemp = "useful";
	/**
	 * These private-file names are static and package-visible, so other classes in the package can
	 * open the same files by name.
	 */
	static String bootFileName = "boottg";
	static String throttleTempFile = "infotg";
	static String shutdownTempFile = "infotg1";
	static String skinTempFile = "infotg2";

	@Override
    protected void onCreate(Bundle stateOfData) {
        super.onCreate(stateOfData);
        // The layout must be set before any findViewById call, or each lookup returns null.
        setContentView(R.layout.tegraguard);
        
        label1 = (TextView) findViewById(R.id.textViewtg1);
        label2 = (TextView) findViewById(R.id.textViewtg2);
        label3 = (TextView) findViewById(R.id.textViewtg3);
        label4 = (TextView) findViewById(R.id.textViewtg4);
        throttleTempInput = (EditText) findViewById(R.id.editTexttg1);
        shutdownTempInput = (EditText) findViewById(R.id.editTexttg2);
        skinTempInput = (EditText) findViewById(R.id.editTexttg3);
        saveButton = (Button) findViewById(R.id.buttontg1);
        bootCheckBox = (CheckBox) findViewById(R.id.checkBoxtg2);
        
        // The two strings start equal, and the labelled block below runs only when they differ.
        String h = "N/A";
        String checkh = "N/A";

     	// Any exception thrown inside the block is caught and ignored, so nothing from it stops
     	// the rest of onCreate.
     	try{
         // Both strings are equal, so this block never runs.
         deviceSetup:
         if (!checkh.equals(h)){
         	String egf = "test";
         	Shell.ShellExecutor.runCommand("echo");
         	Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
             Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
             try
         	{
      		  // The same read pattern recurs throughout: the buffer is sized by available(), and
      		  // the loop keeps only the text of the last non-empty read. A missing file throws,
      		  // the empty catch leaves egf as "test", and the comparison that follows fails.
      		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
         	}
         	  	catch (Exception e) {} 
    		// The comparison uses no trim, so file content of "1" with a trailing newline counts
    		// as not equal and leaves the labelled block.
    		if(!egf.equals("1"))
    			break deviceSetup;
    		try {
    			Thread.sleep(15000);
    		} catch (InterruptedException e) {
    			e.printStackTrace();
    		}
    		egf = "test";
    		try
  	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
  	  		}
  	  		catch (Exception e) {} 
    		if(egf.equals("1")){
    			try
      	  		{
             		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
             	      int size = fis.available();
             	      byte[] b = new byte[size];
             	      while(fis.read(b) > 0)
             	      egf = new String(b);
             	      fis.close();
             	}
           	  		catch (Exception e) {}
        		}
    		try
  	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
  	  		}
  	  		catch (Exception e) {} 
    		if(egf.equals("1")){
    			try
      	  		{
             		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
             	      int size = fis.available();
             	      byte[] b = new byte[size];
             	      while(fis.read(b) > 0)
             	      egf = new String(b);
             	      fis.close();
             	      // The trimmed setting text becomes the value of a shell echo command line.
             	      egf = "echo " + egf.trim() +" > /sys/modul";
             		Shell.ShellExecutor.runCommand(egf);
           	  		}
           	  		catch (Exception e) {}
        		}
    		try
  	  		{
    		      Thread.sleep(500);
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
  	  		}
  	  		catch (Exception e) {} 
    		if(egf.equals("1")){
    			Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
    			try
      	  		{
             		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
             	      int size = fis.available();
             	      byte[] b = new byte[size];
             	     while(fis.read(b) > 0)
             	      egf = new String(b);
             	      fis.close();
             	      Thread.sleep(4000);
             	      egf = "ch4 /sys '" +egf.trim() +"' > /sys&& echo '" +egf.trim() +"' > /sys/ke && echo '" +egf.trim() +"' > /s";
             		Shell.ShellExecutor.runCommand(egf);
           	  		}
           	  		catch (Exception e) {}
           	  	try
      	  		{
             		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
             	      int size = fis.available();
             	      byte[] b = new byte[size];
             	     while(fis.read(b) > 0)
             	      egf = new String(b);
             	      fis.close();
             	      egf = "echo '" +egf.trim() +"' > /k/rate";
             		Shell.ShellExecutor.runCommand(egf);
           	  		}
           	  		catch (Exception e) {}
        		}
    		try
  	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
  	  		}
  	  		catch (Exception e) {} 
			if(egf.equals("1")){
				try
    	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
         	     egf = "echo " + egf.trim() +" > /sys/devices";
         		Shell.ShellExecutor.runCommand(egf);
         		
         		FileInputStream fis1 = openFileInput(MainActivity.settingFileName);
         	      int size1 = fis1.available();
         	      byte[] b1 = new byte[size1];
         	      while(fis1.read(b1) > 0)
         	      egf = new String(b1);
         	      fis1.close();
         	     egf = "echo " + egf.trim() +" > /sys/devices/platfor";
         		Shell.ShellExecutor.runCommand(egf);
         		
         		FileInputStream fis2 = openFileInput(MainActivity.settingFileName);
         	      int size2 = fis2.available();
         	      byte[] b2 = new byte[size2];
         	      while(fis2.read(b2) > 0)
         	      egf = new String(b2);
         	      fis2.close();
         	     egf = "echo " + egf.trim() +" > /sys/android_t";
         		Shell.ShellExecutor.runCommand(egf);
         		
         		FileInputStream fis3 = openFileInput(MainActivity.settingFileName);
         	      int size3 = fis3.available();
         	      byte[] b3 = new byte[size3];
         	      while(fis3.read(b3) > 0)
         	      egf = new String(b3);
         	      fis3.close();
         	     // The trimmed setting text is written through a Java stream, not through the
         	     // shell.
         	     File insfile2 = new File("/sys/kernel/debug/");
         			insfile2.createNewFile();
         			FileOutputStream out2 = new FileOutputStream(insfile2);
         			OutputStreamWriter writer2 = new OutputStreamWriter(out2);
         			writer2.append(egf.trim());
         			writer2.close();
         			out2.close();
       	  		}
       	  		catch (Exception e) {}
			}
			try
    	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
    	  		}
    	  		catch (Exception e) {} 
			if(egf.equals("1")){
				try
    	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
         		FileInputStream fis1 = openFileInput(MainActivity.settingFileName);
         	      int size1 = fis1.available();
         	      byte[] b1 = new byte[size1];
         	      while(fis1.read(b1) > 0)
         	      egf = new String(b1);
         	      fis1.close();
         	      
         		FileInputStream fis2 = openFileInput(MainActivity.settingFileName);
         	      int size2 = fis2.available();
         	      byte[] b2 = new byte[size2];
         	      while(fis2.read(b2) > 0)
         	      egf = new String(b2);
         	      fis2.close();
         	      
         	     egf = "echo " + egf.trim() +" > /sys";
         		Shell.ShellExecutor.runCommand(egf);
         		
         		FileInputStream fis3 = openFileInput(MainActivity.settingFileName);
         	      int size3 = fis3.available();
         	      byte[] b3 = new byte[size3];
         	      while(fis3.read(b3) > 0)
         	      egf = new String(b3);
         	      fis3.close();
         	     egf = "echo " + egf.trim() +" > /sys/devices/system";
         		Shell.ShellExecutor.runCommand(egf);
       	  		}
       	  		catch (Exception e) {}
			}
			try
    	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      egf = new String(b);
         	      fis.close();
    	  		}
    	  		catch (Exception e) {} 
    		if(!egf.equals("1"))
    			break deviceSetup;
    		// The text is split on "&&" into separate commands handed to runCommands.
    		Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
            String gate ="test";
            gateUpdate:
            {
            try
  	  		{
         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
         	      int size = fis.available();
         	      byte[] b = new byte[size];
         	      while(fis.read(b) > 0)
         	      gate = new String(b);
         	      fis.close();
  	  		}
  	  		catch (Exception e) {
  	  			gate = "test";
  	  			// If the read fails, gate is set back to "test" and the inner block is left, so
  	  			// none of the four cases that follow will match.
  	  			break gateUpdate;
  	  		}
            try{
            	Shell.ShellExecutor.runCommand("echo " +gate.trim() +" > /sys/kernel/");
				String gatef = "echo 1 > /sys/module/cpu_tegra3/paho " +gate.trim() +" > /us" ;
				Shell.ShellExecutor.runCommands(gatef.split("&&"));
				
	         		  FileInputStream fis = openFileInput(MainActivity.settingFileName);
	         	      int size = fis.available();
	         	      byte[] b = new byte[size];
	         	      while(fis.read(b) > 0)
	         	     gatef = new String(b);
	         	 
	         	      fis.close();
				// A contains check is used here, so any content that includes the character 1
				// passes, not only the exact string.
				if(gatef.contains("1")){
					Shell.ShellExecutor.runCommand("echo " +gate.trim() +" > /sys/kernels");
					String deep ="echo 0  " +gate.trim() +" > /sys/kepus";
					Shell.ShellExecutor.runCommands(deep.split("&&"));
				}
            }
            catch (Exception e) {}
            }
            // Each of the trimmed values 1 to 4 picks one command; any other value, including
            // "test", runs none.
            try{
					if (gate.trim().equals("1")){
					Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
					}
					if (gate.trim().equals("2")){
					Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
					}
					if (gate.trim().equals("3")){
					Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
					}
					if (gate.trim().equals("4")){
					Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
					}
            }
            catch (Exception e) {}
         }
     	}
		catch(Exception e){
	}
         // Close the screen unless the stored checks pass.
         {
    	   		try
    	   		{
    	   			// The file name comes from MainActivity; a missing file throws, the catch only
    	   			// prints the trace, and the screen stays open.
    	   			fileInput = openFileInput(MainActivity.checkFileName);
    	   			int size = fileInput.available();
    	   			byte[] b = new byte[size];
    	   			while(fileInput.read(b) > 0)
    	   			storedValue = new String(b);
    	   			fileInput.close();
    	   			
    	   		    	// The stored text must equal "850" after trimming, or the screen is
    	   		    	// closed.
    	   		    	if(!storedValue.trim().equals("850"))
    	   		    {
    	   		 // finish() only asks for the activity to close; onCreate keeps running, so the
    	   		 // later checks and the hint setup still run after it.
    	   		 finish();
    	   		    	}
    	   		}
    	   		catch (Exception ex0)
    	   		{
    	   			ex0.printStackTrace();
    	   		}
    	   		try
    	   		{
    	   			// Only whether the directory exists is checked, not what it contains. An
    	   			// exception here also closes the screen.
    	   			File file1 = new File("/data/data/com.ixlero/shared_prefs");
    	   			if(!file1.exists())
    	   			{finish();}
    	   		}
    	   		catch (Exception ex0)
    	   		{
    	   			ex0.printStackTrace();
    	   			finish();
    	   		}
    	   		try {
    	            // Any value of x.a other than 1, or any exception while reading it, leads to
    	            // finish().
    	            if(x.a != 1)
    	            {
    	                finish();
    	            	}
    	        } catch(Exception ex0) { ex0.printStackTrace();
    	        finish();
    	        }
    	    		
    	}
        
        
      
        // The nodes are tried in a fixed order: the tegra_thermal debugfs pair with _tj, then the
        // older temp_throttle and temp_shutdown pair, then trip points 0 and 1 of thermal zone 0,
        // then of zone 4. Only the first existing throttle node is used, and its shutdown partner
        // is assumed to exist beside it.
        File file = new File("/sys/kernel/debug/tegra_thermal/throttle_temp_tj");
        if(file.exists())
        {
            throttleTemp = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_thermal/throttle_temp_tj");
            shutdownTemp = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_thermal/shutdown_temp_tj");
        
        // The last three digits, the millidegrees, are dropped. For example, a node reading "85000"
        // shows as "85" and "100000" as "100".
        throttleTemp = throttleTemp.trim().substring(0, throttleTemp.trim().length() - 3);
        shutdownTemp = shutdownTemp.trim().substring(0, shutdownTemp.trim().length() - 3);
        throttleTempInput.setHint("Current: " + throttleTemp + "C");
        shutdownTempInput.setHint("Current: " + shutdownTemp + "C");
        }
else{
	// This branch uses the same millidegree-to-degree cut as above.
	File file2 = new File("/sys/kernel/debug/tegra_thermal/temp_throttle");
    if(file2.exists()){
    	throttleTemp = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_thermal/temp_throttle");
            shutdownTemp = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_thermal/temp_shutdown");
        
        throttleTemp = throttleTemp.trim().substring(0, throttleTemp.trim().length() - 3);
        shutdownTemp = shutdownTemp.trim().substring(0, shutdownTemp.trim().length() - 3);
        throttleTempInput.setHint("Current: " + throttleTemp + "C");
        shutdownTempInput.setHint("Current: " + shutdownTemp + "C");
    }
        else{File file3 = new File("/sys/class/thermal/thermal_zone0/trip_point_0_temp");
        // In this pair, trip point 0 serves as the throttle value and trip point 1 as the shutdown
        // value.
        if(file3.exists()){
        	throttleTemp = Shell.ShellExecutor.readFile("/sys/class/thermal/thermal_zone0/trip_point_0_temp");
                shutdownTemp = Shell.ShellExecutor.readFile("/sys/class/thermal/thermal_zone0/trip_point_1_temp");
            
            throttleTemp = throttleTemp.trim().substring(0, throttleTemp.trim().length() - 3);
            shutdownTemp = shutdownTemp.trim().substring(0, shutdownTemp.trim().length() - 3);
            throttleTempInput.setHint("Current: " + throttleTemp + "C");
            shutdownTempInput.setHint("Current: " + shutdownTemp + "C");
        
        }
        else {
        // Zone 4 is tried only when zone 0 has no trip point 0 node.
        File file4 = new File("/sys/class/thermal/thermal_zone4/trip_point_0_temp");
        if(file4.exists()){
        	throttleTemp = Shell.ShellExecutor.readFile("/sys/class/thermal/thermal_zone4/trip_point_0_temp");
                shutdownTemp = Shell.ShellExecutor.readFile("/sys/class/thermal/thermal_zone4/trip_point_1_temp");
            
            throttleTemp = throttleTemp.trim().substring(0, throttleTemp.trim().length() - 3);
            shutdownTemp = shutdownTemp.trim().substring(0, shutdownTemp.trim().length() - 3);
            throttleTempInput.setHint("Current: " + throttleTemp + "C");
            shutdownTempInput.setHint("Current: " + shutdownTemp + "C");
        }
        
        else
        {
            // The hints show "Not Supported" only when none of the four throttle nodes exists.
            throttleTempInput.setHint("Not Supported");
            shutdownTempInput.setHint("Not Supported");
        }
}
        }
        }
        
        
        
       
        	
        	// The skin node is checked on its own, whichever branch above was taken, so a device
        	// may show skin support while the other two fields read "Not Supported".
        	file = new File("/sys/kernel/debug/tegra_thermal/temp_throttle_skin");
        	if(file.exists()) {
        	// This reuses throttleTemp, so after this line the field holds the skin value instead
        	// of the core throttle value read above.
        	throttleTemp = Shell.ShellExecutor.readFile("/sys/kernel/debug/tegra_thermal/temp_throttle_skin");
        	throttleTemp = throttleTemp.trim().substring(0, throttleTemp.trim().length() - 3);
        	skinTempInput.setHint("Current: " + throttleTemp + "C");
        	}
        	else
        	{
        		skinTempInput.setHint("Not Supported");
        	}
        
        
        try
		{
			// The box is checked only when the file's trimmed text is "1". A missing file only
			// prints a trace, and any other content leaves the box in its layout default.
			fileInput = openFileInput(bootFileName);
			int size = fileInput.available();
			byte[] b = new byte[size];
			while(fileInput.read(b) > 0)
			storedValue = new String(b);
			fileInput.close();
			if(storedValue.trim().equals("1"))
			{
				bootCheckBox.setChecked(true);
			}
			
			
		}
		catch (Exception e)
		{
			e.printStackTrace(); 
		} 
        
        
        // The listeners are attached last, after the hints and the checkbox state are set, and
        // each one receives this activity so it can reach the views and values above.
        bootCheckBox.setOnClickListener(new TegraGuardBootListener(this));
        saveButton.setOnClickListener(new TegraGuardSaveListener(this));
	}
	
}
