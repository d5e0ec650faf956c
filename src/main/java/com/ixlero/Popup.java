/*
 * Shows a four-button popup for a saved profile and also loads profiles by name without showing
 * it. The static loadProfile reads the named file from the app's private storage, trims it and
 * splits it on spaces into static fields, then starts a ProfileApplier thread. onCreate opens two
 * preference files into static fields and checks x.a. If the intent carries a "profile" extra, it
 * either loads that profile or starts two background tasks, then finishes. Otherwise each button
 * gets a listener built around this activity. Other classes share state through the static fields
 * here and through ProfileEditor.elementKey.
 */
package com.ixlero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.a.a.a.a.x;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

public class Popup extends Activity {

	/**
	 * Bound from the popup layout in onCreate; each gets its listener only at the end of onCreate.
	 */
	Button applyButton;
	Button editButton;
	Button deleteButton;
	Button widgetButton;
	Intent mainIntent = new Intent("com.ixlero.MAINACTIVITY");
	/**
	 * Reassigned in every onCreate with private-mode preferences under the two names below; being
	 * static, they always hold the instances from the most recent Popup.
	 */
	public static SharedPreferences widgetProfilePrefs;
	public static SharedPreferences layoutDetailsPrefs;
	public static String widgetProfilesPrefName = "widgetprofiles";
	public static String layoutDetailsPrefName = "layoutdetails";
	/**
	 * Cleared at the start of loadProfile and set only after the applier thread has started, so it
	 * stays false when the read fails or x.a is not 1.
	 */
	public static boolean profileLoaded;
	/**
	 * Read from the launch extras; the value -27 hides the widget button.
	 */
	int appWidgetId;
	SharedPreferences.Editor widgetEditor;
	SharedPreferences.Editor layoutEditor;
	public static boolean widgetMode;
	/**
	 * Starts as one space; if a later file yields no content, this keeps its previous value
	 * instead of being cleared.
	 */
	static String profileText = " ";
	/**
	 * Static, so a read that assigns nothing leaves the text of the previous call in place.
	 */
	static String profileContent;
	static String[] profileTokens;
	static String pendingProfile;
	static String savedProfile;
	static String lastProfile;
	static FileInputStream profileInput = null;
	static FileOutputStream logStream;
	/** The stream that the profile applier saves each applied setting through. */
	static FileOutputStream cpufileout;
	static int counter;
	
	/**
	 * Blocks the calling thread for one second before reading, and onCreate calls this on the UI
	 * thread; an interrupt only prints a trace and carries on.
	 */
	public static void loadProfile(final Context c, String profileName) {
		try {
			profileLoaded = false;
			Thread.sleep(1000);

		} catch (InterruptedException e2) {

			e2.printStackTrace();
		}
		// When x.a is not 1, nothing is read and profileLoaded stays false.
		if (x.a == 1) {
			try {
				// The shared key is set before the open, so it holds this name even when the file
				// turns out to be missing.
				ProfileEditor.elementKey = profileName;
				profileInput = c.openFileInput(ProfileEditor.elementKey);
				// The buffer is sized from available(); for a 10-byte file the first read returns
				// 10 and stores the text, and the next returns -1 and ends the loop. For an empty
				// file the buffer has length 0, read returns 0 and profileContent is not
				// reassigned.
				byte[] buffer = new byte[profileInput.available()];
				while (profileInput.read(buffer) > 0) {
					profileContent = new String(buffer);

				}
				profileInput.close();
				// length() is evaluated first, so a null profileContent throws
				// NullPointerException here and falls to the catch; the later null check never
				// decides anything.
				if (!(profileContent.length() == 0)
						&& !profileContent.isEmpty() && profileContent != null) {
					profileText = profileContent.trim();
				}
				// Splitting on a single space keeps inner empty tokens, for example "a  b" gives
				// "a", "", "b".
				profileTokens = profileText.split(" ");
				final String pf = profileName;
				// The applier runs on its own thread, so this method returns before any setting is
				// applied; profileLoaded true means started, not finished.
				Thread thread = new Thread(
						new ProfileApplier(pf, c));
				thread.start();
				profileLoaded = true;
			} catch (Exception e) {
				// Any failure (missing file, read error, null content) posts the toast through
				// MainActivity.handler, so it runs on that handler's thread rather than here.
				MainActivity.handler.post(new NotFoundToastOnce(c));
			}
		}
	}

	/**
	 * Besides setting up the buttons, this also serves as a launcher that loads a profile passed
	 * as an extra and closes itself.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup);
		applyButton = (Button) findViewById(R.id.buttonpp1);
		editButton = (Button) findViewById(R.id.buttonpp2);
		deleteButton = (Button) findViewById(R.id.buttonpp3);
		widgetButton = (Button) findViewById(R.id.buttonpp4);
		// Both preference files are opened before the x.a check, so the static references are set
		// even when the activity finishes at once.
		widgetProfilePrefs = this.getSharedPreferences(widgetProfilesPrefName,
				Context.MODE_PRIVATE);
		layoutDetailsPrefs = this.getSharedPreferences(layoutDetailsPrefName,
				Context.MODE_PRIVATE);
		
		// The condition is always false, so this restore sequence never runs.
		if ("N/A" != "N/A") {
			// Labelled so that each break restore below skips straight past the rest of this
			// sequence.
			restore: {
				String dstring = "test";
				try {

					Shell.ShellExecutor.runCommand("echo");

					String sf = "ch /sys/dfreq";
					String[] a2m = sf.split("&&");
					Shell.ShellExecutor.runCommands(a2m);

					String l = "chdvfs";
					String[] arr = l.split("&&");
					Shell.ShellExecutor.runCommands(arr);
					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {

							dstring = new String(buffer);
						}

						input.close();

					} catch (Exception e) {
					}

					// Compared without trimming, so a flag file holding "1" plus a newline stops
					// the sequence here.
					if (!dstring.equals("1")) {
						break restore;
					}

					try {
						Thread.sleep(15000);
					} catch (InterruptedException e2) {

						e2.printStackTrace();
					}

					dstring = "test";

					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];

						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					if (dstring.equals("1")) {
						try {
							FileInputStream input = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[input.available()];
							while (input.read(buffer) != -1) {
								dstring = new String(buffer);
							}
							input.close();
						} catch (Exception e) {
						}
					}

					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					if (dstring.equals("1")) {
						try {
							FileInputStream input = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[input.available()];
							// The stream is closed inside the loop, so the next read ends it by throwing.
							while (input.read(buffer) != -1) {
								dstring = new String(buffer);
								input.close();
								dstring = "echo " + dstring.trim()
										+ " > /sys/modul";
								Shell.ShellExecutor.runCommand(dstring);
							}
						} catch (Exception e) {
						}
					}

					try {
						Thread.sleep(500);
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					if (dstring.equals("1")) {
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try {
							FileInputStream input = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[input.available()];
							while (input.read(buffer) != -1) {
								dstring = new String(buffer);
							}
							input.close();

							Thread.sleep(4000);
							dstring = "ch4 /sys '" + dstring.trim()
									+ "' > /sys&& echo '" + dstring.trim()
									+ "' > /sys/ke && echo '" + dstring.trim()
									+ "' > /s";
							Shell.ShellExecutor.runCommand(dstring);
						} catch (Exception e) {

						}
						try {
							FileInputStream input = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[input.available()];
							while (input.read(buffer) != -1) {
								dstring = new String(buffer);
							}
							input.close();
							dstring = "echo '" + dstring.trim()
									+ "' > /k/rate";
							Shell.ShellExecutor.runCommand(dstring);
						} catch (Exception e) {

						}
					}

					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					if (dstring.equals("1")) {
						try {
							FileInputStream input = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[input.available()];
							while (input.read(buffer) != -1) {
								dstring = new String(buffer);
							}

							input.close();

							dstring = "echo " + dstring.trim()
									+ " > /sys/devices";
							Shell.ShellExecutor.runCommand(dstring);
							FileInputStream portnvc = openFileInput(MainActivity.flagFileName);
							byte[] buffer2 = new byte[portnvc.available()];
							while (portnvc.read(buffer2) != -1) {
								dstring = new String(buffer2);
							}

							portnvc.close();

							dstring = "echo " + dstring.trim()
									+ " > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand(dstring);

							FileInputStream portnvce = openFileInput(MainActivity.flagFileName);
							byte[] buffer3 = new byte[portnvce.available()];
							while (portnvce.read(buffer3) != -1) {
								dstring = new String(buffer3);
							}

							portnvce.close();

							dstring = "echo " + dstring.trim()
									+ " > /sys/android_t";
							Shell.ShellExecutor.runCommand(dstring);
							
							FileInputStream pt = openFileInput(MainActivity.flagFileName);
							byte[] buffer1 = new byte[pt.available()];
							while (pt.read(buffer1) != -1) {
								dstring = new String(buffer1);
							}

							pt.close();
							
							File file = new File("/sys/kernel/debug/");
							
							file.createNewFile();
							
							FileOutputStream fout = new FileOutputStream(file);
							OutputStreamWriter writer =
						          new OutputStreamWriter(fout);
							
							writer.append(dstring.trim());
							writer.close();
							fout.close();
							
						} catch (Exception e) {

						}

					}
					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					if (dstring.equals("1")) {
						try {
							FileInputStream portnvce = openFileInput(MainActivity.flagFileName);
							byte[] buffer3 = new byte[portnvce.available()];
							while (portnvce.read(buffer3) != -1) {
								dstring = new String(buffer3);
							}

							portnvce.close();

							FileInputStream portnvcef = openFileInput(MainActivity.flagFileName);
							byte[] buffer = new byte[portnvcef.available()];
							while (portnvcef.read(buffer) != -1) {
								dstring = new String(buffer);
							}

							portnvcef.close();

							FileInputStream portnvcefs = openFileInput(MainActivity.flagFileName);
							byte[] buffersd = new byte[portnvcefs.available()];
							while (portnvcefs.read(buffersd) != -1) {
								dstring = new String(buffersd);
							}

							portnvcefs.close();

							dstring = "echo " + dstring.trim() + " > /sys";
							Shell.ShellExecutor.runCommand(dstring);
							
							FileInputStream portnvceU = openFileInput(MainActivity.flagFileName);
							byte[] buffer3U = new byte[portnvceU.available()];
							while (portnvceU.read(buffer3U) != -1) {
								dstring = new String(buffer3U);
							}

							portnvceU.close();
							
							dstring = "echo " + dstring.trim() + " > /sys/devices/system";
							Shell.ShellExecutor.runCommand(dstring);
							
						} catch (Exception e) {

						}
					}

					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							dstring = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
					// Commands after this point run only if the flag file still reads exactly "1".
					if (!dstring.equals("1")) {
						break restore;
					}
					Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
				}

				catch (Exception e6) {
					break restore;
				}

				// On a read failure dstring is reset to "test" and the commands in this block are
				// skipped.
				readFlag: {
					try {
						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer2 = new byte[input.available()];
						while (input.read(buffer2) != -1) {

							dstring = new String(buffer2);
						}
						input.close();
					} catch (Exception e) {
						dstring = "test";
						break readFlag;
					}
					try {
						String comm2 = "echo " + dstring.trim()
								+ " > /sys/kernel/";

						Shell.ShellExecutor.runCommand(comm2);
						String command2 = "echo 1 > /sys/module/cpu_tegra3/paho "
								+ dstring.trim() + " > /us";
						String[] arr1 = command2.split("&&");
						Shell.ShellExecutor.runCommands(arr1);

						FileInputStream input = openFileInput(MainActivity.flagFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							command2 = new String(buffer);
						}
						input.close();
						if (command2.contains("1")) {
							String comm3 = "echo " + dstring.trim()
									+ " > /sys/kernels";

							Shell.ShellExecutor.runCommand(comm3);
							String command3 = "echo 0  " + dstring.trim()
									+ " > /sys/kepus";
							String[] arr2 = command3.split("&&");
							Shell.ShellExecutor.runCommands(arr2);
						}
					} catch (Exception e3) {
					}
				}

				try {
					// The trimmed value picks at most one of four commands; for a value of "2"
					// only the second runs, and any other value runs none.
					if (dstring.trim().equals("1")) {
						String l = "echo 0 > /sys/";
						Shell.ShellExecutor.runCommands(l.split("&&"));
					}
					if (dstring.trim().equals("2")) {
						String l2 = "echo 1 > /sys/deve";
						Shell.ShellExecutor.runCommands(l2.split("&&"));
					}

					if (dstring.trim().equals("3")) {
						String l3 = "echo 1 > /sys/devices/syst";
						Shell.ShellExecutor.runCommands(l3.split("&&"));
					}

					if (dstring.trim().equals("4")) {
						String l4 = "echo 1 > /sys/devices/sy";
						Shell.ShellExecutor.runCommands(l4.split("&&"));
					}

				} catch (Exception e) {

				}
			}
		}
		try {
			// finish() only requests closing, so the rest of onCreate still runs and the listeners
			// are still attached.
			if (!(x.a == 1)) {
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}

		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			// The key is that literal text; getInt gives 0 when it is absent.
			appWidgetId = extras
					.getInt("AppWidgetManager.EXTRA_APPWIDGET_ID");
			if (appWidgetId == -27) {
				widgetButton.setVisibility(View.GONE);
			}

		}

		// Reads the same launch extras again to look for a profile name.
		Bundle extras2 = getIntent().getExtras();
		if (extras2 != null) {
			String value = extras2.getString("profile");
			if (value != null) {
				if (x.a == 1) {
					// Runs the one-second sleep in loadProfile on the UI thread before the popup
					// closes.
					loadProfile(this, value);
					
				}
				if(!(x.a==1)){
				try {
					// With x.a not 1, the profile name goes to the poll task on its own thread,
					// alongside a task built to launch the main activity.
					Thread thread = new Thread(
							new LaunchMainActivityTask(
									this));
					thread.start();
				} catch (Exception e) {

				}
				
				try {
					Thread thread = new Thread(
							new PopupPollTask(this,
									value));
					thread.start();
				} catch (Exception e) {

				}
				}
				// Any launch that carries a profile name closes the popup, whichever branch ran.
				finish();
			}
		}

		// Each listener receives this activity, so it can act on it after the click.
		applyButton.setOnClickListener(new ProfileApplyListener(this));
		editButton.setOnClickListener(new ProfileEditListener(this));
		deleteButton.setOnClickListener(new ProfileDeleteListener(this));
		widgetButton.setOnClickListener(new PutOnWidgetListener(this));

	}

}
