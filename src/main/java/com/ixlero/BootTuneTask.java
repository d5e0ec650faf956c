/*
 * Runs once in the background for a boot service and reapplies saved device tweaks. It first moves
 * the last boot's max CPU temperature into a saved preference, resets the temp file, optionally
 * stops two system daemons, mounts debugfs and changes a few permissions. If the root flag file
 * does not read exactly "1", it stops the service there; otherwise it may start the logger service
 * and then waits 15 seconds. Each later section reads its own flag file from private storage and,
 * when it reads "1", echoes saved values into kernel nodes through Shell.ShellExecutor. All those
 * reads share the variable read, so each flag check sees the last value written to it.
 */
package com.ixlero;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

class BootTuneTask implements Runnable {
	/**
	 * The owning service, used as the Context for private files, preferences, starting services
	 * and stopSelf; its tempOutput field is reused for the temp file reset.
	 */
	final BootService activity;

	BootTuneTask(BootService i) {
		activity = i;
	}

	/**
	 * Two outer try blocks split the work: an exception escaping the setup part returns without
	 * calling stopSelf, and one escaping the tweak part skips the final stopSelf, since both
	 * catches do nothing else.
	 */
	public void run() {
		try {
			// Saves the last boot's max cpu temp and clears the booted flag
			try {
				// If this or any call below throws, the temp file
				// reset is skipped as well, since it shares this try.
				Logger.prefs = activity.getSharedPreferences(Logger.preferencesName, android.content.Context.MODE_PRIVATE);
				Logger.prefsEditor = Logger.prefs.edit();
				// "N/A" is saved when no LastBootMaxCpuTemp value exists yet.
				Logger.prefsEditor.putString("LastBootMaxCpuTempSaved", Logger.prefs.getString("LastBootMaxCpuTemp", "N/A"));
				Logger.prefsEditor.putString("HasBooted", "0");
				// commit writes synchronously, so the flags are stored before the temp file below
				// is reset.
				Logger.prefsEditor.commit();

				// Resets the last boot temp file
				try {
					// MODE_PRIVATE replaces the file's previous contents.
					activity.tempOutput = activity.openFileOutput(Logger.maxCpuTempFileName, Context.MODE_PRIVATE);
					// Uses the same "N/A" text as the preference default above.
					activity.tempOutput.write("N/A".getBytes());
					activity.tempOutput.close();
				} catch (Exception e) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Used to store file contents
			String fileContent = "Monster";

			// Reads whether the daemons should be stopped at boot
			try {
				// The buffer is sized by available(); an empty file gives a zero-length buffer,
				// read returns 0 and fileContent keeps "Monster". A missing file throws, with the
				// same result, so the daemon step is skipped.
				FileInputStream input = activity.openFileInput(Extras.stopDaemonsFile);

				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					fileContent = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			try {
				// Exact match: a file holding "1\n" or " 1" does not pass.
				if (fileContent.equals("1")) {

					String write = new StringBuilder(String.valueOf("killer performer".substring(0, 4))).append("all system ompatible".substring(0, 3)).toString(); // "killall"

					// Resets file permissions for /system
					Shell.ShellExecutor.runCommand("mount -o remount,rw /system");

					Shell.ShellExecutor.runCommand("chmod 755 /system");

					// Three-second pause between the remount and the permission changes below.
					Thread.sleep(3000);

					// "chmod 644 /system/bin/tf_daemon&&chmod 644 /system/bin/pnpmgr"
					String command = new StringBuilder(String.valueOf("change".substring(0, 2))).append("modulus of elasticity".substring(0, 3))
							.append(" ")
							.append("6")
							.append("4")
							.append("4")
							.append(" /").append("all system ompatible".substring(4, 10)).append("/")
							.append("Recyclebin".substring(7, 10)).append("/")
							.append("tf_")
							.append("thunderflowdaemon".substring(11, 17))
							.append("C/%&".substring(3, 4)).append("C/%&".substring(3, 4))
							.append("change".substring(0, 2)).append("modulus of elasticity".substring(0, 3))
							.append(" ").append("6").append("4").append("4")
							.append(" /").append("all system ompatible".substring(4, 10)).append("/")
							.append("Recyclebin".substring(7, 10)).append("/")
							.append("pnp also known as plugnplay".substring(0, 3)).append("emgrald".substring(1, 4))
							.toString();

					// "killall -9 tf_daemon&&killall -9 pnpmgr"
					String command2 = new StringBuilder(String.valueOf(write)).append(" -").append(9).append(" tf_")
							.append("thunderflowdaemon".substring(11, 17))
							.append("C/%&".substring(3, 4)).append("C/%&".substring(3, 4))
							.append(write).append(" -").append(9).append(" ")
							.append("pnp also known as plugnplay".substring(0, 3))
							.append("emgrald".substring(1, 4))
							.toString();

					// Splitting on "&&" turns the joined text into separate commands for
					// runCommands instead of one shell line.
					String[] lastPass = command.split("&&");

					Shell.ShellExecutor.runCommands(lastPass);

					// One second passes between the permission changes and the kill commands.
					Thread.sleep(1000);

					String[] nextPass = command2.split("&&");

					Shell.ShellExecutor.runCommands(nextPass);
				}

			} catch (Exception e) {
			}

			// Later writes under /sys/kernel/debug (clock, tegra_thermal) need debugfs mounted
			// here first.
			Shell.ShellExecutor.runCommand("mount -t debugfs debugfs /sys/kernel/debug");

			Thread.sleep(2500);

			// The chmod 666 on the PWM rate node lets the extras section write it later with plain
			// Java file I/O.
			String clockDebug = "chmod 666 /sys/kernel/debug/clock/pwm/rate&&chown 0.0 /sys/kernel/debug/tegra_thermal/temp_throttle_skin&&chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			String[] clockRunner = clockDebug.split("&&");
			Shell.ShellExecutor.runCommands(clockRunner);

			// The space after "&&" stays at the start of the second command after the split.
			String chownCommand = "chown 0.0 /sys/kernel/debug/tegra_thermal/temp_throttle_skin&& chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			String[] chownCommands = chownCommand.split("&&");
			Shell.ShellExecutor.runCommands(chownCommands);

			String mapFile = "killer performer";

			try {
				// If this file is missing, stopSelf runs in the catch, mapFile keeps its
				// placeholder and the check below calls stopSelf again and returns.
				FileInputStream input = activity.openFileInput(MainActivity.rootEnabledFile);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					mapFile = new String(buffer);
				}

				input.close();
			} catch (Exception e) {
				activity.stopSelf();
			}

			// Rooted live tweaks section
			if (!mapFile.equals("1")) { // Device is NOT rooted, end the Boot
				// Tune process right here
				activity.stopSelf();
				return;
			}

			// Check for bootlogger file
			File dumpFile = new File("/data/data/com.ixlero/files/bootlogger");

			if (dumpFile.exists()) {
				try {
					FileInputStream input = activity.openFileInput(LoggerAct.bootLoggerFileName);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						// An empty file leaves fileContent holding the stop-daemons file text read
						// earlier.
						fileContent = new String(buffer);
					}

					input.close();

					// Looser than the other checks: after trim, any text containing "1", such as
					// "10", starts the logger.
					if (fileContent.trim().contains("1")) {
						// Local intent reference
						Intent intent = new Intent("com.ixlero.LOGGER").setPackage(activity.getPackageName());
						activity.startService(intent);
					}
				} catch (Exception e) {
				}
			}

			// Wait 15 seconds before applying the saved tweaks
			try {
				// Interruption is caught here, so the tweak sections still run after an
				// interrupted wait.
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			return;
		}

		// Holds file contents and built commands
		String read = "thunderflowdaemon";

		try {
			// Reads SD boost status
			try {
				FileInputStream input = activity.openFileInput(SdBoost.bootFileName);

				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}

				input.close();
			} catch (Exception e) {
			}

			if (read.equals("1")) {
				try {
					FileInputStream input = activity.openFileInput(SdBoost.infoFileName);

					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}

					input.close();

					// Integer.valueOf throws on text that is not a plain number, such as "2048\n";
					// the catch then skips both the read-ahead and scheduler steps.
					int finalTrue32 = Integer.valueOf(read);

					// Only values from 129 to 999999999 are written; "2048" passes, "128" writes
					// nothing but still continues to the scheduler.
					if (finalTrue32 <= 999999999 && finalTrue32 > 128) {

						String writeU = "";

						// Each command is put in front of the earlier ones, so paths [a, b] give
						// "echo 2048 > b\necho 2048 > a\n" and run in reverse order.
						for (int i = 0; i < SdBoost.readAheadPaths.length; i++) {
							// Writes the requested value to each sdcard path
							writeU = "echo " + read + " > " + SdBoost.readAheadPaths[i] + "\n" + writeU;
						}

						// split drops the trailing empty string, leaving one command per path.
						String[] writeUSingle = writeU.split("\n");

						Shell.ShellExecutor.runCommands(writeUSingle);
					}

					FileInputStream schedulerInput = activity.openFileInput(SdBoost.infoFileName1);
					byte[] schedulerBuffer = new byte[schedulerInput.available()];

					while (schedulerInput.read(schedulerBuffer) > 0) {
						read = new String(schedulerBuffer);
					}

					schedulerInput.close();

					// Sets the io scheduler
					read = "echo " + read.trim() + " > /sys/block/mmcblk0/queue/scheduler";

					// The scheduler name is written even when the read-ahead value was out of
					// range.
					Shell.ShellExecutor.runCommand(read);

				} catch (Exception e) {
				}
			}

			// Reads Low Mem Killer status
			try {
				// If this file is missing, read keeps what the SD boost section left, so the check
				// below tests that text instead.
				FileInputStream input = activity.openFileInput(Oom.bootFileName);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			if (read.equals("1")) {
				try {
					FileInputStream input = activity.openFileInput(Oom.minFreeFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						// The write runs inside the loop on the first pass; the next read on the
						// closed stream throws and the catch ends the block. An empty file writes
						// nothing.
						read = new String(buffer);

						input.close();

						read = "echo " + read.trim() + " > /sys/module/lowmemorykiller/parameters/minfree";

						Shell.ShellExecutor.runCommand(read);
					}

				} catch (Exception e) {
				}
			}

			// Reads memory bus status
			try {
				FileInputStream input = activity.openFileInput(Bus.bootFileName);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			if (read.equals("1")) {
				try {
					// Sets permissions for later write action
					Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus && echo '0' > /sys/module/bandwidth/parameters/use_dynamic_emc");

					FileInputStream input = activity.openFileInput(Bus.infoFileName);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);

						input.close();

						read = "echo " + read.trim() + " > /sys/kernel/debug/clock/emc/rate";

						Shell.ShellExecutor.runCommand(read);
					}
				} catch (Exception e) {
				}

			}

			// Reads GPU OC status
			try {
				// An interrupted sleep skips reading the GPU flag, so read keeps its previous
				// value.
				Thread.sleep(500);

				FileInputStream input = activity.openFileInput(GpuOc.bootFileName);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {

			}

			if (read.equals("1")) {
				// Runs before the try, so a failure here escapes to the outer catch and skips
				// everything after it.
				Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");

				try {
					FileInputStream input = activity.openFileInput(GpuOc.gpu3dRateFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}
					input.close();

					// Takes the first three characters of the trimmed rate: "484000000" writes
					// "484". Text shorter than three characters throws and skips the rest of the
					// 3D writes.
					Shell.ShellExecutor.runCommand("echo '" + read.trim().substring(0, 3) + "' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					// The six copies give "484 484 484 484 484 484" for the example above.
					Shell.ShellExecutor.runCommand("echo '" + read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + "' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					Thread.sleep(4000);
					// After a four-second pause, the full trimmed rate goes to pll_c, 3d and 3d2.
					read = "chmod 664 /sys/kernel/debug/clock/pll_c/rate && echo '" + read.trim() + "' > /sys/kernel/debug/clock/pll_c/rate && echo '" + read.trim()
							+ "' > /sys/kernel/debug/clock/3d/rate && echo '" + read.trim() + "' > /sys/kernel/debug/clock/3d2/rate";
					Shell.ShellExecutor.runCommand(read);
				} catch (Exception e) {
				}

				// Load up 2D stored value if exists
				try {
					// Its own try, so the 2D rate is still written when the 3D block failed.
					FileInputStream input = activity.openFileInput(GpuOc.gpu2dRateFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}

					input.close();

					read = "echo '" + read.trim() + "' > /sys/kernel/debug/clock/2d/rate";

					Shell.ShellExecutor.runCommand(read);

				} catch (Exception e) {
				}
			}

			// Reads extras tweaks status
			try {
				FileInputStream input = activity.openFileInput(Extras.bootExtrasFile);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			if (read.equals("1")) {
				// One try covers four settings in order; a missing fast charge file, for example,
				// also skips sweep2wake and PWM.
				try {
					// Smart dimmer write
					FileInputStream input = activity.openFileInput(Extras.smartDimmerFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}
					input.close();

					read = "echo " + read.trim() + " > /sys/devices/tegradc.0/smartdimmer/enable";
					Shell.ShellExecutor.runCommand(read);

					// Fast Charge write
					FileInputStream fastChargeInput = activity.openFileInput(Extras.fastChargeFile);
					byte[] fastChargeBuffer = new byte[fastChargeInput.available()];

					while (fastChargeInput.read(fastChargeBuffer) > 0) {
						read = new String(fastChargeBuffer);
					}
					fastChargeInput.close();

					// Kept because read is replaced by the first command text on the next line,
					// and the second fast charge path needs the bare value.
					String fastChargeStripped = read.trim();

					read = "echo " + read.trim() + " > /sys/devices/platform/htc_battery/fast_charge";
					Shell.ShellExecutor.runCommand(read);

					read = "echo " + fastChargeStripped + " > /sys/kernel/fast_charge/force_fast_charge";
					Shell.ShellExecutor.runCommand(read);

					// Sweep2Wake write
					FileInputStream sweepInput = activity.openFileInput(Extras.sweep2WakeFile);
					byte[] sweepBuffer = new byte[sweepInput.available()];

					while (sweepInput.read(sweepBuffer) > 0) {
						read = new String(sweepBuffer);
					}
					sweepInput.close();

					read = "echo " + read.trim() + " > /sys/android_touch/sweep2wake";
					Shell.ShellExecutor.runCommand(read);

					// PWM write
					FileInputStream pwmRateInput = activity.openFileInput(Extras.pwmRateFile);
					byte[] pwmRateBuffer = new byte[pwmRateInput.available()];

					while (pwmRateInput.read(pwmRateBuffer) > 0) {
						read = new String(pwmRateBuffer);
					}
					pwmRateInput.close();

					File rateFile = new File("/sys/kernel/debug/clock/pwm/rate");
					// On an existing node createNewFile returns false and the write goes ahead.
					rateFile.createNewFile();
					// Written directly rather than through the shell, so it depends on the chmod
					// 666 done during setup.
					FileOutputStream rateOut = new FileOutputStream(rateFile);
					OutputStreamWriter rateWriter = new OutputStreamWriter(rateOut);

					rateWriter.append(read.trim());

					rateWriter.close();
					rateOut.close();

				} catch (Exception e) {
				}
			}

			// Reads cpu clock status
			try {
				FileInputStream input = activity.openFileInput(CpuClock.bootClockFile);

				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();
			} catch (Exception e) {
			}

			if (read.equals("1")) {
				try {
					// Bounds max cpu clock
					FileInputStream input = activity.openFileInput(CpuClock.maxFreqFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}
					input.close();

					// Permissions for the cpufreq files
					String lfs = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor chown 0.0 /sys/module/cpu_tegra/parameters/cpu_user_cap";
					Shell.ShellExecutor.runCommand(lfs);

					lfs = "chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
					Shell.ShellExecutor.runCommand(lfs);

					// Ownership and mode changes come first, with a 500 ms pause before the max
					// clock write.
					Thread.sleep(500);

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq";
					Shell.ShellExecutor.runCommand(read);

					Thread.sleep(500);
					// Writes the max clock a second time
					Shell.ShellExecutor.runCommand(read);
					
					// Bounds min cpu clock
					FileInputStream minFreqInput = activity.openFileInput(CpuClock.minFreqFile);
					byte[] minFreqBuffer = new byte[minFreqInput.available()];

					while (minFreqInput.read(minFreqBuffer) > 0) {
						read = new String(minFreqBuffer);
					}
					minFreqInput.close();

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq";
					Shell.ShellExecutor.runCommand(read);
					
					// Sets cpu_user_cap
					FileInputStream userCapInput = activity.openFileInput(CpuClock.cpuUserCapFile);
					byte[] userCapBuffer = new byte[userCapInput.available()];

					while (userCapInput.read(userCapBuffer) > 0) {
						read = new String(userCapBuffer);
					}
					userCapInput.close();

					read = "echo " + read.trim() + " > /sys/module/cpu_tegra/parameters/cpu_user_cap";
					Shell.ShellExecutor.runCommand(read);

					// Sets the governor
					FileInputStream governorInput = activity.openFileInput(CpuClock.governorFile);
					byte[] governorBuffer = new byte[governorInput.available()];

					while (governorInput.read(governorBuffer) > 0) {
						read = new String(governorBuffer);
					}
					governorInput.close();

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
					Shell.ShellExecutor.runCommand(read);

				} catch (Exception e) {
				}
			}

			// Reads core count status
			try {
				FileInputStream input = activity.openFileInput(CoreCount.bootCoreFile);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			if (read.equals("1")) {

				// Runs outside any inner try, so a failure here skips the rest of this method
				// through the outer catch.
				String coreCommand = "chown 0.0 /sys/devices/system/cpu/cpu1/online&&chown 0.0 /sys/devices/system/cpu/cpu2/online&&chown 0.0 /sys/devices/system/cpu/cpu3/online&&chown 0.0 /sys/devices/system/cpu/cpu_on&&echo 0 > /sys/devices/system/cpu/cpuquiet/tegra_cpuquiet/enable&&echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled";
				String[] coreCommands = coreCommand.split("&&");
				Shell.ShellExecutor.runCommands(coreCommands);

				// Saved max cpu count, stays a placeholder if it can't be read
				String maxCpus = "pnp also known as plugnplay";

				try {
					FileInputStream input = activity.openFileInput(CoreCount.coreCountFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}
					input.close();

					// Stored untrimmed; the comparisons below trim it.
					maxCpus = read;

					coreCommand = "echo " + read.trim() + " > /sys/kernel/tegra_mpdecision/conf/max_cpus";

					try {
						Shell.ShellExecutor.runCommand(coreCommand);

						// The same count goes to the tegra_hotplug max with auto_hotplug on.
						coreCommand = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/max_cpus&&echo " + read.trim() + " > /sys/kernel/debug/tegra_hotplug/max_cpus";
						coreCommands = coreCommand.split("&&");
						Shell.ShellExecutor.runCommands(coreCommands);

						FileInputStream minCpusInput = activity.openFileInput(CoreCount.minCoresFile);
						byte[] minCpusBuffer = new byte[minCpusInput.available()];

						while (minCpusInput.read(minCpusBuffer) > 0) {
							// coreCommand now holds the contents of the min-enabled flag file, and
							// contains("1") is the test.
							coreCommand = new String(minCpusBuffer);
						}
						minCpusInput.close();

						// An empty min file leaves coreCommand holding the hotplug command above,
						// which contains "1", so the min writes still run.
						if (coreCommand.contains("1")) {

							coreCommand = "echo " + read.trim() + " > /sys/kernel/tegra_mpdecision/conf/min_cpus";
							Shell.ShellExecutor.runCommand(coreCommand);

							// Example: count "2" with the min flag set gives max_cpus 2, min_cpus
							// 2 and auto_hotplug 0.
							coreCommand = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo " + read.trim() + " > /sys/kernel/debug/tegra_hotplug/min_cpus";
							coreCommands = coreCommand.split("&&");
							Shell.ShellExecutor.runCommands(coreCommands);
						}
					} catch (Exception e) {
					}

					// read now holds command text, so the tegra guard check below fails unless its
					// own flag file is read.
					read = coreCommand;
				} catch (Exception e) {
				}

				// Brings the requested number of cores online
				try {
					// Count N keeps cpu1 to cpu(N-1) online and the rest off: "3" turns cpu1 and
					// cpu2 on and cpu3 off. Any other value, such as "5", changes nothing.
					if (maxCpus.trim().equals("1")) {
						read = "echo 0 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						coreCommands = read.split("&&");
						Shell.ShellExecutor.runCommands(coreCommands);
					}
					if (maxCpus.trim().equals("2")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						coreCommands = read.split("&&");
						Shell.ShellExecutor.runCommands(coreCommands);
					}
					if (maxCpus.trim().equals("3")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						coreCommands = read.split("&&");
						Shell.ShellExecutor.runCommands(coreCommands);
					}
					if (maxCpus.trim().equals("4")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
						coreCommands = read.split("&&");
						Shell.ShellExecutor.runCommands(coreCommands);
					}

				} catch (Exception e) {
				}
			}

			// Reads tegra guard status
			try {
				FileInputStream input = activity.openFileInput(TegraGuard.bootFileName);
				byte[] buffer = new byte[input.available()];

				while (input.read(buffer) > 0) {
					read = new String(buffer);
				}
				input.close();

			} catch (Exception e) {
			}

			if (read.equals("1")) {
				try {

					// Throttle temperature
					FileInputStream input = activity.openFileInput(TegraGuard.throttleTempFile);
					byte[] buffer = new byte[input.available()];

					while (input.read(buffer) > 0) {
						read = new String(buffer);
					}
					input.close();

					// The throttle value goes to four nodes, each its own command, so a missing
					// node does not block the others.
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/temp_throttle");

					// 2nd tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/throttle_temp_tj");

					// 3rd tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone0/trip_point_0_temp");

					// 4th tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone4/trip_point_0_temp");

					// Shutdown temperature
					FileInputStream shutdownInput = activity.openFileInput(TegraGuard.shutdownTempFile);
					byte[] shutdownBuffer = new byte[shutdownInput.available()];

					while (shutdownInput.read(shutdownBuffer) > 0) {
						read = new String(shutdownBuffer);
					}

					shutdownInput.close();

					// The shutdown value goes to four nodes the same way.
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/temp_shutdown");

					// 2nd part
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/shutdown_temp_tj");

					// 3rd part
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone0/trip_point_1_temp");

					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone4/trip_point_1_temp");

					// Skin throttle temperature
					FileInputStream skinInput = activity.openFileInput(TegraGuard.skinTempFile);
					byte[] skinBuffer = new byte[skinInput.available()];

					while (skinInput.read(skinBuffer) > 0) {
						read = new String(skinBuffer);
					}

					skinInput.close();

					// The skin value is written only if that debugfs node exists, after chmod 644.
					if (new File("/sys/kernel/debug/tegra_thermal/temp_throttle_skin").exists()) {
						String test99 = "chmod 644 /sys/kernel/debug/tegra_thermal/temp_throttle_skin && echo '" + read.trim() + "' > /sys/kernel/debug/tegra_thermal/temp_throttle_skin";
						String[] xax0r = test99.split("&&");
						Shell.ShellExecutor.runCommands(xax0r);
					}

				} catch (Exception e) {
				}
			}

			// Reached only when no exception escapes the sections above.
			activity.stopSelf();
		} catch (Exception e) {
		}
	}
}
