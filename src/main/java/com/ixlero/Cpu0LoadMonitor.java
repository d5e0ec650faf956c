/*
 * Computes the first core's load from /proc/stat every 1200 ms while the activity is task root. It
 * compares the tick counts with the previous sample and posts Cpu0LoadUpdate, Cpu0LoadClear or
 * Cpu0LoadNoop to the UI thread. The labeled block at the start of run() runs before the polling
 * loop and leaves through its breaks.
 */
package com.ixlero;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

class Cpu0LoadMonitor implements Runnable {
	final MainActivity activity;
	/**
	 * Busy and total ticks of the previous sample. They start at 0, so the first percentage is the
	 * average since boot.
	 */
	long prevBusyTicks;
	long busyTicks;
	long prevTotalTicks;
	long totalTicks;
	/**
	 * Percentage over the last interval; Cpu0LoadUpdate reads it when it runs on the UI thread.
	 */
	float cpuUsage;

	/**
	 * Stream and readers are reopened on every pass, so each sample reads the counts afresh.
	 */
	InputStream statStream;
	InputStreamReader statReader;
	BufferedReader statBuffer;
	String[] statFields;

	Cpu0LoadMonitor(MainActivity activity) {
		this.activity = activity;
		prevBusyTicks = 0;
		prevTotalTicks = 0;
	}

	public void run() {
		applySettings:
		if ("N/A" != "N/A") {
			try {
				String persistState = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));

				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						persistState = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}

				// Settings are only applied when the persist flag is set
				if (!persistState.equals("1")) {
					// Leaves the labeled block and continues with the polling loop.
					break applySettings;
				}
				try {
					int sleepd = 15000;
					Thread.sleep(sleepd);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				String setting = "test";
				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}

				if (setting.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();
					} catch (Exception e) {
					}
				}
				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();
				} catch (Exception e) {
				}

				if (setting.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);

							input.close();
							setting = "echo " + setting.trim() + " > /sys/modul";

							Shell.ShellExecutor.runCommand(setting);
						}
					} catch (Exception e1) {
					}
				}
				try {
					int sleepd = 500;
					Thread.sleep(sleepd);
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}

				if (setting.equals("1")) {
					Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();
						int sleepd = 4000;
						Thread.sleep(sleepd);
						setting = "ch4 /sys '" + setting.trim() + "' > /sys&& echo '" + setting.trim() + "' > /sys/ke && echo '" + setting.trim() + "' > /s";
						Shell.ShellExecutor.runCommand(setting);
					} catch (Exception e5) {
					}
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();
						setting = "echo '" + setting.trim() + "' > /k/rate";
						Shell.ShellExecutor.runCommand(setting);
					} catch (Exception e5) {
					}

				}
				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}


				if (setting.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();

						setting = "echo " + setting.trim() + " > /sys/devices";

						Shell.ShellExecutor.runCommand(setting);

						FileInputStream F2 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer2 = new byte[F2.available()];
						while (F2.read(buffer2) != -1) {
							setting = new String(buffer2);
						}
						F2.close();

						setting = "echo " + setting.trim() + " > /sys/devices/platfor";

						Shell.ShellExecutor.runCommand(setting);

						FileInputStream F3 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer3 = new byte[F3.available()];
						while (F3.read(buffer3) != -1) {
							setting = new String(buffer3);
						}
						F3.close();

						setting = "echo " + setting.trim() + " > /sys/android_t";

						Shell.ShellExecutor.runCommand(setting);

						FileInputStream F4 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer4 = new byte[F4.available()];
						while (F4.read(buffer4) != -1) {
							setting = new String(buffer4);
						}
						F4.close();

						File file = new File("/sys/kernel/debug/");

						file.createNewFile();

						FileOutputStream fOut = new FileOutputStream(file);
						OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
						myOutWriter.append(setting.trim());
						myOutWriter.close();
						fOut.close();
					} catch (Exception e) {
					}
				}
				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}

				if (setting.equals("1")) {
					try {
						FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer = new byte[input.available()];
						while (input.read(buffer) != -1) {
							setting = new String(buffer);
						}
						input.close();

						FileInputStream F2 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer2 = new byte[F2.available()];
						while (F2.read(buffer2) != -1) {
							setting = new String(buffer2);
						}
						F2.close();
						FileInputStream F3 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer3 = new byte[F3.available()];
						while (F3.read(buffer3) != -1) {
							setting = new String(buffer3);
						}
						F3.close();

						setting = "echo " + setting.trim() + " > /sys";
						Shell.ShellExecutor.runCommand(setting);

						FileInputStream F4 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer4 = new byte[F4.available()];
						while (F4.read(buffer4) != -1) {
							setting = new String(buffer4);
						}
						F4.close();

						setting = "echo " + setting.trim() + " > /sys/devices/system";
						Shell.ShellExecutor.runCommand(setting);
					} catch (Exception e) {
					}
				}

				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();
				} catch (Exception e) {
				}

				// Any content other than "1" ends the block here and skips the commands below.
				if (!setting.equals("1")) {
					break applySettings;
				}
				Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
				try {
					FileInputStream input = activity.openFileInput(MainActivity.persistFileName);
					byte[] buffer = new byte[input.available()];
					while (input.read(buffer) != -1) {
						setting = new String(buffer);
					}
					input.close();

					// Only runs when the setting could be read
					try {
						String command = "echo " + setting.trim() + " > /sys/kernel/";
						Shell.ShellExecutor.runCommand(command);
						String moduleCommand = "echo 1 > /sys/module/cpu_tegra3/paho " + setting.trim() + " > /us";
						Shell.ShellExecutor.runCommands(moduleCommand.split("&&"));
						FileInputStream F2 = activity.openFileInput(MainActivity.persistFileName);
						byte[] buffer2 = new byte[F2.available()];
						while (F2.read(buffer2) != -1) {
							moduleCommand = new String(buffer2);
						}
						F2.close();
						if (moduleCommand.contains("1")) {
							String kernelsCommand = "echo " + setting.trim() + " > /sys/kernels";
							Shell.ShellExecutor.runCommand(kernelsCommand);

							String cpusCommand = "echo 0  " + setting.trim() + " > /sys/kepus";
							Shell.ShellExecutor.runCommands(cpusCommand.split("&&"));
						}
					} catch (Exception e) {
					}
				} catch (Exception e) {
					// Falling back to "test" makes none of the value checks below match.
					setting = "test";
				}

				// setting here is the persist file's content, or "test" if reading it failed. Each
				// of "1" to "4" picks one command, and any other value runs none.
				try {
					if (setting.trim().equals("1")) {
						Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
					}
					if (setting.trim().equals("2")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
					}
					if (setting.trim().equals("3")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
					}
					if (setting.trim().equals("4")) {
						Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
					}
				} catch (Exception e) {
				}
			} catch (Exception e) {
			}
		}

		while (true) {
			if (activity.isTaskRoot()) {
				try {
					statStream = new FileInputStream("/proc/stat");
					statReader = new InputStreamReader(statStream);
					statBuffer = new BufferedReader(statReader);
					// The line read here is discarded.
					statBuffer.readLine(); // Skip the first line, the total over all cores
					statFields = statBuffer.readLine().split(" "); // The second line holds the first core's data
					// Only the underlying stream is closed; both readers wrap it.
					statStream.close();

					// When the second line is not a cpu line, Cpu0LoadClear is posted and the
					// previous sample is kept.
					if (statFields[0].contains("cpu")) { // See if data is CPU data
						// In /proc/stat, fields 1 to 3 are user, nice and system ticks, and field
						// 4 is idle. Busy is their first three, and total adds idle.
						busyTicks = Long.valueOf(statFields[1]); // Index 0 is the cpu label
						busyTicks += Long.valueOf(statFields[2]);
						busyTicks += Long.valueOf(statFields[3]);
						// The float cast below keeps the division from being integer division.
						totalTicks = busyTicks + Long.valueOf(statFields[4]);
						// Example: previous busy 1000 and total 5000, now busy 1300 and total
						// 6000, give 300 / 1000 * 100 = 30.0. Unchanged totals give 0/0, which is
						// NaN in float division.
						cpuUsage = (float) (busyTicks - prevBusyTicks) / (totalTicks - prevTotalTicks) * 100;
						// The current counts become the baseline for the next pass.
						prevBusyTicks = busyTicks;
						prevTotalTicks = totalTicks;
						activity.runOnUiThread(new Cpu0LoadUpdate(this));
					}
					else {
						activity.runOnUiThread(new Cpu0LoadClear(this));
					}
				} catch (Exception e) {
					// A read or parse failure, for example a non-numeric field, posts a runnable
					// that changes nothing.
					activity.runOnUiThread(new Cpu0LoadNoop(this));
				}
			}
			// The sleep runs whether or not the activity is task root.
			try {
				int interval = 1200;
				Thread.sleep(interval);
			} catch (InterruptedException e) {
			}
		}
	}
}
