/*
 * Samples one CPU's load from /proc/stat every 1.2 seconds and hands the result to the UI thread
 * as a percentage. Each sample takes the third line of the file, which is the cpu1 line in the
 * standard layout after the total and cpu0 lines. It turns the counters into a load percentage
 * over the interval since the previous sample. It stores that in usage and posts Cpu1LoadUpdate,
 * Cpu1LoadClear or Cpu1LoadNoop, which read the shared fields. Before the loop sits a labelled
 * setup block that rereads the settings file between steps, continues only while it holds "1", and
 * builds shell commands from its contents.
 */
package com.ixlero;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class Cpu1LoadMonitor implements Runnable {

	/**
	 * Sum of the user, nice and system tick counters from the latest sample.
	 */
	long workTime;
	/**
	 * workTime plus the idle counter, the denominator base for usage.
	 */
	long totalTime;
	/**
	 * Written on the sampling thread and read by Cpu1LoadUpdate on the UI thread.
	 */
	float usage;

	InputStream statStream;
	InputStreamReader statStreamReader;
	BufferedReader statReader;

	String statFields[];

	/**
	 * Counters from the previous sample; starting at zero makes the first reading the average
	 * since boot.
	 */
	long prevWorkTime;
	long prevTotalTime;
	final MainActivity activity;

	Cpu1LoadMonitor(MainActivity activity) {
		this.activity = activity;
		this.prevWorkTime = 0;
		this.prevTotalTime = 0;
	}

	@Override
	public void run() {
		// Both sides are the same interned literal, so this setup block never runs.
		if ("N/A" != "N/A") {
			// Breaking out of this label skips every remaining setup step and goes straight to the
			// sampling loop.
			setup: try {
				String value = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));

				try {
					// available() sizes the buffer, and value keeps the last chunk read; if
					// opening fails the empty catch leaves value unchanged.
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				// Anything other than exactly "1", including a trailing newline, ends setup here.
				if (!value.equals("1"))
					break setup;

				try {
					// The 15 second pause comes before the settings file is reread.
					Thread.sleep(15000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}

				value = "test";

				try {
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				if (value.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
					} catch (Exception ex) {
					}
				}

				try {
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);

					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				if (value.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						// The stream is closed inside the loop, so the next read throws and ends it.
						while (input.read(buffer) != -1) {
							value = new String(buffer);
							input.close();
							// The trimmed file contents are echoed into the command string, so the
							// command changes with what the file holds.
							value = "echo " + value.trim() + " > /sys/modul";
							Shell.ShellExecutor.runCommand(value);
						}
					} catch (Exception ex) {
					}
				}

				try {
					Thread.sleep(500);
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);

					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				if (value.equals("1")) {
					// Each group below only runs while the latest read still equals "1"; any
					// exception skips the rest of that group.
					Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");

					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						Thread.sleep(4000);
						value = "ch4 /sys '" + value.trim() + "' > /sys"
								+ "&& echo '" + value.trim() + "' > /sys/ke" + " && echo '"
								+ value.trim() + "' > /s";
						Shell.ShellExecutor.runCommand(value);
					} catch (Exception ex) {
					}

					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo '" + value.trim() + "' > /k/rate";
						Shell.ShellExecutor.runCommand(value);
					} catch (Exception ex) {
					}
				}

				try {
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				if (value.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo " + value.trim() + " > /sys/devices";
						Shell.ShellExecutor.runCommand(value);
						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo " + value.trim() + " > /sys/devices/platfor";
						Shell.ShellExecutor.runCommand(value);
						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo " + value.trim() + " > /sys/android_t";
						Shell.ShellExecutor.runCommand(value);

						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();

						// The final read's contents are written through a stream on this path; a
						// failure at any step lands in the group's catch.
						File filer = new File("/sys/kernel/debug/");
						filer.createNewFile();
						FileOutputStream fos = new FileOutputStream(filer);
						OutputStreamWriter osw = new OutputStreamWriter(fos);
						osw.append(value.trim());
						osw.close();
						fos.close();
					} catch (Exception ex) {
					}
				}

				try {
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}

				if (value.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo " + value.trim() + " > /sys";
						Shell.ShellExecutor.runCommand(value);
						input = activity.openFileInput(MainActivity.settingsFile);
						size = input.available();
						buffer = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
						value = "echo " + value.trim() + " > /sys/devices/system";
						Shell.ShellExecutor.runCommand(value);
					} catch (Exception ex) {
					}
				}

				try {
					FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
					int size = input.available();
					byte buffer[] = new byte[size];
					while (input.read(buffer) != -1)
						value = new String(buffer);
					input.close();
				} catch (Exception ex) {
				}
				// A last check before the ownership commands; a value other than "1" leaves setup.
				if (!value.equals("1"))
					break setup;
				// Commands joined with && are split into an array for runCommands rather than
				// passed as one string.
				Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));

				// Exiting this label on a failed read leaves value as "test", so none of the
				// numbered cases below match.
				applyValue: {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							value = new String(buffer);
						input.close();
					} catch (Exception ex) {
						value = "test";
						break applyValue;
					}
					try {
						Shell.ShellExecutor.runCommand("echo " + value.trim() + " > /sys/kernel/");
						String command = "echo 1 > /sys/module/cpu_tegra3/paho " + value.trim() + " > /us";
						Shell.ShellExecutor.runCommands(command.split("&&"));
						FileInputStream input = activity.openFileInput(MainActivity.settingsFile);
						int size = input.available();
						byte buffer[] = new byte[size];
						while (input.read(buffer) != -1)
							command = new String(buffer);
						input.close();
						// command is reused to hold the file contents, and contains("1") is looser
						// than the equals checks elsewhere.
						if (command.contains("1")) {
							Shell.ShellExecutor.runCommand("echo " + value.trim() + " > /sys/kernels");
							Shell.ShellExecutor.runCommands(("echo 0  " + value.trim() + " > /sys/kepus")
									.split("&&"));
						}
					} catch (Exception e) {
					}
				}
				// The trimmed value picks one command: "1" to "4" each map to their own; any other
				// value runs nothing.
				try {
					if (value.trim().equals("1")) {
						Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
					}
					if (value.trim().equals("2")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
					}
					if (value.trim().equals("3")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
					}
					if (value.trim().equals("4")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		}

		while (true) {
			// Samples only while the activity is the root of its task; otherwise the loop just
			// sleeps.
			if (activity.isTaskRoot()) {
				try {
					statStream = new FileInputStream("/proc/stat");
					statStreamReader = new InputStreamReader(statStream);
					statReader = new BufferedReader(statStreamReader);
					// The first two lines are skipped so the third line is the one parsed.
					statReader.readLine();
					statReader.readLine();
					// Fields are split on single spaces, so index 0 is the line label and 1 to 4
					// are user, nice, system and idle.
					statFields = statReader.readLine().split(" ");
					statStream.close();

					// A third line that doesn't name a cpu blanks the label instead of computing
					// usage.
					if (statFields[0].contains("cpu")) {
						workTime = Long.valueOf(statFields[1]) + Long.valueOf(statFields[2])
								+ Long.valueOf(statFields[3]);

						totalTime = workTime + Long.valueOf(statFields[4]);

						// Float division over the interval: prev 1000/5000 and now 1060/5200 give
						// 60/200*100 = 30.0; equal totals give 0/0, which is NaN.
						usage = (float) (workTime - prevWorkTime) / (totalTime - prevTotalTime) * 100.0f;

						// Saving the counters makes the next sample measure only the following
						// interval.
						prevWorkTime = workTime;
						prevTotalTime = totalTime;
						// UI changes must happen on the UI thread, so the display work is posted
						// rather than done here.
						activity.runOnUiThread(new Cpu1LoadUpdate(this));

					} else {
						activity.runOnUiThread(new Cpu1LoadClear(this));
					}

				} catch (Exception e) {
					// Any read or parse failure posts a runnable that changes nothing, keeping the
					// last shown value.
					activity.runOnUiThread(new Cpu1LoadNoop(this));
				}
			}
			try {
				// Sleeps after every pass, sampled or not, so the loop never spins.
				Thread.sleep(1200);
			} catch (InterruptedException e) {
			}
		}
	}

}
