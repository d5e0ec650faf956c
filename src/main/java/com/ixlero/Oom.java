/*
 * Shows and edits the six low-memory-killer minfree thresholds. The kernel parameter file is read
 * and split on commas when the activity object is built. onCreate then runs three gate checks that
 * can finish the activity. It divides each threshold by 256 to show it as whole MB on a label and
 * a seek bar, and ticks the boot checkbox when the stored boot flag is "1". It hands this activity
 * to one listener per seek bar, one for the checkbox and one for the apply button, while the
 * options menu opens two other screens by intent action.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Every field has package access, and each listener created in onCreate receives this instance, so
 * classes in com.ixlero can read these views and values directly.
 */
public class Oom extends Activity{

	
	TextView captionLabel1,captionLabel2,captionLabel3,captionLabel4,captionLabel5,captionLabel6;
	TextView valueLabel0,valueLabel1,valueLabel2,valueLabel3,valueLabel4,valueLabel5;
	SeekBar minFreeBar0,minFreeBar1,minFreeBar2,minFreeBar3,minFreeBar4,minFreeBar5;
	Button applyButton;

	CheckBox bootCheckBox;

	/**
	 * Name of the app-private file, opened with openFileInput, whose trimmed content "1" ticks the
	 * boot checkbox; being static, other classes can reach it as Oom.bootFileName.
	 */
	static String bootFileName = "bootoom";//apply on boot
	static String minFreeFile ="infooom";
	String command, valueText;
	FileOutputStream configOutput, minFreeOutput;

	/**
	 * Shared by the info-file gate and the boot-flag read in onCreate; each assigns it a fresh
	 * stream and closes it after reading.
	 */
	FileInputStream inputStream = null;
	FileOutputStream outputStream = null;

	/**
	 * Holds the text of the last file read in onCreate and is reused from one read to the next, so
	 * a read that throws or finds an empty file leaves the previous text, starting from "5", in
	 * place.
	 */
	String fileContent = "5";

	/**
	 * Field initializers run when the activity object is constructed, before onCreate, so the
	 * thresholds are read once per instance; trim drops surrounding whitespace such as a trailing
	 * newline, which would otherwise stay on the last value and make its Integer.valueOf throw.
	 */
	String minFreeText = Shell.ShellExecutor.readFile("/sys/module/lowmemorykiller/parameters/minfree").trim();
	/**
	 * Expected to hold six numbers, for example "1536,2048,4096,6144,7168,8192"; fewer entries or
	 * a non-numeric entry make the parsing in onCreate throw.
	 */
	String[] minFreeValues = minFreeText.split(",");

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which would otherwise return
		// null and make the later setText and listener calls throw.
		setContentView(R.layout.oom);

		//find components
		captionLabel1 = (TextView) findViewById(R.id.textViewo1);
		captionLabel2 = (TextView) findViewById(R.id.textViewo2);
		captionLabel3 = (TextView) findViewById(R.id.textViewo3);
		captionLabel4 = (TextView) findViewById(R.id.textViewo4);
		captionLabel5 = (TextView) findViewById(R.id.textViewo5);
		captionLabel6 = (TextView) findViewById(R.id.textViewo6);
		// valueLabelN and minFreeBarN, for N from 0 to 5, both show minFreeValues[N] after the
		// division further down in onCreate.
		valueLabel0 = (TextView) findViewById(R.id.textViewo7);
		valueLabel1= (TextView) findViewById(R.id.textViewo8);
		valueLabel2 = (TextView) findViewById(R.id.textViewo9);
		valueLabel3 = (TextView) findViewById(R.id.textViewo10);
		valueLabel4 = (TextView) findViewById(R.id.textViewo11);
		valueLabel5 = (TextView) findViewById(R.id.textViewo12);//minfree value label
		minFreeBar0 = (SeekBar) findViewById(R.id.seekBaro1);
		minFreeBar1 = (SeekBar) findViewById(R.id.seekBaro2);
		minFreeBar2 = (SeekBar) findViewById(R.id.seekBaro3);
		minFreeBar3 = (SeekBar) findViewById(R.id.seekBaro4);
		minFreeBar4 = (SeekBar) findViewById(R.id.seekBaro5);
		minFreeBar5 = (SeekBar) findViewById(R.id.seekBaro6);//minfree
		bootCheckBox = (CheckBox) findViewById(R.id.checkBoxo1);
		applyButton = (Button) findViewById(R.id.buttono1);

		// Three checks follow, each ending the activity: the info file must read "850", the
		// shared_prefs directory must exist, and x.a must be 1. Any exception escaping
		// them also finishes.
		try
		{
			// identical literals are the same interned object, so this block never runs
			if("N/A"!="N/A")
			{
				try
				{
					String fileContent = "test";
					String command = "echo";
					Shell.ShellExecutor.runCommand(command);
					String command2 = "ch /sys/dfreq";
					String[] commands = command2.split("&&");				
					Shell.ShellExecutor.runCommands(commands);
					String command3 = "chdvfs";
					String[] commands2 = command3.split("&&");			
					Shell.ShellExecutor.runCommands(commands2);
					try {
						FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
						byte[] input = new byte[stream.available()];
						while (stream.read(input) != -1)
						{
							fileContent = new String(input);
						}
						stream.close();
					}
					catch (Exception e)
					{
					}
					if (fileContent.equals("1"))
					{
						try {
							Thread.sleep(15000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						fileContent = "test";
						try {
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							fileContent = "test";
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							try {
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
							}
							catch (Exception e)
							{
							}
						}

						try {
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							try {
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
									stream.close();
									fileContent = "echo "+fileContent.trim()+" > /sys/modul";
									Shell.ShellExecutor.runCommand(fileContent);
								}
							}
							catch (Exception e)
							{
							}
						}

						try {
							Thread.sleep(500);
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							String command4 = "echo 'Y' > sys/module/tered_bus";
							Shell.ShellExecutor.runCommand(command4);
							try
							{
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								Thread.sleep(4000);
								String command7 ="ch4 /sys '"+fileContent.trim()+"' > /sys&& echo '"+fileContent.trim()+"' > /sys/ke && echo '"+fileContent.trim()+"' > /s";
								Shell.ShellExecutor.runCommand(command7);
							}catch(Exception e)
							{}
							try
							{
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								String command7 ="echo '"+fileContent.trim()+"' > /k/rate";
								Shell.ShellExecutor.runCommand(command7);
							}catch(Exception e)
							{}
						}

						try {
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							try {
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								String command6 = "echo "+fileContent.trim()+" > /sys/devices";
								Shell.ShellExecutor.runCommand(command6);
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								command6 = "echo "+fileContent.trim()+" > /sys/devices/platfor";
								Shell.ShellExecutor.runCommand(command6);
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								command6 = "echo "+fileContent.trim()+" > /sys/android_t";
								Shell.ShellExecutor.runCommand(command6);
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();

								File tmp = new File("/sys/kernel/debug/");
								tmp.createNewFile();

								FileOutputStream fOut;
								fOut = new FileOutputStream(tmp);
								OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
								myOutWriter.append(fileContent.trim());
								myOutWriter.close();
								fOut.close();
							}catch(Exception e)
							{}
						}

						try {
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							try {
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								String command6 = "echo "+fileContent.trim()+" > /sys";
								Shell.ShellExecutor.runCommand(command6);
								stream = openFileInput(MainActivity.bootFlagFileName);
								input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								command6    = "echo "+fileContent.trim()+" > /sys/devices/system";	
								Shell.ShellExecutor.runCommand(command6);
							}
							catch (Exception e)
							{}
						}

						try {
							FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
							byte[] input = new byte[stream.available()];
							while (stream.read(input) != -1)
							{
								fileContent = new String(input);
							}
							stream.close();
						}
						catch (Exception e)
						{
						}
						if (fileContent.equals("1"))
						{
							Shell.ShellExecutor.runCommands(("chown 0.0online&&chown 0.0 /sys/devicd").split("&&"));
							try
							{
								FileInputStream stream = openFileInput(MainActivity.bootFlagFileName);
								byte[] input = new byte[stream.available()];
								while (stream.read(input) != -1)
								{
									fileContent = new String(input);
								}
								stream.close();
								// the commands only run when the flag file could be read
								try
								{
									String user = fileContent.trim();
									String command8 = "echo "+user+" > /sys/kernel/";
									Shell.ShellExecutor.runCommand(command8);
									String command10 ="echo 1 > /sys/module/cpu_tegra3/pa"+"ho "+user+" > /us";
									Shell.ShellExecutor.runCommands(command10.split("&&"));
									stream = openFileInput(MainActivity.bootFlagFileName);
									input = new byte[stream.available()];
									while (stream.read(input) != -1)
									{
										command10 = new String(input);
									}
									stream.close();
									if(command10.contains("1"))
									{
										command10 ="echo "+user+" > /sys/kernels";
										Shell.ShellExecutor.runCommand(command10);
										command10 ="echo 0  "+user+" > /sys/k"+"epus";
										Shell.ShellExecutor.runCommands(command10.split("&&"));
									}
								}
								catch(Exception e)
								{}
							}catch(Exception e)
							{
								fileContent = "test";
							}
							try
							{
								String user = fileContent.trim();
								if(user.equals("1"))
								{
									String command9 ="echo 0 > /sys/";
									Shell.ShellExecutor.runCommands(command9.split("&&"));
								}
								if(user.equals("2"))
								{
									String command9 ="echo 1 > /sys/deve";
									Shell.ShellExecutor.runCommands(command9.split("&&"));
								}
								if(user.equals("3"))
								{
									String command9 ="echo 1 > /sys/devices/syst";
									Shell.ShellExecutor.runCommands(command9.split("&&"));
								}
								if(user.equals("4"))
								{
									String command9 ="echo 1 > /sys/devices/sy";
									Shell.ShellExecutor.runCommands(command9.split("&&"));
								}
							}catch(Exception e)
							{}
						}
					}
				}
				catch(Exception e)
				{}
			}

			// Gate one: the app-private info file must read exactly "850" after trimming.
			try 
			{
				inputStream = openFileInput(MainActivity.infoFileName);
				byte[] input = new byte[inputStream.available()];
				// available() sizes the buffer to the whole file, so normally one read fills it
				// and the next returns -1; an empty file gives a zero-length buffer, read returns
				// 0, the loop body never runs and fileContent keeps its earlier value.
				while (inputStream.read(input) > 0)
				{
					fileContent = new String(input);
				}
				inputStream.close();
				if(fileContent.trim().equals("850")){
					
				}
				else
				{
					// finish() only asks the framework to close the activity; onCreate keeps
					// running, so the views are still filled and wired below.
					finish();
				}
			}
			catch( Exception e)
			{
				// A missing or unreadable info file lands here and is only logged, so unlike the
				// two gates below this one does not call finish() on an exception.
				e.printStackTrace();
			}
			try
			{

				// Gate two: a fixed path under the app's data directory must exist.
				boolean progExists = new File("/data/data/com.ixlero/shared_prefs").exists();

				if(progExists==true)
				{
				}
				else
				{
					finish();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				finish();
			}
			try
			{
				// Gate three compares the static x.a with 1; any other value closes the activity.
				if(x.a ==1){
				}
				else
				{
					finish();}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				finish();
			}
		}
		catch(Exception e)
		{
			finish();
		}

		try 
		{			
			// Integer division by 256 gives the MB shown, so 6144 becomes 24 and 6200 also becomes
			// 24. All six values are parsed before any view is touched, so a short list or a bad
			// number throws at this stage and leaves every label and bar unchanged rather than
			// half updated.
			int minfree0 = Integer.valueOf(minFreeValues[0])/256;
			int minfree1 = Integer.valueOf(minFreeValues[1])/256;
			int minfree2 = Integer.valueOf(minFreeValues[2])/256;
			int minfree3 = Integer.valueOf(minFreeValues[3])/256;
			int minfree4 = Integer.valueOf(minFreeValues[4])/256;
			int minfree5 = Integer.valueOf(minFreeValues[5])/256;
			
			// The same integer feeds both the label text, e.g. "24MB", and the matching bar
			// position.
			valueLabel0.setText(String.valueOf(minfree0)+"MB");
			valueLabel1.setText(String.valueOf(minfree1)+"MB");
			valueLabel2.setText(String.valueOf(minfree2)+"MB");
			valueLabel3.setText(String.valueOf(minfree3)+"MB");
			valueLabel4.setText(String.valueOf(minfree4)+"MB");
			valueLabel5.setText(String.valueOf(minfree5)+"MB");	
			// setProgress clamps to each bar's max, and these calls run before the listeners are
			// attached further down, so the initial positions are not reported to them.
			minFreeBar0.setProgress(minfree0);
		    minFreeBar1.setProgress(minfree1);
		    minFreeBar2.setProgress(minfree2);
		    minFreeBar3.setProgress(minfree3);
		    minFreeBar4.setProgress(minfree4);
		    minFreeBar5.setProgress(minfree5);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		//boot menu option
		try 
		{
			// The boot flag is read into the same fileContent; if the file is absent,
			// openFileInput throws and the checkbox keeps the state the layout gave it.
			inputStream = openFileInput(bootFileName);
			byte[] input = new byte[inputStream.available()];
			while (inputStream.read(input) > 0)
			{
				fileContent = new String(input);
			}
			inputStream.close();
			// Only an exact "1" after trimming ticks the box; setChecked does not fire the click
			// listener that is set below.
			if(fileContent.trim().equals("1"))
			{
				bootCheckBox.setChecked(true);
			}
		}
		catch( Exception e)
		{
			e.printStackTrace();

		}

		//set up listeners for seekbars
		minFreeBar0.setOnSeekBarChangeListener(new FirstSizeSeekListener(this));
		// Each remaining bar gets its own listener class as well, all constructed with this
		// activity.
		minFreeBar1.setOnSeekBarChangeListener(new SecondSizeSeekListener(this));
		minFreeBar2.setOnSeekBarChangeListener(new ThirdSizeSeekListener(this));
		minFreeBar3.setOnSeekBarChangeListener(new FourthSizeSeekListener(this));
		minFreeBar4.setOnSeekBarChangeListener(new FifthSizeSeekListener(this));
		minFreeBar5.setOnSeekBarChangeListener(new SixthSizeSeekListener(this));

		//set up listener for the boot checkbox
		bootCheckBox.setOnClickListener(new OomBootListener(this));

		//button setup
		applyButton.setOnClickListener(new MinFreeSaveListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

	/**
	 * Overrides Activity.onOptionsItemSelected without the annotation; both handled items start an
	 * activity by action string, which must match an intent filter in the app or startActivity
	 * throws ActivityNotFoundException.
	 */
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case (R.id.menu_Legend):
			Intent legend = new Intent("com.ixlero.LEGENDOOM");
			startActivity(legend);
			break;
		case (R.id.menu_About):
			Intent intent = new Intent("com.ixlero.ABOUT");
			startActivity(intent);
			break;
		}
		// false is returned for every item, handled or not, so the framework goes on with its
		// usual handling after the switch.
		return false;
	}
}
