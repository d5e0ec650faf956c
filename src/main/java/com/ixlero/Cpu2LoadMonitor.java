/*
 * Samples one per-core line of /proc/stat about every 1.2 seconds while the activity is its task's
 * root. It turns the change in busy and total ticks into a percentage and posts Cpu2LoadUpdate,
 * Cpu2LoadClear or Cpu2LoadNoop to the UI thread. Ahead of that loop sits a labelled settings
 * block that rereads the app's private settings file at each step and, while it holds "1", builds
 * shell commands from its content for ShellExecutor. usagePercent hands the result from this
 * thread to the UI runnables, and prevActive and prevTotal carry state from one sample to the
 * next.
 */
package com.ixlero;

import Shell.ShellExecutor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class Cpu2LoadMonitor implements Runnable {

	final MainActivity activity;
	/**
	 * Last computed load. Cpu2LoadUpdate reads it on the UI thread.
	 */
	float usagePercent;
	/**
	 * Cumulative user, nice and system ticks of the sampled core, as of the latest read.
	 */
	long activeTime;
	/**
	 * activeTime plus idle ticks; iowait, irq and later columns are not counted.
	 */
	long totalTime;
	/**
	 * The fourth line of /proc/stat split on single spaces, so index 0 is the line's keyword and
	 * indexes 1 to 4 are user, nice, system and idle.
	 */
	String[] statFields;
	InputStream statStream;
	InputStreamReader statReader;
	BufferedReader statBuffered;
	/**
	 * Counters from the previous sample; each load is computed from the difference against them.
	 */
	long prevActive;
	long prevTotal;

	Cpu2LoadMonitor(MainActivity activity) {
		this.activity = activity;
		// Starting from zero makes the first percentage cover everything since the counters began;
		// for example, 500 active of 4000 total ticks gives 12.5.
		prevActive = 0;
		prevTotal = 0;
	}

	@Override
	public void run() {
		// break settings leaves this labelled block early and skips to the sampling loop below.
		// Every read inside the block defaults to "test", so a missing or unreadable settings file
		// fails each equals("1") check.
		settings: if ("N/A" != "N/A") {
			try {
				// runCommands receives the string split on "&&"; a string without "&&" yields a
				// one-element array, so each of these calls passes a single command.
				ShellExecutor.runCommand("echo");
				ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				ShellExecutor.runCommands("chdvfs".split("&&"));
				String Result2 = "test";
				try {
					FileInputStream fIn = activity
							.openFileInput(MainActivity.settingsFileName);
					// The buffer is sized from available(), and the loop keeps whatever the last
					// read produced as the setting's text.
					byte[] buffer = new byte[fIn.available()];
					while (fIn.read(buffer) != -1)
						Result2 = new String(buffer);
					fIn.close();
				} catch (Exception e) {
				}
				// equals is exact, so only a file holding the single character 1 continues; "1\n"
				// or " 1" ends the block here.
				if (!Result2.equals("1")) {
					break settings;
				}
				try {
					// Waits 15 seconds before the first change; an interrupt only prints the stack
					// trace, and the sequence carries on.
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
					// Each step first rereads the file and acts only when it still holds "1", so
					// clearing the setting during the waits stops the later steps.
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
								// Echoes the trimmed file content into a path under /sys, so a
								// value of "1" becomes echo 1 followed by the redirect.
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
							// Unlike the runCommands calls, this string keeps its && separators
							// and goes whole to a single runCommand call, with the trimmed value
							// quoted three times.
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
							// Reads the file again and echoes the value in single quotes to one
							// more path; a failure in the try above does not stop this one,
							// because each try has its own catch.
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
						try {
							FileInputStream fIn = activity
									.openFileInput(MainActivity.settingsFileName);
							byte[] buffer = new byte[fIn.available()];
							while (fIn.read(buffer) != -1) {
								Result1 = new String(buffer);
							}
							fIn.close();
							// These four reads and writes share one try, so the first exception
							// skips every remaining write in the group.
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
							// This last write uses Java file IO on the path instead of a shell
							// command and appends the trimmed value through an OutputStreamWriter.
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
					// A second exit point: if the setting no longer equals "1" here, the chown and
					// mode commands below are skipped.
					if (!Result1.equals("1")) {
						break settings;
					}
					ShellExecutor
							.runCommands(("chown 0.0online"
									+ "&&chown 0.0 /sys/devicd")
									.split("&&"));
					// result starts as the "1" just checked and is replaced by a fresh read; if
					// that read fails, the catch below resets it to "test".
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
							// contains is looser than the equals checks above, so content such as
							// "11" or "1\n" also passes this test.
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
					// Compares the trimmed value against four distinct strings, so at most one
					// command runs; for example, a file holding "2\n" trims to "2" and selects the
					// second command.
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
		// The loop never exits, so run must be started on a worker thread; each pass samples once
		// and then sleeps.
		while (true) {
			// Sampling is skipped while the activity is not its task's root, but the sleep below
			// still runs, so the loop keeps the same pace.
			if (activity.isTaskRoot()) {
				try {
					statStream = new FileInputStream("/proc/stat");
					statReader = new InputStreamReader(statStream);
					statBuffered = new BufferedReader(statReader);
					// Skips the aggregate cpu line and two per-core lines, so the fourth line is
					// the third listed core or, when fewer cores are listed, some other /proc/stat
					// entry.
					statBuffered.readLine();
					statBuffered.readLine();
					statBuffered.readLine();
					statFields = statBuffered.readLine().split(" ");
					statStream.close();
					// A fourth line without "cpu" means fewer than three cores are listed, and the
					// label is blanked instead of computing a load.
					if (!statFields[0].contains("cpu")) {
						activity.runOnUiThread(new Cpu2LoadClear(this));
					} else {
						// Busy share from user, nice and system time since the last sample
						activeTime = Long
								.valueOf(statFields[1])
								+ Long.valueOf(statFields[2])
								+ Long.valueOf(statFields[3]);
						totalTime = activeTime + Long.valueOf(statFields[4]);
						// The float cast gives float division of the long deltas. For example,
						// active 100→150 and total 1000→1200 give 50 / 200 * 100 = 25.0. When both
						// deltas are zero the result is NaN, which the updater shows as blank.
						usagePercent = (float) (activeTime - prevActive)
								/ (totalTime - prevTotal) * 100;
						prevActive = activeTime;
						prevTotal = totalTime;
						activity.runOnUiThread(new Cpu2LoadUpdate(this));
					}
				} catch (Exception e) {
					// Any failure, such as readLine returning null on a short file or a
					// non-numeric field, posts a runnable that leaves the label's previous text in
					// place.
					activity.runOnUiThread(new Cpu2LoadNoop(this));
				}
			}
			// Sleeps about 1.2 seconds between samples; an interrupt is ignored, and the loop
			// continues.
			try {
				Thread.sleep(1200);
			} catch (InterruptedException e) {
			}

		}
	}
}
