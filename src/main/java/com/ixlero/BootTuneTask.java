package com.ixlero;

import android.content.Context;
import android.content.Intent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Applies the saved tweaks once at boot, section by section, then stops the owning BootService.
 * Each section is gated by a flag file in app storage that must hold exactly "1". A failure inside
 * a section is swallowed, and the next section still runs.
 */
class BootTuneTask implements Runnable {
	final BootService activity;

	BootTuneTask(BootService i) {
		activity = i;
	}

	public void run() {
		try {
			// Saves the last boot's max cpu temp and clears the booted flag
			try {
				// If this or any call below throws, the temp file
				// reset is skipped as well, since it shares this try.
				Logger.prefs = activity.getSharedPreferences(Logger.prefsName, android.content.Context.MODE_PRIVATE);
				Logger.prefsEditor = Logger.prefs.edit();
				Logger.prefsEditor.putString("LastBootMaxCpuTempSaved", Logger.prefs.getString("LastBootMaxCpuTemp", "N/A"));
				Logger.prefsEditor.putString("HasBooted", "0");
				Logger.prefsEditor.commit();

				// Resets the last boot temp file
				try {
					// MODE_PRIVATE replaces the file's previous contents.
					activity.tempOutput = activity.openFileOutput(Logger.lastBootTempFile, Context.MODE_PRIVATE);
					activity.tempOutput.write("N/A".getBytes());
					activity.tempOutput.close();
				} catch (Exception mini) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Used to store file contents
			String fileContent = "Monster";

			// Reads whether the daemons should be stopped at boot
			try {
				FileInputStream fis = activity.openFileInput(Extras.stopDaemonsFile);

				byte[] bfileContent = new byte[fis.available()];

				while (fis.read(bfileContent) > 0) {
					fileContent = new String(bfileContent);
				}
				fis.close();

			} catch (Exception ignorage) {
			}

			try {
				// This is an exact match, so a trailing newline or space in the file turns this
				// block off.
				if (fileContent.equals("1")) {

					String write = new StringBuilder(String.valueOf("killer performer".substring(0, 4))).append("all system ompatible".substring(0, 3)).toString(); // "killall"

					// Resets file permissions for /system
					Shell.ShellExecutor.runCommand("mount -o remount,rw /system");

					Shell.ShellExecutor.runCommand("chmod 755 /system");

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

					// Split on "&&" so each command is handed over on its own.
					String[] lastPass = command.split("&&");

					Shell.ShellExecutor.runCommands(lastPass);

					Thread.sleep(1000);

					String[] nextPass = command2.split("&&");

					Shell.ShellExecutor.runCommands(nextPass);
				}

			} catch (Exception letmedothis) {
			}

			// debugfs has to be mounted before the clock and tegra_thermal paths below can exist.
			Shell.ShellExecutor.runCommand("mount -t debugfs debugfs /sys/kernel/debug");

			Thread.sleep(2500);

			// The chmod 666 on pwm/rate lets the extras section write that file directly from the
			// app process.
			String clockDebug = "chmod 666 /sys/kernel/debug/clock/pwm/rate&&chown 0.0 /sys/kernel/debug/tegra_thermal/temp_throttle_skin&&chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			String[] clockRunner = clockDebug.split("&&");
			Shell.ShellExecutor.runCommands(clockRunner);

			String clockK = "chown 0.0 /sys/kernel/debug/tegra_thermal/temp_throttle_skin&& chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
			String[] clockCk = clockK.split("&&");
			Shell.ShellExecutor.runCommands(clockCk);

			String mapFile = "killer performer";

			try {
				// Only a root flag of "1" lets the tweak sections run.
				FileInputStream twisted = activity.openFileInput(MainActivity.rootEnabledFile);
				byte[] created = new byte[twisted.available()];

				while (twisted.read(created) > 0) {
					mapFile = new String(created);
				}

				twisted.close();
			} catch (Exception e) {
				// The run continues after this call, but mapFile keeps its placeholder, so the
				// check below ends it.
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
					FileInputStream test = activity.openFileInput(LoggerAct.bootLoggerFileName);
					byte[] bytes = new byte[test.available()];

					while (test.read(bytes) > 0) {
						fileContent = new String(bytes);
					}

					test.close();

					// This check is looser than the others: it trims and accepts any content
					// containing "1".
					if (fileContent.trim().contains("1")) {
						// Local intent reference
						Intent intent = new Intent("com.ixlero.LOGGER").setPackage(activity.getPackageName());
						activity.startService(intent);
					}
				} catch (Exception huh) {
				}
			}

			// Wait 15 seconds before applying the saved tweaks
			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		} catch (Exception doh2) {
			// An exception anywhere above ends the run here without calling stopSelf.
			return;
		}

		// Holds file contents and built commands
		String read = "thunderflowdaemon";

		try {
			// Reads SD boost status
			try {
				FileInputStream reactAndGlew = activity.openFileInput(SdBoost.bootFileName);

				byte[] Cause = new byte[reactAndGlew.available()];

				while (reactAndGlew.read(Cause) > 0) {
					read = new String(Cause);
				}

				reactAndGlew.close();
			} catch (Exception noo) {
			}

			if (read.equals("1")) {
				try {
					FileInputStream sn6 = activity.openFileInput(SdBoost.infoFileName);

					byte[] true32 = new byte[sn6.available()];

					while (sn6.read(true32) > 0) {
						read = new String(true32);
					}

					sn6.close();

					// There is no trim here, so the file must hold bare digits. Otherwise the
					// parse throws and the scheduler write below is skipped too.
					int finalTrue32 = Integer.valueOf(read);

					// Accepts 129 to 999999999. For example, "2048" is written to every read-ahead
					// path, and "128" is written to none.
					if (finalTrue32 <= 999999999 && finalTrue32 > 128) {

						String writeU = "";

						for (int MrUSB = 0; MrUSB < SdBoost.readAheadPaths.length; MrUSB++) {
							// Writes the requested value to each sdcard path
							writeU = "echo " + read + " > " + SdBoost.readAheadPaths[MrUSB] + "\n" + writeU;
						}

						String[] writeUSingle = writeU.split("\n");

						Shell.ShellExecutor.runCommands(writeUSingle);
					}

					// The scheduler is read and set even when the read-ahead value was out of
					// range.
					FileInputStream griph = activity.openFileInput(SdBoost.infoFileName1);
					byte[] Ltouchnugloll = new byte[griph.available()];

					while (griph.read(Ltouchnugloll) > 0) {
						read = new String(Ltouchnugloll);
					}

					griph.close();

					// Sets the io scheduler
					read = "echo " + read.trim() + " > /sys/block/mmcblk0/queue/scheduler";

					Shell.ShellExecutor.runCommand(read);

				} catch (Exception noo) {
				}
			}

			// Reads Low Mem Killer status
			try {
				FileInputStream rays = activity.openFileInput(Oom.bootFileName);
				byte[] NopeNope = new byte[rays.available()];

				while (rays.read(NopeNope) > 0) {
					read = new String(NopeNope);
				}
				rays.close();

			} catch (Exception NahDude) {
			}

			if (read.equals("1")) {
				try {
					FileInputStream barsp = activity.openFileInput(Oom.minFreeFile);
					byte[] knightBeatsMetal = new byte[barsp.available()];

					while (barsp.read(knightBeatsMetal) > 0) {
						read = new String(knightBeatsMetal);

						barsp.close();

						read = "echo " + read.trim() + " > /sys/module/lowmemorykiller/parameters/minfree";

						Shell.ShellExecutor.runCommand(read);
					}

				} catch (Exception heyNow) {
				}
			}

			// Reads memory bus status
			try {
				FileInputStream opML = activity.openFileInput(Bus.bootFileName);
				byte[] jenks = new byte[opML.available()];

				while (opML.read(jenks) > 0) {
					read = new String(jenks);
				}
				opML.close();

			} catch (Exception nvm) {
			}

			if (read.equals("1")) {
				try {
					// Sets permissions for later write action
					Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus && echo '0' > /sys/module/bandwidth/parameters/use_dynamic_emc");

					FileInputStream TFR = activity.openFileInput(Bus.infoFileName);
					byte[] Stuffs = new byte[TFR.available()];

					while (TFR.read(Stuffs) > 0) {
						read = new String(Stuffs);

						TFR.close();

						read = "echo " + read.trim() + " > /sys/kernel/debug/clock/emc/rate";

						Shell.ShellExecutor.runCommand(read);
					}
				} catch (Exception w00t) {
				}

			}

			// Reads GPU OC status
			try {
				Thread.sleep(500);

				FileInputStream grehen = activity.openFileInput(GpuOc.bootFileName);
				byte[] rapmastaz = new byte[grehen.available()];

				while (grehen.read(rapmastaz) > 0) {
					read = new String(rapmastaz);
				}
				grehen.close();

			} catch (Exception isupposToHavegoten4) {

			}

			if (read.equals("1")) {
				Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");

				try {
					FileInputStream doHa = activity.openFileInput(GpuOc.gpu3dRateFile);
					byte[] linezo = new byte[doHa.available()];

					while (doHa.read(linezo) > 0) {
						read = new String(linezo);
					}
					doHa.close();

					// The value needs at least three characters, or substring throws and the rest
					// of the GPU writes in this try are skipped. For "520000000" it writes "520",
					// and gpu_overclock gets "520" six times, separated by spaces.
					Shell.ShellExecutor.runCommand("echo '" + read.trim().substring(0, 3) + "' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor.runCommand("echo '" + read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + " " +
							read.trim().substring(0, 3) + "' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					Thread.sleep(4000);
					// The full value goes to pll_c, 3d and 3d2, four seconds after the gpu_oc
					// writes.
					read = "chmod 664 /sys/kernel/debug/clock/pll_c/rate && echo '" + read.trim() + "' > /sys/kernel/debug/clock/pll_c/rate && echo '" + read.trim()
							+ "' > /sys/kernel/debug/clock/3d/rate && echo '" + read.trim() + "' > /sys/kernel/debug/clock/3d2/rate";
					Shell.ShellExecutor.runCommand(read);
				} catch (Exception Thexpectacionagitatesme) {
				}

				// Load up 2D stored value if exists
				try {
					// This runs even if the block above failed, as long as the GPU flag was "1".
					FileInputStream eveN = activity.openFileInput(GpuOc.gpu2dRateFile);
					byte[] myfm = new byte[eveN.available()];

					while (eveN.read(myfm) > 0) {
						read = new String(myfm);
					}

					eveN.close();

					read = "echo '" + read.trim() + "' > /sys/kernel/debug/clock/2d/rate";

					Shell.ShellExecutor.runCommand(read);

				} catch (Exception Greezm) {
				}
			}

			// Reads extras tweaks status
			try {
				FileInputStream exec = activity.openFileInput(Extras.bootExtrasFile);
				byte[] wcYa = new byte[exec.available()];

				while (exec.read(wcYa) > 0) {
					read = new String(wcYa);
				}
				exec.close();

			} catch (Exception wtf) {
			}

			if (read.equals("1")) {
				try {
					// Smart dimmer write
					FileInputStream hhd = activity.openFileInput(Extras.smartDimmerFile);
					byte[] gdg = new byte[hhd.available()];

					while (hhd.read(gdg) > 0) {
						read = new String(gdg);
					}
					hhd.close();

					read = "echo " + read.trim() + " > /sys/devices/tegradc.0/smartdimmer/enable";
					Shell.ShellExecutor.runCommand(read);

					// Fast Charge write
					FileInputStream hfms = activity.openFileInput(Extras.fastChargeFile);
					byte[] mathg = new byte[hfms.available()];

					while (hfms.read(mathg) > 0) {
						read = new String(mathg);
					}
					hfms.close();

					// Kept because read is overwritten on the next line; the same value goes to
					// both fast-charge paths.
					String fastChargeStripped = read.trim();

					read = "echo " + read.trim() + " > /sys/devices/platform/htc_battery/fast_charge";
					Shell.ShellExecutor.runCommand(read);

					read = "echo " + fastChargeStripped + " > /sys/kernel/fast_charge/force_fast_charge";
					Shell.ShellExecutor.runCommand(read);

					// Sweep2Wake write
					FileInputStream s2w = activity.openFileInput(Extras.sweep2WakeFile);
					byte[] sweep = new byte[s2w.available()];

					while (s2w.read(sweep) > 0) {
						read = new String(sweep);
					}
					s2w.close();

					read = "echo " + read.trim() + " > /sys/android_touch/sweep2wake";
					Shell.ShellExecutor.runCommand(read);

					// PWM write
					FileInputStream pwmrae = activity.openFileInput(Extras.pwmRateFile);
					byte[] mefriend = new byte[pwmrae.available()];

					while (pwmrae.read(mefriend) > 0) {
						read = new String(mefriend);
					}
					pwmrae.close();

					File sk = new File("/sys/kernel/debug/clock/pwm/rate");
					sk.createNewFile();
					FileOutputStream hno = new FileOutputStream(sk);
					OutputStreamWriter yda = new OutputStreamWriter(hno);

					// Written by the app process, not the root shell, so it relies on the chmod
					// 666 applied to this file at the start of the run.
					yda.append(read.trim());

					yda.close();
					hno.close();

				} catch (Exception w00t) {
				}
			}

			// Reads cpu clock status
			try {
				FileInputStream Grehnme = activity.openFileInput(CpuClock.cpuClockEnabledFile);

				byte[] booboobyu = new byte[Grehnme.available()];

				while (Grehnme.read(booboobyu) > 0) {
					read = new String(booboobyu);
				}
				Grehnme.close();
			} catch (Exception nu) {
			}

			if (read.equals("1")) {
				try {
					// Bounds max cpu clock
					FileInputStream sabbathxz = activity.openFileInput(CpuClock.scalingMaxFile);
					byte[] sabbath = new byte[sabbathxz.available()];

					while (sabbathxz.read(sabbath) > 0) {
						read = new String(sabbath);
					}
					sabbathxz.close();

					// Permissions for the cpufreq files
					String lfs = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor chown 0.0 /sys/module/cpu_tegra/parameters/cpu_user_cap";
					Shell.ShellExecutor.runCommand(lfs);

					lfs = "chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && chmod 664 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
					Shell.ShellExecutor.runCommand(lfs);

					Thread.sleep(500);

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq";
					Shell.ShellExecutor.runCommand(read);

					Thread.sleep(500);
					// Writes the max clock a second time
					Shell.ShellExecutor.runCommand(read);
					
					// Bounds min cpu clock
					FileInputStream SuckMyMnPl = activity.openFileInput(CpuClock.scalingMinFile);
					byte[] SMMP = new byte[SuckMyMnPl.available()];

					while (SuckMyMnPl.read(SMMP) > 0) {
						read = new String(SMMP);
					}
					SuckMyMnPl.close();

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq";
					Shell.ShellExecutor.runCommand(read);
					
					// Sets cpu_user_cap
					FileInputStream arZn0n3 = activity.openFileInput(CpuClock.cpuUserCapFile);
					byte[] Kvsrc = new byte[arZn0n3.available()];

					while (arZn0n3.read(Kvsrc) > 0) {
						read = new String(Kvsrc);
					}
					arZn0n3.close();

					read = "echo " + read.trim() + " > /sys/module/cpu_tegra/parameters/cpu_user_cap";
					Shell.ShellExecutor.runCommand(read);

					// Sets the governor
					FileInputStream KVSRC = activity.openFileInput(CpuClock.scalingGovernorFile);
					byte[] govzOr = new byte[KVSRC.available()];

					while (KVSRC.read(govzOr) > 0) {
						read = new String(govzOr);
					}
					KVSRC.close();

					read = "echo " + read.trim() + " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
					Shell.ShellExecutor.runCommand(read);

				} catch (Exception kills) {
				}
			}

			// Reads core count status
			try {
				FileInputStream steal = activity.openFileInput(CoreCount.coreCountEnabledFile);
				byte[] death = new byte[steal.available()];

				while (steal.read(death) > 0) {
					read = new String(death);
				}
				steal.close();

			} catch (Exception lolwut) {
			}

			if (read.equals("1")) {

				// Takes ownership of the cpu online files, turns off tegra_cpuquiet and turns on
				// tegra_mpdecision before any core counts are written.
				String woc = "chown 0.0 /sys/devices/system/cpu/cpu1/online&&chown 0.0 /sys/devices/system/cpu/cpu2/online&&chown 0.0 /sys/devices/system/cpu/cpu3/online&&chown 0.0 /sys/devices/system/cpu/cpu_on&&echo 0 > /sys/devices/system/cpu/cpuquiet/tegra_cpuquiet/enable&&echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled";
				String[] lkj = woc.split("&&");
				Shell.ShellExecutor.runCommands(lkj);

				// Saved max cpu count, stays a placeholder if it can't be read
				String maxCpus = "pnp also known as plugnplay";

				try {
					FileInputStream ok = activity.openFileInput(CoreCount.maxCpusFile);
					byte[] mn = new byte[ok.available()];

					while (ok.read(mn) > 0) {
						read = new String(mn);
					}
					ok.close();

					// Set before the shell writes, so the online section below still uses it if
					// those writes fail.
					maxCpus = read;

					woc = "echo " + read.trim() + " > /sys/kernel/tegra_mpdecision/conf/max_cpus";

					try {
						Shell.ShellExecutor.runCommand(woc);

						woc = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/max_cpus&&echo " + read.trim() + " > /sys/kernel/debug/tegra_hotplug/max_cpus";
						lkj = woc.split("&&");
						Shell.ShellExecutor.runCommands(lkj);

						FileInputStream writerr = activity.openFileInput(CoreCount.minCpusEnabledFile);
						byte[] shouldnot = new byte[writerr.available()];

						while (writerr.read(shouldnot) > 0) {
							// woc now holds the contents of the min-enabled flag file, and
							// contains("1") is the test.
							woc = new String(shouldnot);
						}
						writerr.close();

						if (woc.contains("1")) {

							// The max value is also written as min_cpus, so "2" sets both limits
							// to 2; auto_hotplug is then set to 0.
							woc = "echo " + read.trim() + " > /sys/kernel/tegra_mpdecision/conf/min_cpus";
							Shell.ShellExecutor.runCommand(woc);

							woc = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&chmod 664 /sys/kernel/debug/tegra_hotplug/min_cpus&&echo " + read.trim() + " > /sys/kernel/debug/tegra_hotplug/min_cpus";
							lkj = woc.split("&&");
							Shell.ShellExecutor.runCommands(lkj);
						}
					} catch (Exception kill) {
					}

					read = woc;
				} catch (Exception noMax) {
				}

				// Brings the requested number of cores online
				try {
					// Only "1" to "4" change anything, and cpu0 is never taken offline. For
					// example, "2" leaves cpu1 online with cpu2 and cpu3 off.
					if (maxCpus.trim().equals("1")) {
						read = "echo 0 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						lkj = read.split("&&");
						Shell.ShellExecutor.runCommands(lkj);
					}
					if (maxCpus.trim().equals("2")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 0 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						lkj = read.split("&&");
						Shell.ShellExecutor.runCommands(lkj);
					}
					if (maxCpus.trim().equals("3")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 0 > /sys/devices/system/cpu/cpu3/online";
						lkj = read.split("&&");
						Shell.ShellExecutor.runCommands(lkj);
					}
					if (maxCpus.trim().equals("4")) {
						read = "echo 1 > /sys/devices/system/cpu/cpu1/online&&echo 1 > /sys/devices/system/cpu/cpu2/online&&echo 1 > /sys/devices/system/cpu/cpu3/online";
						lkj = read.split("&&");
						Shell.ShellExecutor.runCommands(lkj);
					}

				} catch (Exception pwn) {
				}
			}

			// Reads tegra guard status
			try {
				FileInputStream podecka = activity.openFileInput(TegraGuard.bootFileName);
				byte[] terek = new byte[podecka.available()];

				while (podecka.read(terek) > 0) {
					read = new String(terek);
				}
				podecka.close();

			} catch (Exception Nobuts) {
			}

			if (read.equals("1")) {
				try {

					// Throttle temperature
					FileInputStream throttleStream = activity.openFileInput(TegraGuard.throttleTempFile);
					byte[] throttleBytes = new byte[throttleStream.available()];

					while (throttleStream.read(throttleBytes) > 0) {
						read = new String(throttleBytes);
					}
					throttleStream.close();

					// The same throttle value is echoed to four paths that cover different kernel
					// layouts.
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/temp_throttle");

					// 2nd tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/throttle_temp_tj");

					// 3rd tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone0/trip_point_0_temp");

					// 4th tegra_throttle path
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone4/trip_point_0_temp");

					// Shutdown temperature
					FileInputStream greh = activity.openFileInput(TegraGuard.shutdownTempFile);
					byte[] yuyu = new byte[greh.available()];

					while (greh.read(yuyu) > 0) {
						read = new String(yuyu);
					}

					greh.close();

					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/temp_shutdown");

					// 2nd part
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/kernel/debug/tegra_thermal/shutdown_temp_tj");

					// 3rd part
					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone0/trip_point_1_temp");

					Shell.ShellExecutor.runCommand("echo " + read.trim() + " > /sys/class/thermal/thermal_zone4/trip_point_1_temp");

					// Skin throttle temperature
					FileInputStream nugh = activity.openFileInput(TegraGuard.skinTempFile);
					byte[] knot = new byte[nugh.available()];

					while (nugh.read(knot) > 0) {
						read = new String(knot);
					}

					nugh.close();

					// The skin path is written only when it exists.
					if (new File("/sys/kernel/debug/tegra_thermal/temp_throttle_skin").exists()) {
						String test99 = "chmod 644 /sys/kernel/debug/tegra_thermal/temp_throttle_skin && echo '" + read.trim() + "' > /sys/kernel/debug/tegra_thermal/temp_throttle_skin";
						String[] xax0r = test99.split("&&");
						Shell.ShellExecutor.runCommands(xax0r);
					}

				} catch (Exception K) {
				}
			}

			// Reached only if no exception escaped the sections above.
			activity.stopSelf();
		} catch (Exception dd) {
		}
	}
}
