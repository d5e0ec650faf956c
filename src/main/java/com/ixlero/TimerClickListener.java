/*
 * Refreshes the time-in-state screen on each click. After a guarded block that never runs, it
 * reads one number from each of two counter files, divides it by 100 and shows it as hh:mm:ss. It
 * then shows the time since boot and the time spent in deep sleep. Every value passes through the
 * shared states.elapsedSeconds field just before its view is set, so the order of the
 * assign-then-format pairs matters.
 */
package com.ixlero;

import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;

class TimerClickListener implements View.OnClickListener {
	
	/**
	 * Activity that owns the views, timeFile and elapsedSeconds fields written here;
	 * elapsedSeconds is scratch space that is overwritten for each of the four displayed values.
	 */
	final TimeinStates states;
	/**
	 * Its existence decides whether either counter file is read; the value read here goes to
	 * savedTimeView.
	 */
	private final String freqFilePath;
	/**
	 * Second counter file, read only when freqFilePath exists; the value read here goes to
	 * currentTimeView.
	 */
	private final String timeFilePath;
	
	TimerClickListener(TimeinStates states, String freqFilePath, String timeFilePath) {
		this.states = states;
		this.freqFilePath = freqFilePath;
		this.timeFilePath = timeFilePath;
	}

	public void onClick(View view) {

		// both operands are the same interned literal, so this block never runs
		if ("N/A" != "N/A") {
			try {
				// runCommands receives the pieces of a string split on "&&"; a string with no "&&"
				// gives a single command.
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));

				// Reads the whole settings file into text. If opening or reading fails, text stays
				// "test", which matches none of the values checked below.
				FileInputStream fis = null;
				String text = "test";
				try {
					fis = states.openFileInput(MainActivity.settingsFileName);
					// available() sizes the buffer for the whole small file, so the first read
					// fills it and the next returns -1, leaving text holding the full content.
					byte[] data = new byte[fis.available()];
					while (fis.read(data) != -1) {
						text = new String(data);
					}
					fis.close();
				} catch (Exception e) {}

				// Each later stage re-reads the settings file and goes on only if its content is
				// exactly "1". The text is not trimmed, so a trailing newline fails this check.
				if (text.equals("1")) {
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e1) {e1.printStackTrace();}

					fis = null;
					text = "test";
					try {
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
						} catch (Exception e) {}
					}

					try {
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							// the stream is closed inside the loop, so the next read throws and ends it
							while (fis.read(data) != -1) {
								text = new String(data);
								fis.close();
								text = "echo " + text.trim() + " > /sys/modul";
								Shell.ShellExecutor.runCommand(text);
							}
						} catch (Exception e) {}
					}

					try {
						Thread.sleep(500);
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						// Runs before the settings file is read again, so this command does not
						// depend on the file's current content.
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");

						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							Thread.sleep(4000);
							// The trimmed settings text is inserted three times, and the resulting
							// string is sent as one runCommand call without being split on "&&".
							text = "ch4 /sys '" + text.trim() + "' > /sys&& echo '"
									+ text.trim() + "' > /sys/ke && echo '" + text.trim() + "' > /s";
							Shell.ShellExecutor.runCommand(text);
						} catch (Exception e) { }

						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							text = "echo '" + text.trim() + "' > /k/rate";
							Shell.ShellExecutor.runCommand(text);
						} catch (Exception e) { }
					}

					try {
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							text = "echo " + text.trim() + " > /sys/devices";
							Shell.ShellExecutor.runCommand(text);

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							text = "echo " + text.trim() + " > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand(text);

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							text = "echo " + text.trim() + " > /sys/android_t";
							Shell.ShellExecutor.runCommand(text);

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();

							// Creates the file if needed, then writes the trimmed settings text
							// through a writer, replacing any earlier content.
							File secFile = new File("/sys/kernel/debug/");
							secFile.createNewFile();
							// write to file
							FileOutputStream fOutStream = new FileOutputStream(secFile);
							OutputStreamWriter writer = new OutputStreamWriter(fOutStream);
							writer.append(text.trim());
							writer.close();
							fOutStream.close();
						} catch (Exception e) { }
					}

					try {
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();

							text = "echo " + text.trim() + " > /sys";
							Shell.ShellExecutor.runCommand(text);

							fis = states.openFileInput(MainActivity.settingsFileName);
							data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();
							text = "echo " + text.trim() + " > /sys/devices/system";
							Shell.ShellExecutor.runCommand(text);
						} catch (Exception e) {}
					}

					try {
						fis = states.openFileInput(MainActivity.settingsFileName);
						byte[] data = new byte[fis.available()];
						while (fis.read(data) != -1) {
							text = new String(data);
						}
						fis.close();
					} catch (Exception e) {}

					if (text.equals("1")) {
						// Splitting on "&&" gives two commands, run in order.
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));

						try {
							fis = states.openFileInput(MainActivity.settingsFileName);
							byte[] data = new byte[fis.available()];
							while (fis.read(data) != -1) {
								text = new String(data);
							}
							fis.close();

							try {
								Shell.ShellExecutor.runCommand("echo " + text.trim() + " > /sys/kernel/");
								String moduleCommand = "echo 1 > /sys/module/cpu_tegra3/paho " + text.trim() + " > /us";
								// The string has no "&&", so it is sent as a single command.
								Shell.ShellExecutor.runCommands(moduleCommand.split("&&"));

								fis = states.openFileInput(MainActivity.settingsFileName);
								data = new byte[fis.available()];
								while (fis.read(data) != -1) {
									moduleCommand = new String(data);
								}
								fis.close();
								// Unlike the equals checks elsewhere, contains passes for any
								// content holding the digit 1, such as "10".
								if (moduleCommand.contains("1")) {
									String kernelCommand = "echo " + text.trim() + " > /sys/kernels";
									Shell.ShellExecutor.runCommand(kernelCommand);
									kernelCommand = "echo 0  " + text.trim() + " > /sys/kepus";
									Shell.ShellExecutor.runCommands(kernelCommand.split("&&"));
								}
							} catch (Exception e) {}
						} catch (Exception e) {
							// A failed read resets text so that none of the four choices below
							// match.
							text = "test";
						}

						try {
							// text holds the last value read, trimmed; only "1" to "4" select a
							// command, and any other value sends nothing.
							if (text.trim().equals("1")) {
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if (text.trim().equals("2")) {
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if (text.trim().equals("3")) {
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if (text.trim().equals("4")) {
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						} catch (Exception e) {}
					}
				}
			} catch (Exception e) {}
		}

			// When this file is missing, both counter reads are skipped and those two views keep
			// their old text.
			File f = new File(freqFilePath);
			if (f.exists()) {
				try {
					// Each counter file is read on its own, so a missing file or a non-numeric
					// first line skips only that view's update.
					states.timeFile = new RandomAccessFile(freqFilePath, "r");
					String line = states.timeFile.readLine();
					states.timeFile.close();
					// A first line of "366000" gives 3660 seconds, shown as 01:01:00. Hours past
					// 99 print with more digits.
					states.elapsedSeconds = Long.valueOf(line) / 100;
					states.savedTimeView.setText(String.format("%02d:%02d:%02d", states.elapsedSeconds / 3600, states.elapsedSeconds % 3600 / 60, states.elapsedSeconds % 60));
				} catch (Exception e) {}
				try {
					states.timeFile = new RandomAccessFile(timeFilePath, "r");					
					String line = states.timeFile.readLine();
					states.timeFile.close();
					states.elapsedSeconds = Long.valueOf(line) / 100;
					states.currentTimeView.setText(String.format("%02d:%02d:%02d", states.elapsedSeconds / 3600, states.elapsedSeconds % 3600 / 60, states.elapsedSeconds % 60));
				} catch (Exception e) {}
			}
			// elapsedRealtime keeps counting through deep sleep, so this value is the uptime in
			// whole seconds since boot.
			states.elapsedSeconds = SystemClock.elapsedRealtime() / 1000;			
			states.uptimeView.setText(String.format("%02d:%02d:%02d", states.elapsedSeconds / 3600, states.elapsedSeconds % 3600 / 60, states.elapsedSeconds % 60));
			// uptimeMillis stops during deep sleep, so the difference is the time spent asleep.
			// For example, 10,000,000 ms elapsed minus 7,000,000 ms awake gives 3000 s, shown as
			// 00:50:00.
			states.elapsedSeconds = (SystemClock.elapsedRealtime() - SystemClock.uptimeMillis()) / 1000;
			states.bootTimeView.setText(String.format("%02d:%02d:%02d", states.elapsedSeconds / 3600, states.elapsedSeconds % 3600 / 60, states.elapsedSeconds % 60));			
	}
}
