/*
 * Shows a list of saved profiles and also serves as a widget configuration screen. onCreate first
 * marks the result as cancelled. It then runs gate checks that can each call finish(): a stored
 * version value, the app's shared_prefs folder, the flag x.a and the widget id. After that it
 * loads the space-separated profile names from a private file into the list. Tapping a name starts
 * Popup for a result, passing the name and a widget id. When Popup returns anything other than a
 * cancel, onActivityResult returns the widget id as RESULT_OK and closes.
 */
package com.ixlero;

import android.app.ListActivity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * As a ListActivity, the layout set in onCreate must contain a ListView with the id
 * android:id/list, or setListAdapter and onListItemClick have no list to work on.
 */
public class Profiles extends ListActivity {
	FileOutputStream outputStream = null;
	/**
	 * This stays 0 when the launching intent carries no id. 0 is also
	 * AppWidgetManager.INVALID_APPWIDGET_ID and is the value onListItemClick tests before sending
	 * -27 in its place.
	 */
	int widgetId = 0;
	/**
	 * It starts as an empty array so the adapter still has something to bind when the profile file
	 * is missing, empty or unreadable.
	 */
	String[] profileNames = new String[] {};
	FileInputStream versionStream;
	/**
	 * Both strings stay null until a file read assigns them, so a failed or empty read leaves them
	 * null.
	 */
	String profileText,versionText;
	/**
	 * The buttons are looked up early in onCreate, but they get their listeners only on its last
	 * lines.
	 */
	Button newProfileButton,refreshButton;
	
	@Override
	protected void onActivityResult(final int requestCode,final int resultCode,final Intent intent) {
		// Every result code other than RESULT_CANCELED is treated as success, including custom
		// codes from RESULT_FIRST_USER upward.
		if(resultCode != RESULT_CANCELED) {

			final AppWidgetManager mgr=AppWidgetManager.getInstance(this);
			final Intent result = new Intent();
			// The host needs EXTRA_APPWIDGET_ID in the returned intent to place the widget. The id
			// used is whatever onCreate last stored in widgetId.
			result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,widgetId);
			setResult(RESULT_OK,result);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is set before anything else, so any early finish() or the back key reports a
		// cancel. A widget host that gets a cancel from its configuration screen drops the widget
		// being added.
		setResult(RESULT_CANCELED);
		setContentView(R.layout.profiles);

		// The ids come from the profiles layout. If either is missing, the cast result is null and
		// the setOnClickListener calls at the end of onCreate throw.
		newProfileButton = (Button)findViewById(R.id.buttonpr1);
		refreshButton = (Button)findViewById(R.id.buttonpr2);

		// Any exception in the checks below that no inner handler catches falls to the outermost
		// catch, which calls finish() and then carries on with the list setup after it.
		try{String mCPU = "N/A";
		//The comparison is always true, so the block below never runs
		if(mCPU == "N/A"){}else{
		try {
			String bootParameter = "test";
			Shell.ShellExecutor.runCommand("echo");
			String echo = "ch /sys/dfreq";
			Shell.ShellExecutor.runCommands(echo.split("&&"));
			String chdvfs = "chdvfs";
			Shell.ShellExecutor.runCommands(chdvfs.split("&&"));
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {}
		if(bootParameter.equals("1")){
			try {
				Thread.sleep(15000);}catch (InterruptedException e) {
			e.printStackTrace();}
			bootParameter = "test";
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				        }
				        inputStream3.close();
				    }
				}
				catch (Exception e) {
				}
			}
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				            inputStream3.close();
				            bootParameter ="echo " + bootParameter.trim()+ " > /sys/modul" ;
				            Shell.ShellExecutor.runCommand(bootParameter);
				        }
				    }
				}
				catch (Exception e) {
				}
			}
			try {
			    Thread.sleep(500);
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				String set = "echo 'Y' > sys/module/tered_bus";
				Shell.ShellExecutor.runCommand(set);
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				        }
				        inputStream3.close();
				        Thread.sleep(4000);
				        bootParameter = "ch4 /sys '"+bootParameter.trim()+"' > /sys&& echo '"+bootParameter.trim()+"' > /sys/ke && echo '"+bootParameter.trim()+"' > /s" ;
				        Shell.ShellExecutor.runCommand(bootParameter);
				    }
				}
				catch (Exception e) {
				}
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				        }
				        inputStream3.close();
				        bootParameter = "echo '"+bootParameter.trim()+"' > /k/rate";
				        Shell.ShellExecutor.runCommand(bootParameter);
				    }
				}
				catch (Exception e) {
				}
			}
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				        }
				        inputStream3.close();
				    }
				    
				    bootParameter ="echo " + bootParameter.trim() + " > /sys/devices";
					Shell.ShellExecutor.runCommand(bootParameter);
					
					FileInputStream inputStream4 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream4 != null) {
					        int size = inputStream4.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream4.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream4.close();
					}
					
					bootParameter ="echo " + bootParameter.trim() + " > /sys/devices/platfor" ;
					Shell.ShellExecutor.runCommand(bootParameter);
					
					FileInputStream inputStream5 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream5 != null) {
					        int size = inputStream5.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream5.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream5.close();
					}
					
					bootParameter ="echo " + bootParameter.trim() + " > /sys/android_t" ;
					Shell.ShellExecutor.runCommand(bootParameter);
					
					FileInputStream inputStream6 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream6 != null) {
					        int size = inputStream6.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream6.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream6.close();
					} 
					
					File file = new File("/sys/kernel/debug/");
					file.createNewFile();
					FileOutputStream os = new FileOutputStream(file);
					OutputStreamWriter append = new OutputStreamWriter(os);            
					append.append(bootParameter.trim());
					append.close();
					os.close();
					
				}catch (Exception e) {
				}
			}
			
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				try {
				    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
				    if (inputStream3 != null) {
				        int size = inputStream3.available();
				        byte[] buffer2 = new byte[size];
				        while (inputStream3.read(buffer2) != -1) {
				            String temp = new String(buffer2);
				            bootParameter = temp;
				        }
				        inputStream3.close();
				    }
				    
				    FileInputStream inputStream4 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream4 != null) {
					        int size = inputStream4.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream4.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream4.close();
					}
					
					FileInputStream inputStream5 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream5 != null) {
					        int size = inputStream5.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream5.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream5.close();
					}
					
					bootParameter ="echo " + bootParameter.trim() + " > /sys";
					Shell.ShellExecutor.runCommand(bootParameter);
					
					FileInputStream inputStream6 = openFileInput(MainActivity.bootSettingsFileName);
					if (inputStream6 != null) {
					        int size = inputStream6.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream6.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            bootParameter = temp;
					        }
					        inputStream6.close();
					}
					
					bootParameter ="echo " + bootParameter.trim() + " > /sys/devices/system" ;
					Shell.ShellExecutor.runCommand(bootParameter);
				}catch (Exception e) {
				}
			}
			
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			}
			catch (Exception e) {
			}
			if (bootParameter.equals("1") ) {
				String chownCommand = "chown 0.0online&&chown 0.0 /sys/devicd";
				Shell.ShellExecutor.runCommands(chownCommand.split("&&"));
			
			//The commands below run only when the setting could be read
			try {
			    FileInputStream inputStream3 = openFileInput(MainActivity.bootSettingsFileName);
			    if (inputStream3 != null) {
			        int size = inputStream3.available();
			        byte[] buffer2 = new byte[size];
			        while (inputStream3.read(buffer2) != -1) {
			            String temp = new String(buffer2);
			            bootParameter = temp;
			        }
			        inputStream3.close();
			    }
			try {
				
				String command2 = "echo " + bootParameter.trim() + " > /sys/kernel/" ;
				 Shell.ShellExecutor.runCommand(command2);
				 
				 String command = "echo 1 > /sys/module/cpu_tegra3/paho " + bootParameter.trim()+" > /us";
				 Shell.ShellExecutor.runCommands(command.split("&&"));	
				 
					    FileInputStream inputStream4 = openFileInput(MainActivity.bootSettingsFileName);
					    if (inputStream4 != null) {
					        int size = inputStream4.available();
					        byte[] buffer2 = new byte[size];
					        while (inputStream4.read(buffer2) != -1) {
					            String temp = new String(buffer2);
					            command = temp;
					        }
					        inputStream4.close();
					    }
				
					if(command.contains("1")){
					String command3 = "echo " + bootParameter.trim() + " > /sys/kernels";
					Shell.ShellExecutor.runCommand(command3);
					
					String command4 = "echo 0  " + bootParameter.trim() + " > /sys/kepus";
					Shell.ShellExecutor.runCommands(command4.split("&&"));}	
				
			}catch(Exception e){}
			}
			catch (Exception e) {
				bootParameter = "test";
			}
				
			try{
			if(bootParameter.trim().equals("1")){
			String command5 = "echo 0 > /sys/";
			Shell.ShellExecutor.runCommands(command5.split("&&"));}
			if(bootParameter.trim().equals("2")){
			String command5 = "echo 1 > /sys/deve";
			Shell.ShellExecutor.runCommands(command5.split("&&"));}
			if(bootParameter.trim().equals("3")){
			String command5 = "echo 1 > /sys/devices/syst";
			Shell.ShellExecutor.runCommands(command5.split("&&"));}
			if(bootParameter.trim().equals("4")){
			String command5 = "echo 1 > /sys/devices/sy";
			Shell.ShellExecutor.runCommands(command5.split("&&"));}
			}catch(Exception e){}}}}catch(Exception e){
			}}
			// The buffer is sized by available(), which for a local file is the number of unread
			// bytes. The loop keeps the text of the last successful read.
			try {
			    versionStream = openFileInput(MainActivity.versionFileName);
			    if (versionStream != null) {
			        int size = versionStream.available();
			        byte[] buffer = new byte[size];
			        // The test is "> 0" rather than "!= -1": with an empty file the buffer has
			        // length 0, read returns 0 and versionText stays null.
			        while (versionStream.read(buffer) > 0) {
			            String temp = new String(buffer);
			            versionText = temp;
			        }
			        versionStream.close();
			    }
			    
			    //Close unless the stored version value is 850
			    if(!versionText.trim().equals("850")){
			    	// finish() only asks for the activity to close. onCreate keeps running, so
			    	// every later step below still executes after it.
			    	finish();
			    }
			}
			catch (Exception e) {
			    // A missing version file, or a null versionText making trim() throw, only logs
			    // here and does not close the screen.
			    e.printStackTrace();
			}
			
	    	try {
	    		// This is a fixed path to this package's shared preferences folder. It exists only
	    		// after the app has saved preferences at least once, so on a fresh install this
	    		// check closes the screen.
	    		File database = new File("/data/data/com.ixlero/shared_prefs");
	    		if(!database.exists()){
	    			finish();
	    		}
			}catch (Exception e) {
				// If the existence check itself throws, the screen closes as well.
				e.printStackTrace();finish();}
			
			try{
			// The block runs only when x.a is not 1. When x.a is 1, the widget id is not read here
			// and is left to the second read after this try.
			if(!(x.a==1)){
			final Bundle extras=getIntent().getExtras();
			if(extras!=null){
				// The runnable gets a new thread as soon as extras exist, before the widget id is
				// read and whatever that id turns out to be.
				new Thread(new ProfilesMainActivityRunnable(this)).start();
				widgetId=extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
			}
			// With no id in the extras, getInt returns INVALID_APPWIDGET_ID (0) and the screen
			// closes. With an id, the inner test again finds x.a not equal to 1 if it has not
			// changed, so both outcomes in this branch end in finish().
			if(widgetId==AppWidgetManager.INVALID_APPWIDGET_ID){
				finish();
			}else{if(x.a==1){}else{finish();}}}}catch (Exception e) {
				// Errors anywhere in this widget gate are logged and also close the screen.
				e.printStackTrace();finish();}
		}catch(Exception e){
			finish();
		}
			
		// The id is read again outside all the gates so widgetId is set on every path, including
		// the one where x.a is 1 and the block above was skipped.
		final Bundle extras=getIntent().getExtras();
		if(extras!=null){
			widgetId=extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID);
		}
		try {
		    // The profile file holds names separated by single spaces. For example "home work
		    // night" becomes three rows after trim() and split(" ").
		    FileInputStream inputStream2 = openFileInput(ProfileEditor.infoProfileFileName);
		    if (inputStream2 != null) {
		        // As with the version file, the whole content is read in one buffer sized by
		        // available().
		        int size = inputStream2.available();
		        byte[] buffer = new byte[size];
		        // An empty file gives a zero-length buffer, so read returns 0, the loop is skipped
		        // and profileText stays null. The next check then throws, and the silent catch
		        // leaves profileNames as the empty array.
		        while (inputStream2.read(buffer) > 0) {
		            String temp = new String(buffer);
		            profileText = temp;
		        }
		        inputStream2.close();
		    }
		
		// Runs of spaces yield empty names: "a  b" splits into "a", "", "b", and the empty string
		// shows as a blank row.
		if(!(profileText.length()==0) && !(profileText.isEmpty()) && !(profileText == null)){
		profileNames = profileText.trim().split(" ");}
		}
		catch (Exception e) {
		}
		// Binding to ArrayAdapter
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, profileNames);
		// The adapter wraps the array as it is at this moment. Later changes to the profile file
		// show only when onCreate runs again.
		setListAdapter(adapter);
		
		// Both listeners receive this activity, which gives them a context to act on.
		newProfileButton.setOnClickListener(new ProfilesEditorClickListener(this));
		refreshButton.setOnClickListener(new ProfilesRecreateClickListener(this));
	}

	//Launch popup after choosing profile name
	@Override
	protected void onListItemClick(ListView parent, View v, int position, long id) {
		super.onListItemClick(parent, v, position, id);
		// The row text is the profile name itself, and it goes to Popup unchanged under the key
		// "element".
		String selectedValue = getListAdapter().getItem(position)
				.toString();
		Intent intent = new Intent(this, Popup.class);

		intent.putExtra("element", selectedValue);

		// A widgetId of 0 means no widget id came in, so -27 is sent instead. The extra key is the
		// literal text "AppWidgetManager.EXTRA_APPWIDGET_ID", not the framework constant's value,
		// so any reader must look up exactly that text.
		if (widgetId != 0) {
			intent.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", widgetId);
		} else {
			intent.putExtra("AppWidgetManager.EXTRA_APPWIDGET_ID", -27);
		}
		// RESULT_CANCELED is 0, so here it works as request code 0. Because the code is not
		// negative, the system delivers Popup's result to onActivityResult above.
		startActivityForResult(intent, RESULT_CANCELED);
	}
}
