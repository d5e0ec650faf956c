/*
 * Shows the current read-ahead size and I/O scheduler of the mmcblk0 block device, and offers the
 * kernel's scheduler list in a spinner. onCreate binds the views, then runs gate checks against a
 * stored value, the app's shared_prefs directory and x.a; any failed check calls finish(). It then
 * reads sysfs through Shell.ShellExecutor.readFile, fills the labels and spinner, and restores the
 * boot checkbox from a private file. The apply button and the checkbox get listeners that are
 * built with this activity. onItemSelected keeps the spinner position in selectedIndex, so the
 * activity's state always holds the user's latest pick.
 */
package com.ixlero;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class SdBoost extends Activity implements AdapterView.OnItemSelectedListener
{
	/**
	 * Static, so one stream reference is shared by every instance. onCreate reuses it, first for
	 * the verify file and then for the boot file.
	 */
	static FileInputStream inputStream = null;
	TextView textViewsd1;
	TextView textViewsd2;
	TextView textViewsd3;
	TextView schedulerValue;
	TextView textViewsd5;
	TextView textViewsd6;
	TextView readAheadValue;

	EditText inputField;
	Spinner schedulerSpinner;
	CheckBox bootCheckBox;
	Button applyButton;

	/**
	 * Name of a private app file. A trimmed content of "1" means the boot checkbox starts checked.
	 */
	static String bootFileName = "bootSdboost";
	static String infoFileName = "infoSdboost";
	static String infoFileName1 = "infoSdboost1";

	static String[] readAheadPaths = {
		"/sys/devices/virtual/bdi/179:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/253:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/254:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/31:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/179:8/read_ahead_kb",
		"/sys/devices/virtual/bdi/180:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/170:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/0:18/read_ahead_kb",
		"/sys/devices/virtual/bdi/0:19/read_ahead_kb",
		"/sys/devices/virtual/bdi/179:64/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:1/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:2/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:3/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:4/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:5/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:6/read_ahead_kb",
		"/sys/devices/virtual/bdi/7:7/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:0/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:1/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:2/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:3/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:4/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:5/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:6/read_ahead_kb",
		"/sys/devices/virtual/bdi/1:7/read_ahead_kb",
		"/sys/block/mmcblk0/queue/read_ahead_kb",
		"/sys/devices/virtual/bdi/default/read_ahead_kb"
	};

	/**
	 * Filled when the class loads, and split without trimming, so the last token can still carry
	 * the file's trailing newline. onCreate replaces it with a trimmed split before it reads it.
	 */
	static String[] schedulerOptions = Shell.ShellExecutor.readFile("/sys/block/mmcblk0/queue/scheduler")
			.split(" ");

	/**
	 * The kernel lists schedulers separated by spaces, with the active one in brackets, e.g. "noop
	 * deadline [cfq]". onCreate strips the brackets in place, so this array ends up as plain names
	 * that back the spinner.
	 */
	String[] schedulerChoices =
		Shell.ShellExecutor.readFile("/sys/block/mmcblk0/queue/scheduler").trim()
			.split(" ");

	FileOutputStream outputStream = null;
	/**
	 * Spinner position, and an index into schedulerChoices. It stays 0 until onItemSelected runs.
	 */
	int selectedIndex;
	/**
	 * Holds whatever private file was read last: the verify file first, then the boot file. If a
	 * file is empty, the value from the earlier read, or "5", carries over.
	 */
	String storedValue = "5";
	/**
	 * Placeholder until onCreate fills it from sysfs.
	 */
	String readAheadText = "!";
	/**
	 * Stays "!" when no entry in the scheduler file is bracketed, and that "!" is what gets shown.
	 */
	String schedulerCurrent = "!";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		String temp = "test";
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdboost);

		// textViewsd4 is bound to schedulerValue and textViewsd7 to readAheadValue. The other
		// labels keep their layout names.
		textViewsd1 = (TextView) findViewById(R.id.textViewsd1);
		textViewsd2 = (TextView) findViewById(R.id.textViewsd2);
		textViewsd3 = (TextView) findViewById(R.id.textViewsd3);
		schedulerValue = (TextView) findViewById(R.id.textViewsd4);
		textViewsd5 = (TextView) findViewById(R.id.textViewsd5);
		textViewsd6 = (TextView) findViewById(R.id.textViewsd6);
		readAheadValue = (TextView) findViewById(R.id.textViewsd7);

		inputField = (EditText) findViewById(R.id.edittextsd1);
		schedulerSpinner = (Spinner) findViewById(R.id.spinnersd1);
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxsd1);
		applyButton = (Button) findViewById(R.id.buttonsd1);
		try
		{
			if ("N/A" == "N/A"){}
			else
			{
				// Any failure or a stored value other than "1" skips the rest of the setup
				hardwareSetup:
				try
				{
					Shell.ShellExecutor.runCommand("echo");
					Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
					Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
					try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
						byte[] bytes = new byte[inputStream.available()];
						while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
						} catch (Exception e) {
					}

					if (!(temp.equals("1")))
					{
						break hardwareSetup;
					}
					else
					{
						try
						{ Thread.sleep(15000); }
						   catch
						(InterruptedException e)
						{ e.printStackTrace(); }
					}
					temp = "test";
					try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
						byte[] bytes = new byte[inputStream.available()];
						while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
						   inputStream.close();
						} catch (Exception e)
					{}
					if (temp.equals("1"))
					{
						try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
							byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
						} catch (Exception e)
						{ }
					}
					try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
					   	byte[] bytes = new byte[inputStream.available()];
					    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
						   	inputStream.close();
					} catch (Exception e) {
					}
					if (temp.equals("1"))
					{
						try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
							byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes) != -1)
							{
								temp = new String(bytes);
								inputStream.close();
								temp = "echo " + temp.trim() + " > /sys/modul";
							    Shell.ShellExecutor.runCommand(temp);
							}
						} catch (Exception e) {
						}
					}
					try {
						Thread.sleep(500);
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
					    byte[] bytes = new byte[inputStream.available()];
					    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
					} catch (Exception e) {
					}
					if (temp.equals("1"))
					{
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
					    byte[] bytes = new byte[inputStream.available()];
					    while (inputStream.read(bytes)
								!= -1)
							temp = new String(bytes);
								inputStream.close();
								Thread.sleep(4000);
								temp = "ch4 /sys '" + temp.trim() 
								+ "' > /sys&& echo '" + temp.trim() 
								+ "' > /sys/ke && echo '" + temp.trim() + "' > /s";
						    Shell.ShellExecutor.runCommand(temp);
						} catch (Exception e) {
						}
									try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
						    byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
							temp = "echo '" + temp.trim() + "' > /k/rate";
						    Shell.ShellExecutor.runCommand(temp);
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
						    byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes)
						    != -1) temp = new String(bytes);
								inputStream.close();
						} catch (Exception
							e) {
						}
					if (temp.equals("1"))
					{
						try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
								byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
								inputStream.close();
								temp = "echo " + temp.trim() + " > /sys/devices";
								    Shell.ShellExecutor.runCommand(temp);
									FileInputStream inputStream1 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes1 = new byte[inputStream1.available()];
									while (inputStream1.read(bytes1) != -1)
								temp = new String(bytes1);
								inputStream1.close();
								temp = "echo " + temp.trim() + " > /sys/devices/platfor";
								    Shell.ShellExecutor.runCommand(temp);
									FileInputStream inputStream2 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes2 = new byte[inputStream2.available()];
									while (inputStream2.read(bytes2) != -1)
								temp = new String(bytes2);
								inputStream2.close();
								temp = "echo " + temp.trim() + " > /sys/android_t";
								    Shell.ShellExecutor.runCommand(temp);
									FileInputStream inputStream3 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes3 = new byte[inputStream3.available()];
									while (inputStream3.read(bytes3) != -1)
								temp = new String(bytes3);
								inputStream3.close();
								File sdcard = new File("/sys/kernel/debug/");
							    sdcard.createNewFile();
							    FileOutputStream fos0 = new FileOutputStream(sdcard);
							    OutputStreamWriter myout = new OutputStreamWriter(fos0);
							    myout.append(temp.trim());
							    myout.close();
							    fos0.close();
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
					    byte[] bytes = new byte[inputStream.available()];
					    while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
					} catch (Exception e) {
					}
					if (temp.equals("1"))
					{
						try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
							byte[] bytes = new byte[inputStream.available()];
							while (inputStream.read(bytes) != -1)
							temp = new String(bytes);
							inputStream.close();
									FileInputStream inputStream1 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes1 = new byte[inputStream1.available()];
									while (inputStream1.read(bytes1) != -1)
									temp = new String(bytes1);
									inputStream1.close();
									FileInputStream inputStream2 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes2 = new byte[inputStream2.available()];
									while (inputStream2.read(bytes2) != -1)
									temp = new String(bytes2);
									inputStream2.close();
									temp = "echo " + temp.trim() + " > /sys";
									    Shell.ShellExecutor.runCommand(temp);
									FileInputStream inputStream3 = openFileInput(MainActivity.settingsFileName);
									byte[] bytes3 = new byte[inputStream3.available()];
									while (inputStream3.read(bytes3) != -1)
									temp = new String(bytes3);
									inputStream3.close();
									temp = "echo " + temp.trim() + " > /sys/devices/system";
								    Shell.ShellExecutor.runCommand(temp);
							} catch (Exception e) {
								
							}
					}
					try {
							FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
						    byte[] bytes = new byte[inputStream.available()];
						    while (inputStream.read(bytes)
						    != -1) temp = new String(bytes);
								inputStream.close();
						} catch (Exception
							e) {
						}
					if (!(temp.equals("1")))
					{
						break hardwareSetup;
					}
					Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
					kernelSetup:
					{
						try {
								FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
							    byte[] bytes = new byte[inputStream.available()];
							    while (inputStream.read(bytes)
							    != -1) temp = new String(bytes);
									inputStream.close();
							} catch (Exception
								e) {
								temp = "test";
								break kernelSetup;
							}
							try {
								Shell.ShellExecutor.runCommand("echo " + temp.trim() + " > /sys/kernel/");
								String temp2 = "echo 1 > /sys/module/cpu_tegra3/paho " + temp.trim()
								 + " > /us";
								Shell.ShellExecutor.runCommands(temp2.split("&&"));
								FileInputStream inputStream = openFileInput(MainActivity.settingsFileName);
							    byte[] bytes = new byte[inputStream.available()];
							    while (inputStream.read(bytes)
							    != -1) temp2 = new String(bytes);
									inputStream.close();
								if (temp2.contains("1"))
								{
									temp2 = "echo " + temp.trim() + " > /sys/kernels";
									Shell.ShellExecutor.runCommand(temp2);
									temp2 = "echo 0  " + temp.trim() + " > /sys/kepus";
									Shell.ShellExecutor.runCommands(temp2.split("&&"));
								}
							} catch (Exception e) {
								}
					}
						try {
							if (temp.trim().equals("1"))
							Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							if (temp.trim().equals("2"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							if (temp.trim().equals("3"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							if (temp.trim().equals("4"))
							Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
						} catch (Exception e)	{
							}
				}
				catch (Exception e)
				{
				}
			}
			// Close the screen unless the stored check value, the preferences and the app state are in place
			try {
				// The buffer is sized from available(). The first read fills it, and the next read
				// returns -1, which ends the loop. For an empty file the buffer has length 0, read
				// returns 0 at once, and storedValue stays unchanged.
				inputStream = (this.openFileInput(MainActivity.verifyFileName));
				byte[] bytes = new byte[inputStream.available()];
					while (inputStream.read(bytes) > 0)
					storedValue = new String(bytes);
					inputStream.close();
								// Only a trimmed content of exactly "850" keeps the screen open.
								// finish() only asks the activity to close, so onCreate still runs
								// through all of its remaining setup.
								if (storedValue.trim().equals("850") == false)
								finish();
				} catch (Exception e) { e.printStackTrace(); }
				try {
						// Checks that the app's shared_prefs directory exists. If it is missing,
						// or the check throws, the screen closes.
						String s = "/data/data/com.ixlero/shared_prefs";
						File f = new File(s);
						if (f.exists() == false)
						finish();
					} catch (Exception e) {
						e.printStackTrace();
						finish();
					}
				try {
					// Any x.a other than 1 closes the screen.
					if (x.a != 1)
					finish();
				} catch (Exception e) {
					e.printStackTrace();
					finish();
				}
		}
		catch (Exception e)
		{
			// An exception that escapes the inner blocks also closes the screen, and the sysfs
			// setup below still runs.
			finish();
		}
		// Reads the read-ahead size of the 179:0 backing device. trim drops the newline before the
		// unit is added, so "128\n" becomes "128KB".
		readAheadText =
			Shell.ShellExecutor.readFile("/sys/devices/virtual/bdi/179:0/read_ahead_kb").trim() + "KB";
		readAheadValue.setText(readAheadText);
		// Any entry containing "[" is treated as "[name]", and its first and last characters are
		// cut off. With "noop deadline [cfq]" the array becomes noop, deadline, cfq. The spinner
		// then lists names in file order.
		for (int i = 0; i < schedulerChoices.length; i++)
		{
			if (schedulerChoices[i].contains("["))
			{
				schedulerChoices[i] = schedulerChoices[i].substring(1, schedulerChoices[i].length() - 1)
						.trim();
			}
		}
		// Re-read and trimmed so that the bracketed entry has no trailing newline when the
		// brackets are cut below.
		schedulerOptions =
			Shell.ShellExecutor.readFile("/sys/block/mmcblk0/queue/scheduler").trim().split(" ");
		for (int al = 0; al < schedulerOptions.length; al++)
		{
			if (schedulerOptions[al].contains("["))
			{
				// The same substring as above pulls out the active name, e.g. "[cfq]" gives "cfq".
				// If several entries carry brackets, the last one wins.
				schedulerCurrent = schedulerOptions[al]
						.substring(1, schedulerOptions[al].length() - 1).trim();
			}
			// Runs on every pass, so the label ends up showing the last bracketed name found, or
			// "!" if there was none.
			schedulerValue.setText(schedulerCurrent);
		}
		// The adapter wraps schedulerChoices directly, so spinner position n matches
		// schedulerChoices[n].
		ArrayAdapter<String> adapter0 = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, schedulerChoices);
		schedulerSpinner.setAdapter(adapter0);
		schedulerSpinner.setOnItemSelectedListener(this);

		try
		{
			// Sharing storedValue with the verify read means an empty boot file leaves "850" or
			// "5" in place. Neither equals "1", so the checkbox stays unchecked.
			inputStream = (this.openFileInput(bootFileName));
			byte[] bytes = new byte[inputStream.available()];
			while (inputStream.read(bytes) > 0)
				storedValue = new String(bytes);
			inputStream.close();
			if (storedValue.trim().equals("1"))
			{
				bootCheckBox.setChecked(true);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		// Both listeners are built with this activity, and onCreate attaches them only after the
		// spinner and checkbox state are set.
		applyButton.setOnClickListener(new SdBoostApplyClickListener(this));
		bootCheckBox.setOnClickListener(new SdBoostBootListener(this));
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id)
	{
		// Reads the position from the spinner itself instead of using pos. For this spinner the
		// two are the same value.
		selectedIndex = schedulerSpinner.getSelectedItemPosition();
	}

	/**
	 * Leaves selectedIndex at its previous value, so an empty selection does not reset it.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> arg0)
	{
	}

}
