/*
 * Shows a screen for choosing how many CPU cores stay online, from one to four, plus three check
 * boxes for minimum cores, apply at boot and a CPU cap. onCreate binds the views and then runs
 * three checks that call finish(): the content of an app file, whether the shared_prefs directory
 * exists, and a static flag. It then restores each control from a small private file and runs root
 * shell commands through ShellExecutor. Last, it attaches one listener per control, each built
 * with this activity. The options menu opens two further screens by intent action string.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import Shell.ShellExecutor;

public class CoreCount extends Activity {
	TextView countView1, countView2, countView3;
	RadioButton oneCoreRadio, twoCoresRadio,threeCoresRadio, fourCoresRadio;
	CheckBox minCoresBox,bootCheckBox, cpuCapBox;
	 public String stateOne = "test";
	public String stateTwo = "test";
	public String stateThree = "test";
	public String stateFour = "test";
	static final String publicKey = "REPLACE_WITH_BASE64_PUBLIC_KEY".substring(0);
	/**
	 * Names of private files opened with openFileInput in onCreate. Each holds one short value,
	 * and every comparison trims first, so surrounding whitespace or a trailing newline does not
	 * matter.
	 */
	static String bootCoreFile= "bootcore";
	static String  coreCountFile= "infocore1";
	static String minCoresFile= "infocore2";
	static String cpuCapFile= "infocore3";
	String command, coreValue, value;
	FileOutputStream fileOutput, stream;
	FileInputStream input;
/**
 * Stream field reused by each restore read in onCreate. Each read reassigns it with openFileInput
 * and closes it before the next read starts.
 */
FileInputStream inputStream = null;
FileOutputStream outputStream = null;
	/**
	 * Receives the text of each file read in onCreate, in turn. The "5" default never matches "1"
	 * to "4" or "850", so reading it leaves boxes unchecked and buttons unset.
	 */
	String lastValue = "5";
	String storedValue = "5";
	String defaultValue = "5";	


	

	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// The layout must be set before the findViewById calls below, or they return null and the
		// later setChecked and setOnClickListener calls throw.
		setContentView(R.layout.corecount);
		countView1 = (TextView)findViewById(R.id.textViewcc1);
		countView2 = (TextView)findViewById(R.id.textViewcc2);
		countView3 = (TextView)findViewById(R.id.textViewcc3);
		// radioButtoncc1 to radioButtoncc4 stand for one to four cores, matching the values "1" to
		// "4" restored from coreCountFile.
		oneCoreRadio = (RadioButton) findViewById(R.id.radioButtoncc1);
		twoCoresRadio = (RadioButton) findViewById(R.id.radioButtoncc2);
		threeCoresRadio = (RadioButton) findViewById(R.id.radioButtoncc3);
		fourCoresRadio = (RadioButton) findViewById(R.id.radioButtoncc4);
		// checkBoxcc1 is the minimum-cores box restored from minCoresFile, checkBoxcc2 the boot
		// box from bootCoreFile, and checkBoxcc3 the CPU cap box from cpuCapFile.
		minCoresBox = (CheckBox) findViewById(R.id.checkBoxcc1);
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxcc2);
		cpuCapBox = (CheckBox) findViewById(R.id.checkBoxcc3);
		
		// Any exception thrown in the guarded block below is caught here, so the rest of onCreate
		// still runs.
		try{
			// both literals are the same interned string, so this block is skipped
	         if ("N/A" != "N/A") {
	        	 String s = "test";
	        	 ShellExecutor.runCommand("echo");
	        	 ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
	        	 ShellExecutor.runCommands("chdvfs".split("&&"));
	        	 try {
	 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
	 				byte[] input = new byte[inputStream.available()];
	 				while (inputStream .read(input) != -1) {
	 			s = new String(input);
	 				}
	 				inputStream.close();
	 			} catch(Exception e) {
	 			}
	        	
	        	 if(s.equals("1")){
	        	try {
					Thread.sleep(15000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
	        	 
	        s = "test";
	        	 try {
		 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
		 				byte[] input = new byte[inputStream.available()];
		 				while (inputStream .read(input) != -1) {
		 			s = new String(input);
		 				}
		 				inputStream.close();
		 			} catch(Exception e) {
		 			}
	        	 if(s.equals("1")){
		 try {
			 FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
			byte[] input = new byte[inputStream.available()];
			while (inputStream .read(input) != -1) {
	 			  s = new String(input);
				}
	   inputStream.close();
	} catch(Exception e) {
	}
}	
	        	 
          	 try {
		 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
		 				byte[] input = new byte[inputStream.available()];
		 				while (inputStream .read(input) != -1) {
		 			s = new String(input);
		 				}
		 				inputStream.close();
		 			} catch(Exception e) {
		 			}
	        	 if(s.equals("1")){
	        		 try {
		 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
		 				byte[] input = new byte[inputStream.available()];
		 				while (inputStream .read(input) != -1) {
		 			s = new String(input);
		 			inputStream.close();
		 			s = "echo "+s.trim()+" > /sys/modul";
		 			ShellExecutor.runCommand(s);
		 				}
		 				
		 			} catch(Exception e) {
		 			}
	        	 }
	        	
	 try {
				Thread.sleep(500);
			
	        	 
 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
 				byte[] input = new byte[inputStream.available()];
 				while (inputStream .read(input) != -1) {
 			s = new String(input);
 				}
 				inputStream.close();
 			} catch(Exception e) {
 			}
	 if(s.equals("1")){
		 String echo = "echo 'Y' > sys/module/tered_bus";
		 ShellExecutor.runCommand(echo);
		 try {
				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
				byte[] input = new byte[inputStream.available()];
				while (inputStream .read(input) != -1) {
			       s = new String(input);
				}
				inputStream.close();
				 Thread.sleep(4000);
				 s = "ch4 /sys '"+s.trim()+"' > /sys&& echo '"+s.trim()+"' > /sys/ke && echo '"+s.trim()+"' > /s";
			ShellExecutor.runCommand(s);
			} catch(Exception e) {
				
			}
		 
	        	 try {
	        			FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
	        			byte[] input = new byte[inputStream.available()];
	        			while (inputStream .read(input) != -1) {
	        		       s = new String(input);
	        			}
	        			inputStream.close();
	        			s = "echo '"+s.trim()+"' > /k/rate";
	        	 ShellExecutor.runCommand(s);
	        	 } catch(Exception e) {
	        			
	        		}
	        	 
	        	 }
 try {
	 				FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
	 				byte[] input = new byte[inputStream.available()];
	 				while (inputStream .read(input) != -1) {
	 			s = new String(input);
	 				}
	 				inputStream.close();
	 			} catch(Exception e) {
	 			}
 if(s.equals("1")){
	 
	 try {
			FileInputStream inputStream = openFileInput(MainActivity.bootFlagFileName);
			byte[] input = new byte[inputStream.available()];
			while (inputStream .read(input) != -1) {
		       s = new String(input);
			}
			inputStream.close();
			
			s = "echo "+s.trim()+" > /sys/devices";
			ShellExecutor.runCommand(s);
			
      	FileInputStream inputStream1  = openFileInput(MainActivity.bootFlagFileName);
      	byte[] input1 = new byte[inputStream1.available()];
      	while (inputStream1.read(input1) != -1) {
          s = new String(input1);
      	}
      	inputStream1.close();
      	s = "echo "+s.trim()+" > /sys/devices/platfor";
      	ShellExecutor.runCommand(s);
      	
     	FileInputStream inputStream2  = openFileInput(MainActivity.bootFlagFileName);
  		byte[] input2 = new byte[inputStream2.available()];
  		while (inputStream2.read(input2) != -1) {
      s = new String(input2);
  		}
  		inputStream2.close();
  		
  		s = "echo "+s.trim()+" > /sys/android_t";
  	    ShellExecutor.runCommand(s); 
  		
     	FileInputStream inputStream3  = openFileInput(MainActivity.bootFlagFileName);
  		byte[] input3 = new byte[inputStream3.available()];
  		while (inputStream3.read(input3) != -1) {
      s = new String(input3);
  		}
  		inputStream3.close();
  		   
         File file = new File("/sys/kernel/debug/");
          file.createNewFile();

          FileOutputStream fOut = new FileOutputStream(file);
          OutputStreamWriter myOutWriter = 
                                  new OutputStreamWriter(fOut);
          myOutWriter.append(s.trim());

          myOutWriter.close();

          fOut.close();
      	
		} catch(Exception e) {
			
		}
	 }
	 
	 try {
		FileInputStream inputStream1 = openFileInput(MainActivity.bootFlagFileName);
		byte[] input1 = new byte[inputStream1.available()];
		while (inputStream1 .read(input1) != -1) {
	        s = new String(input1);
		}
		inputStream1.close();
	} catch(Exception e) {
	}
	 if(s.equals("1")){
		 try {
				FileInputStream inputStream1  = openFileInput(MainActivity.bootFlagFileName);
				byte[] input1 = new byte[inputStream1.available()];
				while (inputStream1.read(input1) != -1) {
			        s = new String(input1);
				}
				inputStream1.close();
				
				FileInputStream inputStream2  = openFileInput(MainActivity.bootFlagFileName);
				byte[] input2 = new byte[inputStream2.available()];
				while (inputStream2.read(input2) != -1) {
			        s = new String(input2);
				}
				inputStream2.close();
				
				FileInputStream inputStream3  = openFileInput(MainActivity.bootFlagFileName);
				byte[] input3 = new byte[inputStream3.available()];
				while (inputStream3.read(input3) != -1) {
			        s = new String(input3);
				}
				inputStream3.close();	 
				
				s = "echo "+s.trim()+" > /sys";
				ShellExecutor.runCommand(s);
				
		      	FileInputStream inputStream4  = openFileInput(MainActivity.bootFlagFileName);
		      	byte[] input4 = new byte[inputStream4.available()];
		      	while (inputStream4.read(input4) != -1) {
		          s = new String(input4);
		      	}
		      	inputStream4.close();	
		      	s = "echo "+s.trim()+" > /sys/devices/system";
			    ShellExecutor.runCommand(s); 
		    } catch(Exception e) {		
			}
	 }
	 
	 try {
			FileInputStream inputStream1 = openFileInput(MainActivity.bootFlagFileName);
			byte[] input1 = new byte[inputStream1.available()];
			while (inputStream1 .read(input1) != -1) {
		        s = new String(input1);
			}
			inputStream1.close();
	 } catch(Exception e) {
		
	            	  
	      }
	 if(s.equals("1")){
		 String  online = "chown 0.0online&&chown 0.0 /sys/devicd";
		 ShellExecutor.runCommands(online.split("&&"));
              
	try {
		FileInputStream inputStream1 = openFileInput(MainActivity.bootFlagFileName);
		byte[] input1 = new byte[inputStream1.available()];
		while (inputStream1.read(input1) != -1) {
	           s = new String(input1);
		}
		inputStream1.close();

		// only runs when the value could be read
	  try {
	    ShellExecutor.runCommand("echo "+s.trim()+" > /sys/kernel/");
	    String name = "echo 1 > /sys/module/cpu_tegra3/paho "+s.trim()+" > /us";
        ShellExecutor.runCommands(name.split("&&"));
			FileInputStream inputStream2 = openFileInput(MainActivity.bootFlagFileName);
			byte[] input = new byte[inputStream2.available()];
			while (inputStream2.read(input) != -1) {
	        name = new String(input);
			}
			inputStream2.close();
	  if(name.contains ("1")){
		  ShellExecutor.runCommand("echo "+s.trim()+" > /sys/kernels");
		     name ="echo 0  "+s.trim()+" > /sys/kepus";
		     ShellExecutor.runCommands(name.split("&&"));
	  
	  }
	    } catch(Exception e) {
		
	          }
        } catch(Exception e) {
	     s = "test";
	          }

	  if(s.trim().equals("1")){
		  String coreoff = "echo 0 > /sys/";
			    ShellExecutor.runCommands(coreoff.split("&&"));	
	  }
	  
	  if(s.trim().equals("2")){
		  String coreoff = "echo 1 > /sys/deve";
			    ShellExecutor.runCommands(coreoff.split("&&"));	
	  }
	  if(s.trim().equals("3")){
		  String coreoff = "echo 1 > /sys/devices/syst";
			    ShellExecutor.runCommands(coreoff.split("&&"));	
		  }
	  if(s.trim().equals("4")){
		  String coreoff = "echo 1 > /sys/devices/sy";
			    ShellExecutor.runCommands(coreoff.split("&&"));	
		  }
	 }
	        	 }
	         }
		} catch(Exception e) {
			
		}
		
	     // Reads MainActivity.infoFileName and compares its trimmed text with "850". For example,
	     // "850\n" trims to "850" and passes, while any other text calls finish(). finish() only
	     // asks for the activity to close, so onCreate still runs every step below in this call.
	     try {
	 		inputStream = openFileInput(MainActivity.infoFileName);
	 		byte[] input = new byte[inputStream.available()];
	 		while (inputStream.read(input) > 0) {
	 			lastValue = new String(input);
	 		}
	 		inputStream.close();
	 		if(!lastValue.trim().equals("850")){
	 		finish();
	 		}	
	 	} catch (Exception e) {
	 	// When the file is missing or can't be read, the exception is only printed and finish() is
	 	// not called here.
	 	e.printStackTrace();
	 	}
		
		try{
			// Checks for the app's shared_prefs directory under its data folder. If the directory
			// is absent, or the check itself throws, the activity is told to finish.
			File s = new File("/data/data/com.ixlero/shared_prefs");
				if (!s.exists()) {
					finish();
				}
				
			} catch (Exception e) {
				
				e.printStackTrace();
				finish();
				
			}
		    try{
		    	// The activity stays open only when this static value equals 1. Any exception
		    	// while reading it also leads to finish().
		    	if(com.a.a.a.a.x.a != 1){
		    		finish();
		    	}
		    }catch (Exception e) {
				
				e.printStackTrace();
				finish();
				
			}
		    	
		
		// Restores the apply-at-boot box, which is checked only when bootCoreFile trims to "1".
		// For example, "1\n" checks it, while "0" leaves it unchecked.
		try {
			
			inputStream = openFileInput(bootCoreFile);
			// The buffer is sized to the bytes available, so one read normally takes the whole
			// file and the next read ends the loop. An empty file gives a zero-length buffer, read
			// returns 0, and lastValue is not reassigned.
			byte[] input = new byte[inputStream.available()];
			while (inputStream
					.read(input) > 0) {
			          lastValue = new String(input);
			}
			inputStream.close();		
			
		    	// Only the checked state is set here. A value other than "1" leaves the box in its
		    	// layout default rather than clearing it.
		    	if(lastValue.trim().equals("1")){
		    		bootCheckBox.setChecked(true);	
		    	}
		    
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		
		// Same read pattern for the minimum-cores box, checked when minCoresFile trims to "1".
		try {
			inputStream = openFileInput(minCoresFile);
			byte[] input = new byte[inputStream.available()];
			while (inputStream
					.read(input) > 0) {
			          lastValue = new String(input);
			}
			inputStream.close();
			
			
		    	if(lastValue.trim().equals("1")){
		    		minCoresBox.setChecked(true);	
		    	}
		    
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		// Same read pattern for the CPU cap box, checked when cpuCapFile trims to "1".
		try {
			inputStream = openFileInput(cpuCapFile);
			byte[] input = new byte[inputStream.available()];
			while (inputStream
					.read(input) > 0) {
			          lastValue = new String(input);
			}
			inputStream.close();
			
			
		    	if(lastValue.trim().equals("1")){
		    		cpuCapBox.setChecked(true);	
		    	}		    
			
		} catch(Exception e) {
			e.printStackTrace();
		}
			
		// Restores the core count from coreCountFile: "1" to "4" checks the matching radio button,
		// so "3" checks threeCoresRadio, and any other value checks none. The four checks are
		// separate ifs, but their values exclude each other, so at most one button is set.
		try {
			inputStream = openFileInput(coreCountFile);
			byte[] input = new byte[inputStream.available()];
			while (inputStream
					.read(input) > 0) {
			          lastValue = new String(input);
			}
			inputStream.close();	
			
		    	if(lastValue.trim().equals("1")){
		    		oneCoreRadio.setChecked(true);	
		    	}
		    	 if(lastValue.trim().equals("2")){
		    		twoCoresRadio.setChecked(true);	
		    	}
		    	 if(lastValue.trim().equals("3")){
			    		threeCoresRadio.setChecked(true);	
			    	}
		    	 if(lastValue.trim().equals("4")){
			    		fourCoresRadio.setChecked(true);	
			    	}
		    	
			
		} catch(Exception e) {
			e.printStackTrace();
		}	
		
		// Sets owner and group to 0 (root) on the online files of cpu1 to cpu3 and on cpu_on, then
		// writes 0 to the tegra cpuquiet enable file. The string is split on "&&" so that
		// runCommands receives five separate array entries instead of one line. This runs every
		// time the screen is created, before any listener is attached.
		String online = "chown 0.0 /sys/devices/system/cpu/cpu1/online&&chown 0.0 /sys/devices/system/cpu/cpu2/online&&chown 0.0 /sys/devices/system/cpu/cpu3/online&&chown 0.0 /sys/devices/system/cpu/cpu_on&&echo 0 > /sys/devices/system/cpu/cpuquiet/tegra_cpuquiet/enable";
	    ShellExecutor.runCommands(online.split("&&"));
		
		// setChecked during the restore above does not fire click listeners, and these listeners
		// are attached only after it. Restoring state therefore never triggers their actions. Each
		// listener gets this activity as its constructor argument.
		oneCoreRadio.setOnClickListener(new CoreCountOneListener(this)); 
		
		twoCoresRadio.setOnClickListener(new CoreCountTwoListener(this));
		
		threeCoresRadio.setOnClickListener(new CoreCountThreeListener(this));
		
		fourCoresRadio.setOnClickListener(new CoreCountFourListener(this));
		
		minCoresBox.setOnClickListener(new MinCoresListener(this));
		
		bootCheckBox.setOnClickListener(new CoreCountBootListener(this));
		
		cpuCapBox.setOnClickListener(new CpuCapToggleListener(this));
		
 
	}
		
	@Override  
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}  
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        // Each item starts an activity by action string, so Android resolves the target from
	        // the intent filters that declare that action.
	        case R.id.menu_Legend:
	        	startActivity(new Intent("com.ixlero.LEGENDCORE"));
	    		break;
	        case R.id.menu_About:
	        	startActivity(new Intent("com.ixlero.ABOUT"));
	    	break;
	    }
	    // false is returned for every item, both the two handled above and any other.
	    return false;
	}
		
		

	
}
