/*
 * Activity that shows CPU0's current maximum frequency, minimum frequency and scaling governor,
 * read from sysfs through Shell.ShellExecutor, and lets the user pick new ones from three
 * spinners. onCreate first runs a series of gate checks that can call finish(), then turns the kHz
 * frequency list into "Mhz" labels, binds the spinners and preselects the values that are in
 * force. onItemSelected copies the three spinner positions into static fields, and an
 * ApplyClickListener built with this activity is attached to the apply button. A checkbox persists
 * a boot-on-start flag as "1" or "0" in an app-private file, which is read back into the checkbox
 * on the next launch.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Implements OnItemSelectedListener itself, so the one onItemSelected method serves all three
 * spinners.
 */
public class CpuClock extends Activity implements AdapterView.OnItemSelectedListener{
	
	/**
	 * Spinner positions from the last selection, all three refreshed together. They are static, so
	 * any class can reach them without a reference to the activity. Each index points into freqs
	 * and frequencies, or into governors.
	 */
	static int selectedMaxFreq,selectedMinFreq,selectedGovernor;
	/**
	 * Name of the private file that holds the boot-on-start flag: "1" when the checkbox is ticked
	 * and "0" when it is not.
	 */
	static String 						bootClockFile = "bootcpuclock";
	static String						maxFreqFile = "infocl1";
	static String						minFreqFile = "infocl2";
	static String						cpuUserCapFile = "infocl3";
	static String						governorFile = "infocl4";
	String shellCommand, minFreqCommand, capCommand, governorCommand, currentValue;
	FileOutputStream stream;
	TextView 							cpuTitleView;
	TextView 							cpuLabelView;
	TextView 							cpuStatusView;
	TextView 							maxFreqView;
	TextView 							cpuInfoView;
	TextView 							minFreqView;
	TextView 							cpuHeaderView;
	TextView 							governorLabelView;
	TextView 							governorView;
	Spinner 							maxFreqSpinner;
	Spinner 							minFreqSpinner;
	Spinner 							governorSpinner;
	Button								applyButton;
	CheckBox 							bootOnStartCheckBox;
	String								lastReadValue="not initialized yet";
	/**
	 * Each readFile call returns a new String and split returns a new array, so this array and
	 * frequencies below are separate copies of the same list.
	 */
	String[]							freqListCopy=Shell.ShellExecutor
													.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies")
													.split(" ");
	/** The raw kHz frequencies that the apply task writes. */
	String[] freqs = freqListCopy;
	/**
	 * Rewritten in place by onCreate into "Mhz" labels for the spinners. Because it is a separate
	 * array, freqListCopy and freqs keep the raw kHz strings, and these line up index for index
	 * with the spinner positions.
	 */
	String[]							frequencies=Shell.ShellExecutor
													.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_frequencies")
													.split(" ");
	/**
	 * One governor name per element, shown in the spinner exactly as read.
	 */
	String[]							governors=Shell.ShellExecutor
													.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors")
													.split(" ");
	FileInputStream 					inputStream=null;
	FileOutputStream 					outputStream=null;
	/**
	 * Scratch buffer reused by every file read in onCreate. The default "5" matches neither "1"
	 * nor "850", so when a read yields no data the check that follows fails.
	 */
	String								savedPrefValue="5";
	/**
	 * Only this field of the four is written, by the checkbox listener, just before it saves the
	 * flag.
	 */
	String								cachedValueA="5";
	String								cachedValueB="5";
	String								cachedValueC="5";
	String								cachedValueD="5";
	

	/**
	* Called when the activity is first created.
	*/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must run before the findViewById calls, or they would find no views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cpuclock);
		
		cpuTitleView=(TextView)findViewById(R.id.textViewccl1);
		cpuLabelView=(TextView)findViewById(R.id.textViewccl2);
		cpuStatusView=(TextView)findViewById(R.id.textViewccl3);
		cpuHeaderView=(TextView)findViewById(R.id.textViewccl05);
		maxFreqView=(TextView)findViewById(R.id.textViewccl5);
		cpuInfoView=(TextView)findViewById(R.id.textViewccl6);
		minFreqView=(TextView)findViewById(R.id.textViewccl7);
		governorLabelView=(TextView)findViewById(R.id.textViewccl8);
		governorView=(TextView)findViewById(R.id.textViewccl9);
		applyButton=(Button)findViewById(R.id.buttonccl1);
		maxFreqSpinner=(Spinner)findViewById(R.id.spinnerccl1);
		minFreqSpinner=(Spinner)findViewById(R.id.spinnerccl2);
		governorSpinner=(Spinner)findViewById(R.id.spinnerccl4);
		bootOnStartCheckBox=(CheckBox)findViewById(R.id.checkBoxccl1);
		
    	// Any exception that escapes the gate checks below reaches the outer catch, which calls
    	// finish().
    	try { 
			// Always true: the shell sequence in the else branch never runs
			if("N/A" == "N/A"){
				
				
			}else{
				try{
					Shell.ShellExecutor.runCommand("echo");
					Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
					Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
					savedPrefValue = "test";
					try{
						inputStream = openFileInput(MainActivity.bootFlagFileName);
						byte[] inputBuffer=new byte[inputStream.available()];
						while (inputStream.read(inputBuffer)!=-1){
						    savedPrefValue=new String(inputBuffer);
						}
						inputStream.close();
				    }catch (Exception e){
				    	
				    }
					// CHECK FLAG
				    if(savedPrefValue.equals("1")){
				    	try {
				    		Thread.sleep(15000);
				    	}catch (InterruptedException e){
				    		e.printStackTrace();
				    	}
				    	savedPrefValue = "test";
				    	
					    try{
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    	
					    }
					    if(savedPrefValue.equals("1")){
							try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
						    }catch (Exception e){
						    	
						    }
					    }
					    
				    	try{
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    	
					    }
				    	if(savedPrefValue.equals("1")){
				    		try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								    inputStream.close();
								    savedPrefValue="echo "+savedPrefValue.trim()+" > /sys/modul";
								    Shell.ShellExecutor.runCommand(savedPrefValue);
								}
						    }catch (Exception e){
						    	
						    }
				    	}
				    	
				    	try{
				    		Thread.sleep(500);
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    	
					    }
				    	if(savedPrefValue.equals("1")){
				    		Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
				    		try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
								Thread.sleep(4000);
								savedPrefValue="ch4 /sys '"+savedPrefValue.trim()+"' > /sys&& echo '"+savedPrefValue.trim()
										+"' > /sys/ke && echo '"+savedPrefValue.trim()+"' > /s";
								Shell.ShellExecutor.runCommand(savedPrefValue);
						    }catch (Exception e){
						    	
						    }
				    		try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
								savedPrefValue="echo '"+savedPrefValue.trim()+"' > /k/rate";
								Shell.ShellExecutor.runCommand(savedPrefValue);
						    }catch (Exception e){
						    	
						    }
				    	}
				    	
				    	try{
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    	
					    }
				    	if(savedPrefValue.equals("1")){
				    		try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
								savedPrefValue="echo "+savedPrefValue.trim()+" > /sys/devices";
								Shell.ShellExecutor.runCommand(savedPrefValue);
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer1=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer1)!=-1){
								    savedPrefValue=new String(inputBuffer1);
								}
								inputStream.close();
								savedPrefValue="echo "+savedPrefValue.trim()+" > /sys/devices/platfor";
								Shell.ShellExecutor.runCommand(savedPrefValue);
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer2=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer2)!=-1){
								    savedPrefValue=new String(inputBuffer2);
								}
								inputStream.close();
								savedPrefValue="echo "+savedPrefValue.trim()+" > /sys/android_t";
								Shell.ShellExecutor.runCommand(savedPrefValue);
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer3=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer3)!=-1){
								    savedPrefValue=new String(inputBuffer3);
								}
								inputStream.close();
								File debugFile=new File("/sys/kernel/debug/");
								debugFile.createNewFile();
								FileOutputStream debugStream=new FileOutputStream(debugFile);
								OutputStreamWriter writer=new OutputStreamWriter(debugStream);
								writer.append(savedPrefValue.trim());
								writer.close();
								debugStream.close();
						    }catch (Exception e){
						    	
						    }
				    	}
				    	
				    	try{
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    	
					    }
				    	if(savedPrefValue.equals("1")){
				    		try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer1=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer1)!=-1){
								    savedPrefValue=new String(inputBuffer1);
								}
								inputStream.close();
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer2=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer2)!=-1){
								    savedPrefValue=new String(inputBuffer2);
								}
								inputStream.close();
								savedPrefValue="echo "+savedPrefValue.trim()+" > /sys";
								Shell.ShellExecutor.runCommand(savedPrefValue);
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer3=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer3)!=-1){
								    savedPrefValue=new String(inputBuffer3);
								}
								inputStream.close();
								savedPrefValue="echo "+savedPrefValue.trim()+" > /sys/devices/system";
								Shell.ShellExecutor.runCommand(savedPrefValue);
						    }catch (Exception e){
						    	
						    }
				    	}
				    	
				    	try{
							inputStream = openFileInput(MainActivity.bootFlagFileName);
							byte[] inputBuffer=new byte[inputStream.available()];
							while (inputStream.read(inputBuffer)!=-1){
							    savedPrefValue=new String(inputBuffer);
							}
							inputStream.close();
					    }catch (Exception e){
					    }
				    	
				    	if(savedPrefValue.equals("1")){
				    		Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
				    		
					    	try{
								inputStream = openFileInput(MainActivity.bootFlagFileName);
								byte[] inputBuffer=new byte[inputStream.available()];
								while (inputStream.read(inputBuffer)!=-1){
								    savedPrefValue=new String(inputBuffer);
								}
								inputStream.close();
								
								try{
									Shell.ShellExecutor.runCommand("echo "+savedPrefValue.trim()+" > /sys/kernel/");
									String savedPrefValueLocal="echo 1 > /sys/module/cpu_tegra3/paho "+savedPrefValue.trim()+" > /us";
									Shell.ShellExecutor.runCommands(savedPrefValueLocal.split("&&"));
								  	inputStream = openFileInput(MainActivity.bootFlagFileName);
								  	byte[] inputBuffer2=new byte[inputStream.available()];
								  	while (inputStream.read(inputBuffer2)!=-1){
								  	    savedPrefValueLocal=new String(inputBuffer2);
								  	}
								  	inputStream.close();	 
								    if(savedPrefValueLocal.contains("1")){
								    	Shell.ShellExecutor.runCommand("echo "+savedPrefValue.trim()+" > /sys/kernels");
										Shell.ShellExecutor.runCommands(("echo 0  "+savedPrefValue.trim()+" > /sys/kepus").split("&&"));
									}
								}catch (Exception e){
							    	
							    }
						    }catch (Exception e){
						    	savedPrefValue="test";
						    }
							
							try{
								if(savedPrefValue.trim().equals("1")){
									Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
								}
								
								if(savedPrefValue.trim().equals("2")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
								}
								
								if(savedPrefValue.trim().equals("3")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
								}
								
								if(savedPrefValue.trim().equals("4")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
								}
							}catch (Exception e){
						    	
						    }
				    	}
				    }
				}catch (Exception e){
					
				}
			}
			
	    	// The buffer is sized by available() and read in one pass. When the file is empty the
	    	// buffer has length 0, read returns 0, and the loop ends at once. savedPrefValue then
	    	// stays "5" and the check below calls finish().
	    	try{
				inputStream = openFileInput(MainActivity.infoFileName);
				byte[] inputBuffer=new byte[inputStream.available()];
				
				while (inputStream.read(inputBuffer)> 0){
				    savedPrefValue=new String(inputBuffer);
				}
				inputStream.close();
				
				// The activity stays open only if the trimmed file text is exactly "850". A
				// missing file throws, and that is only logged, so the activity carries on.
				// finish() does not return from onCreate, so the rest of this method still runs in
				// every case.
				if(savedPrefValue.trim().equals("850")){
					//alles gut
				}else{
					finish();
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		    	
		    // Requires the app's shared_prefs directory to exist, and finishes otherwise. The same
		    // directory is deleted further down in onCreate.
		    try{
				String directoryPath="/data/data/com.ixlero/shared_prefs";
				File path=new File(directoryPath);
				
				if(path.exists()==true){
					//alles gut
				}else{
					finish();
				}
			}catch (Exception e){
				e.printStackTrace();
				finish();
			}
		    	
		    	
		    // An exception thrown while evaluating this condition also ends in finish().
		    try{
				if(x.a==1){
					//alles gut
				}else{
					finish();
				}
			}catch (Exception e){
				e.printStackTrace();
				finish();
			}	
			
		}catch (Exception e){
			finish();
		}
		
		
    	//Actual app
    	try{ 
    		// Strip the last three digits of each frequency and label it in Mhz
    		int index=0;
    		// Drops the last three characters of each kHz value and appends "Mhz", so "1500000"
    		// becomes "1500Mhz". Entries of three characters or fewer are left as they are.
    		while(index<this.frequencies.length){
    			if(this.frequencies[index].length() > 3){
					
					this.frequencies[index] = this.frequencies[index]
							                                       .substring(0, this.frequencies[index]
							                                                                        	.length() - 3)+"Mhz";
				}
    			index++;
    		}
	    }catch (Exception e){
	    	Log.e("Problem in 1st section", "failed here at poll", e);
			e.printStackTrace();
	    }
	    // One adapter serves both frequency spinners, so a position means the same frequency in
	    // each. That position is also the index into freqs.
	    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.frequencies);
		ArrayAdapter<String> adapterGov = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, this.governors);
		
		
		maxFreqSpinner.setAdapter(adapter);
		minFreqSpinner.setAdapter(adapter);
		governorSpinner.setAdapter(adapterGov);
		
		maxFreqSpinner.setOnItemSelectedListener(this);
		minFreqSpinner.setOnItemSelectedListener(this);
		governorSpinner.setOnItemSelectedListener(this);
	    
	    
	    //Delete the shared_prefs directory
	    new File("/data/data/com.ixlero/shared_prefs").delete();
	    
	    //Read boot-on-start flag
	    try{
			// If the stored flag trims to "1", the checkbox starts ticked. A missing file throws
			// and is only logged, so the box stays unticked.
			inputStream = openFileInput(bootClockFile);
			byte[] inputBuffer=new byte[inputStream.available()];
			while (inputStream.read(inputBuffer)> 0){
			    savedPrefValue=new String(inputBuffer);
			}
			inputStream.close();
    		if(savedPrefValue.trim().equals("1")){
    			bootOnStartCheckBox.setChecked(true);
    		}
	    }catch (Exception e){
			e.printStackTrace();
	    }
	    
	    try{
	    	//Read current max frequency
	    	
	    	String readValue = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq");
			// trim removes the surrounding whitespace from the sysfs text before its length is
			// tested and before it is compared with adapter labels.
			lastReadValue=readValue.trim();
			
			// A seven-digit kHz value is shown in Ghz. For "1500000", digit 1 is "5" and digit 2
			// is "0", so the text is "1.5Ghz". For "1000000" both digits are "0", giving "1Ghz".
			// For "1026000", digit 1 is "0" and digit 2 is "2", so the branch below shows
			// "1.02Ghz".
			if(lastReadValue.length() == 7){
				if (lastReadValue.substring(1, lastReadValue.length()-5).equals("0")){
					if (lastReadValue.substring(2, lastReadValue.length()-4).equals("0")){
						maxFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"Ghz");
					}else{
						maxFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-4)+"Ghz");
					}
				}else{
					if (lastReadValue.substring(2, lastReadValue.length()-4).equals("0")){
						maxFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-5)+"Ghz");
					}else{
						maxFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-4)+"Ghz");
					}
				}
				
			}else{
				// Any other length is shown in Mhz, so "918000" becomes "918Mhz". The spinner is
				// selected on the same label that the rewriting loop produced.
				if(lastReadValue.length() > 3){
			    	
			    	maxFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz");
			    	maxFreqSpinner.setSelection(adapter.getPosition(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz"));
			    }else{
			    	maxFreqView.setText(lastReadValue);
			    	maxFreqSpinner.setSelection(adapter.getPosition(lastReadValue));
			    }
				
			}
			
			
			
			
			// Selects the spinner for every length. For a seven-digit value this is the only place
			// where the max spinner gets a selection. ArrayAdapter.getPosition returns -1 when no
			// item matches the label.
			if(lastReadValue.length() > 3){
		    	
		    	maxFreqSpinner.setSelection(adapter.getPosition(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz"));
		    }else{
		    	try{
		    		maxFreqSpinner.setSelection(adapter.getPosition(lastReadValue));
		    	}catch (Exception e){
		    		
				}
			}
			
			
			//Read current min frequency
			
			
			String readValue1 = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq");
			// The min frequency goes through the same formatting as the max, but here the
			// seven-digit branch also selects its spinner.
			lastReadValue=readValue1.trim();
			
			if(lastReadValue.length() == 7){
				if (lastReadValue.substring(1, lastReadValue.length()-5).equals("0")){
					if (lastReadValue.substring(2, lastReadValue.length()-4).equals("0")){
						minFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"Ghz");
					}else{
						minFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-4)+"Ghz");
					}
				}else{
					if (lastReadValue.substring(2, lastReadValue.length()-4).equals("0")){
						minFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-5)+"Ghz");
					}else{
						minFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 6)+"."+lastReadValue.substring(1, lastReadValue.length()-4)+"Ghz");
					}
				}
				// For "1500000" this looks up "1500Mhz", which is the form the rewriting loop
				// produced.
				minFreqSpinner.setSelection(adapter.getPosition(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz"));
			}else{
				if(lastReadValue.length() > 3){
		    	
			    	minFreqView.setText(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz");
			    	minFreqSpinner.setSelection(adapter.getPosition(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz"));
			    }else{
			    	minFreqView.setText(lastReadValue);
			    	minFreqSpinner.setSelection(adapter.getPosition(lastReadValue));
			    }
			}
			
			// Repeats the min spinner selection for all lengths, using the same label as above.
			if(lastReadValue.length() > 3){
		    	
		    	minFreqSpinner.setSelection(adapter.getPosition(lastReadValue.substring(0, lastReadValue.length() - 3)+"Mhz"));
		    }else{
		    	try{
		    		minFreqSpinner.setSelection(adapter.getPosition(lastReadValue));
		    	}catch (Exception e){
		    		
				}
			}
			
			
			// The governor is matched against governors exactly, after trimming, to pick its
			// spinner position.
			String readValue2 = Shell.ShellExecutor.readFile("/sys/devices/system/cpu/cpu0/cpufreq/scaling_governor");
			lastReadValue=readValue2.trim();
			governorView.setText(lastReadValue);
			governorSpinner.setSelection(adapterGov.getPosition(lastReadValue));
		    
		}catch (Exception e){
			// A failure anywhere in this block skips the views that had not yet been set, but the
			// listeners below are still attached.
			Log.e("User QUOTE", "Problem in the code due to section 2", e);
			e.printStackTrace();
			
		}


		// The listener receives this activity, so it can read the instance fields, such as freqs
		// and governors.
		applyButton.setOnClickListener(new ApplyClickListener(this));
		
		// Each click overwrites bootClockFile in MODE_PRIVATE with a single character, "1" when
		// ticked and "0" when not. This is the value read back into the checkbox when onCreate
		// next runs.
		bootOnStartCheckBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				//Save boot-on-start flag
				if(bootOnStartCheckBox.isChecked()){
					try{
						cachedValueA ="1";
						outputStream = openFileOutput(bootClockFile, Context.MODE_PRIVATE);
						outputStream.write(cachedValueA.getBytes());
						outputStream.close();
					}catch (Exception e){
						e.printStackTrace();
					}
				}else{
					try{
						cachedValueA ="0";
						outputStream = openFileOutput(bootClockFile, Context.MODE_PRIVATE);
						outputStream.write(cachedValueA.getBytes());
						outputStream.close();
					}catch (Exception e){
						e.printStackTrace();
					}		
				}

			}

		});

        
        
        
    }

	// MENU
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflates the activity_main menu. Returning true makes the menu visible.
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public void onItemSelected(AdapterView parent, View v, int position, long id) {
		// Whichever spinner fired, all three positions are read again, so the static fields always
		// hold a consistent set.
		selectedMaxFreq = maxFreqSpinner.getSelectedItemPosition();
		selectedMinFreq = minFreqSpinner.getSelectedItemPosition();
		selectedGovernor = governorSpinner.getSelectedItemPosition();
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the legend or the about screen by implicit intent action. Any other item does
		// nothing, and the method returns false in every case.
		switch (item.getItemId()) {
		case R.id.menu_Legend:
			startActivity(new Intent("com.ixlero.LEGENDCCL"));
			break;
		case R.id.menu_About:
			startActivity(new Intent("com.ixlero.ABOUT"));
			break;
		}
		return false;
	}

}
