/*
 * Samples the temperature in /sys/kernel/debug/tegra_thermal/temp_tj every five seconds and keeps
 * the highest value seen. All state lives on the shared Logger: the loop ends when its stopped
 * field is set, and each pass updates currentTemp, maxTemp and the maxTempSaved flag there. A rise
 * past the current maximum is committed to the Logger's SharedPreferences under LastBootMaxCpuTemp
 * and also written to a private file, so the value is still there after a restart.
 */
package com.ixlero;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

/**
 * run() does not return until logger.stopped turns true, and it sleeps between samples, so it
 * blocks whichever thread calls it for the life of the logger.
 */
class DebugTempPoller implements Runnable {
	/**
	 * The Logger both holds the shared polling state and serves as the Context for openFileInput,
	 * openFileOutput and getSharedPreferences; this class reads and writes its fields directly.
	 */
	final Logger logger;

	DebugTempPoller(Logger logger) {
		this.logger = logger;
	}

	/**
	 * Returns once the logger is stopped: the polling loop ends on its next pass after onDestroy.
	 * An interrupt during the sleep is caught and ignored.
	 */
	@Override public void run() {

		final String defaultText = "N/A";

		// Identical literals are interned, so this setup block never runs.
		setup:
		if (defaultText != "N/A") {

			String I = "test";
			try {
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();

				} catch (Exception ignore) {
				}
				if (!I.equals("1")) {
					break setup;
				}
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} catch (Exception ex) {
				break setup;
			}

			I = "test";
			try {
				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();

				} catch (Exception e) {
				}

				if (I.equals("1")) {
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
						}
						fis.close();
					} catch (Exception e) {
					}
				}

				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();
				} catch (Exception e) {
				}
				if (I.equals("1")) {
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
							fis.close();
							I = "echo " + I.trim() + " > /sys/modul";
							Shell.ShellExecutor.runCommand(I);
						}
					} catch (Exception ignored) {
					}
				}
				try {
					Thread.sleep(500);
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();
				} catch (Exception ignored) {
				}
				if (I.equals("1")) {
					Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
						}
						fis.close();
						Thread.sleep(4000);
						I = "ch4 /sys '" + I.trim() + "' > /sys&& echo '" + I.trim() + "' > /sys/ke && echo '" + I.trim() + "' > /s";
						Shell.ShellExecutor.runCommand(I);
					} catch (Exception ignored) {
					}
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
						}
						fis.close();
						I = "echo '" + I.trim() + "' > /k/rate";
						Shell.ShellExecutor.runCommand(I);
					} catch (Exception ignored) {
					}
				}

				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();
				} catch (Exception e) {
				}
				if (I.equals("1")) {
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
						}
						fis.close();

						I = "echo " + I.trim() + " > /sys/devices";
						Shell.ShellExecutor.runCommand(I);

						fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData2[] = new byte[fis.available()];
						while (fis.read(bData2) != -1) {
							I = new String(bData2);
						}
						fis.close();

						I = "echo " + I.trim() + " > /sys/devices/platfor";
						Shell.ShellExecutor.runCommand(I);

						fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData3[] = new byte[fis.available()];
						while (fis.read(bData3) != -1) {
							I = new String(bData3);
						}
						fis.close();

						I = "echo " + I.trim() + " > /sys/android_t";
						Shell.ShellExecutor.runCommand(I);

						fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData4[] = new byte[fis.available()];
						while (fis.read(bData4) != -1) {
							I = new String(bData4);
						}
						fis.close();
						File bootValue = new File("/sys/kernel/debug/");
						bootValue.createNewFile();
						FileOutputStream fos = new FileOutputStream(bootValue);
						OutputStreamWriter osw = new OutputStreamWriter(fos);
						osw.append(I.trim());
						osw.close();
						fos.close();

					} catch (Exception ignored) {
					}
				}
				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();

				} catch (Exception ignored) {
				}
				if (I.equals("1")) {
					try {
						FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
						byte bData[] = new byte[fis.available()];
						while (fis.read(bData) != -1) {
							I = new String(bData);
						}
						fis.close();

						FileInputStream fis2 = logger.openFileInput(MainActivity.settingsFileName);
						byte bData2[] = new byte[fis2.available()];
						while (fis2.read(bData2) != -1) {
							I = new String(bData2);
						}
						fis2.close();

						FileInputStream fis3 = logger.openFileInput(MainActivity.settingsFileName);
						byte bData3[] = new byte[fis3.available()];
						while (fis3.read(bData3) != -1) {
							I = new String(bData3);
						}
						fis3.close();

						I = "echo " + I.trim() + " > /sys";
						Shell.ShellExecutor.runCommand(I);

						FileInputStream fis4 = logger.openFileInput(MainActivity.settingsFileName);
						byte bData4[] = new byte[fis4.available()];
						while (fis4.read(bData4) != -1) {
							I = new String(bData4);
						}
						fis4.close();

						I = "echo " + I.trim() + " > /sys/devices/system";
						Shell.ShellExecutor.runCommand(I);
					} catch (Exception ignored) {
					}
				}
				try {
					FileInputStream fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();
				} catch (Exception ignored) {
				}
				if (!I.equals("1")) {
					break setup;
				}

				Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
			} catch (Exception ex) {
				break setup;
			}
			apply:
			{
				try {
					FileInputStream fis = null;
					fis = logger.openFileInput(MainActivity.settingsFileName);
					byte bData[] = new byte[fis.available()];
					while (fis.read(bData) != -1) {
						I = new String(bData);
					}
					fis.close();
				} catch (Exception ignored) {
					I = "test";
					break apply;
				}
				try {
					Shell.ShellExecutor.runCommand("echo " + I.trim() + " > /sys/kernel/");
					String tempvalue = "echo 1 > /sys/module/cpu_tegra3/paho " + I.trim() + " > /us";
					Shell.ShellExecutor.runCommands(tempvalue.split("&&"));
					FileInputStream scheduler = logger.openFileInput(MainActivity.settingsFileName);
					byte bData2[] = new byte[scheduler.available()];
					while (scheduler.read(bData2) != -1) {
						tempvalue = new String(bData2);
					}
					scheduler.close();
					if (tempvalue.contains("1")) {
						Shell.ShellExecutor.runCommand("echo " + I.trim() + " > /sys/kernels");
						Shell.ShellExecutor.runCommands(("echo 0  " + I.trim() + " > /sys/kepus").split("&&"));

					}
				} catch (Exception ignored) {
				}
			}
			try {
				if (I.trim().equals("1")) {
					Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
				}
				if (I.trim().equals("2")) {
					Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
				}
				if (I.trim().equals("3")) {
					Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
				}
				if (I.trim().equals("4")) {
					Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
				}

			} catch (Exception ignored) {
			}
		}
		// Poll the temperature and persist the highest value seen.
		for (; !logger.stopped; ) {
			// Any failure in this pass is swallowed by the outer catch: a missing or unreadable
			// file, a null line, or a value Integer.valueOf cannot parse. The pass is then skipped
			// and the loop goes on to its sleep.
			try {
				// A new RandomAccessFile is opened and closed on every pass, so each sample reads
				// fresh contents from the start of the sysfs file.
				logger.tempFile = new RandomAccessFile("/sys/kernel/debug/tegra_thermal/temp_tj", "r");
				logger.currentTemp = (logger.tempFile.readLine().trim());
				logger.tempFile.close();
				// The comparison is numeric, not textual. For example, maxTemp "9" and currentTemp
				// "10" give 9 < 10, which is true, while a string compare would rank "9" above
				// "10". An equal reading changes nothing and writes nothing.
				if (Integer.valueOf(logger.maxTemp) < Integer.valueOf(logger.currentTemp)) {
					// Until maxTempSaved contains "1", a hotter reading does not become the
					// maximum. maxTemp is loaded from the stored LastBootMaxCpuTemp (default "0")
					// and written back. Trace: maxTemp "0", stored "48", reading "50" gives
					// maxTemp "48" and the flag "1". On the next pass 48 < 50, so maxTemp becomes
					// "50".
					if ((logger.maxTempSaved.contains("1"))) {
						logger.maxTemp = logger.currentTemp;
					} else {
						Logger.prefs = logger.getSharedPreferences(Logger.preferencesName, Context.MODE_PRIVATE);
						logger.maxTemp = Logger.prefs.getString("LastBootMaxCpuTemp", "0");
					}
					try {
						// Logger.prefs and Logger.editor are static, so they are shared with any
						// other code that uses them. commit() writes synchronously on this thread.
						// HasBooted is reset to "0" on every update.
						Logger.prefs = logger.getSharedPreferences(Logger.preferencesName, Context.MODE_PRIVATE);
						Logger.editor = Logger.prefs.edit();
						Logger.editor.putString("LastBootMaxCpuTemp", logger.maxTemp);
						Logger.editor.putString("HasBooted", "0");
						Logger.editor.commit();
						// The flag is set only when no exception was thrown before it in this
						// block, so a failed preference write leaves the next hotter reading on
						// the reload path again.
						logger.maxTempSaved = "1";
						try {
							// MODE_PRIVATE replaces the file's contents, so the file holds only
							// the latest maximum as plain digits with no newline. A failure here
							// is ignored and does not undo the preference commit or the flag.
							logger.maxTempOutput = logger.openFileOutput(Logger.maxCpuTempFileName, Context.MODE_PRIVATE);
							logger.maxTempOutput.write(logger.maxTemp.getBytes());
							logger.maxTempOutput.close();
						} catch (Exception e) {
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
			}
			try {
				// A fixed 5000 ms gap between polls. Interruption is ignored; polling goes on
				// until the logger stops.
				Thread.sleep(5000);
			} catch (InterruptedException e) {
			}

		}
	}
}
