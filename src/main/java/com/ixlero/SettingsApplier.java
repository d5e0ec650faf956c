/*
 * Applies settings from the app's private settings file through ShellExecutor. Each step rereads
 * the file, goes on only while its content equals "1", and turns the trimmed content into echo
 * commands aimed at paths under /sys, plus one direct file write. Two checks of the setting can
 * end the labelled block early, after which only the closing pause remains.
 */
package com.ixlero;

import Shell.ShellExecutor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Runs the same settings sequence as Cpu2LoadMonitor but only once, then pauses and returns without
 * sampling.
 */
class SettingsApplier implements Runnable {

	/**
	 * Used only to open the settings file from the app's private storage.
	 */
	final MainActivity activity;

	SettingsApplier(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// break settings jumps to the closing sleep; because each read defaults to "test", a
		// missing file ends the block at the first check.
		settings: if ("N/A" != "N/A") {
			try {
				ShellExecutor.runCommand("echo");
				// Splitting on "&&" gives one-element arrays here, since neither string contains
				// the separator.
				ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				ShellExecutor.runCommands("chdvfs".split("&&"));
				String Result2 = "test";
				try {
					FileInputStream fIn = activity
							.openFileInput(MainActivity.settingsFileName);
					// available() sizes the buffer, and the read loop leaves the last chunk read
					// in Result2.
					byte[] buffer = new byte[fIn.available()];
					while (fIn.read(buffer) != -1)
						Result2 = new String(buffer);
					fIn.close();
				} catch (Exception e) {
				}
				// Only the exact text "1" continues; any other content or an unreadable file ends
				// the block.
				if (!Result2.equals("1")) {
					break settings;
				}
				try {
					// A 15-second pause; an interrupt prints its trace and does not stop the
					// sequence.
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				String Result1 = "test";
				try {
					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {
					}
					// This pattern repeats below: one read tests for "1", then a fresh read inside
					// the branch supplies the trimmed text that goes into the command.
					if (Result1.equals("1")) {
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1)
								Result1 = new String(buffer);
							fIn.close();
						} catch (Exception e) {
						}
					}
					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {
					}
					if (Result1.equals("1")) {
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1) {
								Result1 = new String(buffer);
								fIn.close();
								// For a file holding "1", this builds echo 1 with a redirect to a
								// path under /sys.
								Result1 = "echo " + Result1.trim()
										+ " > /sys/modul";
								ShellExecutor.runCommand(Result1);
							}
						} catch (Exception e) {
						}
					}
					try {
						Thread.sleep(500);
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {
					}
					// The file is read again half a second after the previous step; the first
					// command in this branch is fixed and runs before any read inside it.
					if (Result1.equals("1")) {
						ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try {
							
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1)
								Result1 = new String(buffer);
							fIn.close();
							
							Thread.sleep(4000);
							// Passed whole to runCommand with its && separators, rather than split
							// for runCommands.
							Result1 = "ch4 /sys '" + Result1.trim()
									+ "' > /sys"
									+ "&& echo '" + Result1.trim()
									+ "' > /sys/ke && echo '" + Result1.trim()
									+ "' > /s";
							ShellExecutor.runCommand(Result1);
						} catch (Exception e) {
						}
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1)
								Result1 = new String(buffer);
							fIn.close();
							Result1 = "echo '" + Result1.trim()
									+ "' > /k/rate";
							ShellExecutor.runCommand(Result1);
						} catch (Exception e) {
						}
					}

					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {
					}

					if (Result1.equals("1")) {
						// One try covers all four writes, so an exception stops the rest of the
						// group but not the steps after this branch.
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1) {
								Result1 = new String(buffer);
							}
							fIn.close();
							Result1 = "echo " + Result1.trim()
									+ " > /sys/devices";
							ShellExecutor.runCommand(Result1);

							FileInputStream fIn1 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer1 = new byte[fIn1.available()];
							while (fIn1.read(buffer1) != -1) {
								Result1 = new String(buffer1);
							}
							fIn1.close();
							Result1 = "echo " + Result1.trim()
									+ " > /sys/devices/platfor";
							ShellExecutor.runCommand(Result1);

							FileInputStream fIn2 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer2 = new byte[fIn2.available()];
							while (fIn2.read(buffer2) != -1) {
								Result1 = new String(buffer2);
							}
							fIn2.close();
							Result1 = "echo " + Result1.trim()
									+ " > /sys/android_t";
							ShellExecutor.runCommand(Result1);

							FileInputStream fIn3 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer3 = new byte[fIn3.available()];
							while (fIn3.read(buffer3) != -1) {
								Result1 = new String(buffer3);
							}
							fIn3.close();
							// Written through Java file IO instead of the shell, using the trimmed
							// value.
							File file = new File("/sys/kernel/debug/");
							file.createNewFile();
							FileOutputStream fos = new FileOutputStream(file);
							OutputStreamWriter osw = new OutputStreamWriter(
									fos);
							osw.append(Result1.trim());
							osw.close();
							fos.close();

						} catch (Exception e) {
						}
					}
					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {
					}
					if (Result1.equals("1")) {
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1) {
								Result1 = new String(buffer);
							}
							fIn.close();
							FileInputStream fIn1 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer1 = new byte[fIn1.available()];
							while (fIn1.read(buffer1) != -1) {
								Result1 = new String(buffer1);
							}
							fIn1.close();
							FileInputStream fIn2 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer2 = new byte[fIn2.available()];
							while (fIn2.read(buffer2) != -1) {
								Result1 = new String(buffer2);
							}
							fIn2.close();
							Result1 = "echo " + Result1.trim() + " > /sys";
							ShellExecutor.runCommand(Result1);
							FileInputStream fIn3 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer3 = new byte[fIn3.available()];
							while (fIn3.read(buffer3) != -1) {
								Result1 = new String(buffer3);
							}
							fIn3.close();
							Result1 = "echo " + Result1.trim()
									+ " > /sys/devices/system";
							ShellExecutor.runCommand(Result1);
						} catch (Exception e1) {
						}
					}
					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							Result1 = new String(buffer);
						fIn.close();
					} catch (Exception e) {

					}
					// The second exit check, placed before the chown and mode commands.
					if (!Result1.equals("1")) {
						break settings;
					}
					ShellExecutor
							.runCommands(("chown 0.0online"
									+ "&&chown 0.0 /sys/devicd")
									.split("&&"));
					// Starts as the "1" just checked; the reread below replaces it with the file's
					// current content.
					String result = Result1;
					try {
						FileInputStream fIn = activity
								.openFileInput(MainActivity.settingsFileName);
						byte[] buffer = new byte[fIn.available()];
						while (fIn.read(buffer) != -1)
							result = new String(buffer);
						fIn.close();
						try {
							String Result = "echo " + result.trim()
									+ " > /sys/kernel/";
							ShellExecutor.runCommand(Result);
							String set = "echo 1 > /sys/module/cpu_tegra3/paho "
									+ result.trim() + " > /us";
							ShellExecutor.runCommands(set.split("&&"));
							String resultGS = set;
							FileInputStream fIn1 = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer1 = new byte[fIn1.available()];
							while (fIn1.read(buffer1) != -1)
								resultGS = new String(buffer1);
							fIn1.close();
							// contains accepts any content with a 1 in it, which is looser than
							// the equals checks.
							if (resultGS.contains("1")) {
								String set1 = "echo " + result.trim()
										+ " > /sys/kernels";
								ShellExecutor.runCommand(set1);
								ShellExecutor.runCommands(("echo 0  "
										+ result.trim()
										+ " > /sys/kepus").split("&&"));
							}
						} catch (Exception e3) {
						}
					} catch (Exception e2) {
						// An unreadable settings file leaves no mode selected
						result = "test";
					}
					// Only one of the four comparisons can match; a trimmed value of "4" runs only
					// the last command, and anything else runs none.
					try {
						if (result.trim().equals("1"))
							ShellExecutor
									.runCommands("echo 0 > /sys/".split(
											"&&"));
						if (result.trim().equals("2"))
							ShellExecutor.runCommands(
									"echo 1 > /sys/deve".split("&&"));
						if (result.trim().equals("3"))
							ShellExecutor.runCommands(
									"echo 1 > /sys/devices/syst".split("&&"));
						if (result.trim().equals("4"))
							ShellExecutor.runCommands(
									"echo 1 > /sys/devices/sy".split("&&"));
					} catch (Exception e) {
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		}
		// A 700 ms pause before run returns; catching InterruptedException clears the thread's
		// interrupt status.
		try {
			Thread.sleep(700);
		} catch (InterruptedException e) {
		} catch (Exception e) {
		}
	}
}
