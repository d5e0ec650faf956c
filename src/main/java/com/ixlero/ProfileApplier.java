/*
 * Reads a saved profile from the app's private file of the same name, splits it into
 * space-separated tokens and applies each token to kernel sysfs and debugfs nodes through
 * Shell.ShellExecutor. Token positions are fixed: 0 is the core count or LP, 1 the max CPU
 * frequency, 2 the min frequency, 3 the 2D clock mode, 4 the GPU clock, 5 the memory clock, 6 the
 * governor and 7 the hotplug-off flag. Tokens 0 to 6 that contain NO_Change are skipped. Steps run
 * in the order 1, 2, 0, 7, 4, 3, 5, 6, each in its own try, so an exception such as a missing
 * token ends only that step. Working strings live in static Popup fields, and chosen values are
 * saved to private files named by CpuClock and CoreCount.
 */
package com.ixlero;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;

class ProfileApplier implements Runnable {
	private final Context context;
	private final String profileName;

	ProfileApplier(String name, Context context) {
		profileName = name;
		this.context = context;
	}

	/**
	 * Wraps the value in single quotes and turns each quote inside it into '\'' so the shell reads
	 * it as one literal word; for example, it's becomes 'it'\''s'.
	 */
	private static String shellQuote(String value) {
		return "'" + value.replace("'", "'\\''") + "'";
	}

	@Override
	public void run() {
		// The profile name is also the name of the private file read below.
		ProfileEditor.elementKey = profileName;

		try {
			Popup.profileInput = context.openFileInput(ProfileEditor.elementKey);
			// The buffer is sized from available(), and each read pass rebuilds profileContent
			// from the whole buffer.
			byte[] buffer = new byte[Popup.profileInput.available()];

			while (Popup.profileInput.read(buffer) > 0)
				Popup.profileContent = new String(buffer);

			Popup.profileInput.close();
		} catch (Exception e) {
			// The toast is posted to the main handler, and nothing is applied, so an earlier
			// profile's values are not applied in this one's place.
			MainActivity.handler.post(new ProfileNotFoundToast(this, context));
			return;
		}

		// profileText is replaced only when the file gave non-empty content, and trimming drops
		// trailing newlines before the split.
		if (Popup.profileContent.length() != 0 && !Popup.profileContent.isEmpty() && Popup.profileContent != null)
			Popup.profileText = Popup.profileContent.trim();

		// Tokens are positional and split on single spaces, so two spaces in a row give an empty
		// token that takes up a position. A profile with fewer than eight tokens makes the later
		// steps hit an index error, which each step's own catch absorbs.
		Popup.profileTokens = Popup.profileText.split(" ");

		try {
			// Token 1 sets the CPU ceiling in two places, scaling_max_freq and the Tegra
			// cpu_user_cap, and is then saved to CpuClock.maxFreqFile.
			if (!Popup.profileTokens[1].contains("NO_Change")) {
				Popup.savedProfile = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && "
						+ "chown 0.0 "
						+ "/sys"
						+ "/module/cpu_tegra/parameters/cpu_user_cap";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);
				Thread.sleep(500);

				Popup.savedProfile = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq && echo "
						+ shellQuote(Popup.profileTokens[1].trim())
						+ " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_max_freq";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);

				// cpu_user_cap is opened to 644 only for the write and is set back to 444 in the
				// same command.
				Popup.savedProfile = "chmod 644 "
						+ "/sys"
						+ "/module/cpu_tegra/parameters/cpu_user_cap"
						+ " && echo "
						+ shellQuote(Popup.profileTokens[1].trim())
						+ " > "
						+ "/sys"
						+ "/module/cpu_tegra/parameters/cpu_user_cap && " + "chmod 444 " + "/sys" + "/module/cpu_tegra/parameters/cpu_user_cap";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);

				try {
					// The saved copy is written only after the three commands have run. A write
					// failure is printed and does not stop the later steps.
					Popup.cpufileout = context.openFileOutput(CpuClock.maxFreqFile, Context.MODE_PRIVATE);
					Popup.cpufileout.write(Popup.profileTokens[1].trim().getBytes());
					Popup.cpufileout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}

		try {
			// Token 2 is the minimum CPU frequency; it is written to scaling_min_freq and saved to
			// CpuClock.minFreqFile.
			if (!Popup.profileTokens[2].contains("NO_Change")) {
				Popup.savedProfile = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);
				Thread.sleep(500);

				Popup.savedProfile = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq && echo "
						+ shellQuote(Popup.profileTokens[2].trim())
						+ " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_min_freq";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);

				try {
					Popup.cpufileout = context.openFileOutput(CpuClock.minFreqFile, Context.MODE_PRIVATE);
					Popup.cpufileout.write(Popup.profileTokens[2].trim().getBytes());
					Popup.cpufileout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {

		}

		try {
			// Token 0 holds a core count of 1 to 4 or a value containing LP. Any other value still
			// runs the common commands below but switches no core.
			if (!Popup.profileTokens[0].contains("NO_Change")) {
				// The chained string is split on && so that each chown, and the write that turns
				// off tegra_cpuquiet, reaches runCommands as its own command.
				String[] cpu_up_0 = ("chown 0.0 "
						+ "/sys/devices/system/cpu/cpu1/online"
						+ "&&"
						+ "chown 0.0 "
						+ "/sys/devices/system/cpu/cpu2/online"
						+ "&&"
						+ "chown 0.0 "
						+ "/sys/devices/system/cpu/cpu3/online"
						+ "&&"
						+ "chown 0.0 "
						+ "/sys/devices/system/cpu/cpu_on"
						+ "&&echo 0 > /sys/devices/system/cpu/cpuquiet/tegra_cpuquiet/enable").split("&&");

				Shell.ShellExecutor.runCommands(cpu_up_0);

				// The same count goes to both the mpdecision and tegra_hotplug max_cpus limits,
				// and auto_hotplug is switched on.
				Popup.lastProfile = "echo " + shellQuote(Popup.profileTokens[0].trim()) + " > /sys/kernel/tegra_mpdecision/conf/max_cpus";
				Shell.ShellExecutor.runCommand(Popup.lastProfile);

				Popup.lastProfile = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug&&" + "chmod 664 " + "/sys/kernel/debug/tegra_hotplug/max_cpus&&echo "
						+ shellQuote(Popup.profileTokens[0].trim()) + " > " + "/sys/kernel/debug/tegra_hotplug/max_cpus";

				Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));

				// cpu0 is never written. A count of N puts cpu1 to cpu(N-1) online and the rest
				// offline, so 3 turns cpu1 and cpu2 on and cpu3 off.
				if (Popup.profileTokens[0].trim().equals("1")) {
					Popup.lastProfile = "echo 0 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
							+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
				}
				if (Popup.profileTokens[0].trim().equals("2")) {
					Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
							+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
				}
				if (Popup.profileTokens[0].trim().equals("3")) {
					Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
							+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
				}
				if (Popup.profileTokens[0].trim().equals("4")) {
					Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
							+ "&&echo 1 > /sys/devices/system/cpu/cpu3/online";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
				}
				// LP caps cpu_user_cap at 475000, re-enables auto_hotplug and mpdecision, takes
				// cpu1 to cpu3 offline and writes LP to the cluster active node.
				if (Popup.profileTokens[0].contains("LP")) {
					Popup.lastProfile = "chmod 664 " + "/sys" + "/module/cpu_tegra/parameters/cpu_user_cap && " + "echo 475000 > " + "/sys"
							+ "/module/cpu_tegra/parameters/cpu_user_cap && " + "echo '1' > /sys/module/cpu_tegra3/parameters/auto_hotplug && "
							+ "echo '1' > /sys/kernel/tegra_mpdecision/conf/enabled && " + "chmod 444 " + "/sys" + "/module/cpu_tegra/parameters/cpu_user_cap";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					Popup.lastProfile = "echo 0 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
							+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online" + "&&" + "echo 'LP' > /sys/kernel/cluster/active";

					Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					// settings
					try {
						// cpuCapFile holds "1" for LP and "0" otherwise. coreCountFile is updated only
						// for non-LP tokens.
						Popup.savedProfile = "1";
						Popup.cpufileout = context.openFileOutput(CoreCount.cpuCapFile, Context.MODE_PRIVATE);
						Popup.cpufileout.write(Popup.savedProfile.getBytes());
						Popup.cpufileout.close();
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {// settings
					try {
						Popup.savedProfile = "0";
						Popup.cpufileout = context.openFileOutput(CoreCount.cpuCapFile, Context.MODE_PRIVATE);
						Popup.cpufileout.write(Popup.savedProfile.getBytes());
						Popup.cpufileout.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// coreCountFile is read back in the token 7 step when token 0 is NO_Change, so it
				// holds the last numeric count applied.
				if (!Popup.profileTokens[0].contains("LP")) {
					Popup.savedProfile = Popup.profileTokens[0].trim();

					try {
						Popup.cpufileout = context.openFileOutput(CoreCount.coreCountFile, Context.MODE_PRIVATE);
						Popup.cpufileout.write(Popup.savedProfile.getBytes());
						Popup.cpufileout.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (Exception e) {
		}

		try {
			// If token 7 is anything other than true, auto_hotplug is turned on and 0 is recorded
			// in CoreCount.minCoresFile. If it is true, auto_hotplug is turned off, the core count
			// is fixed and 1 is recorded.
			if (!Popup.profileTokens[7].trim().contains("true")) {
				Popup.lastProfile = "echo 1 > /sys/module/cpu_tegra3/parameters/auto_hotplug";
				Shell.ShellExecutor.runCommand(Popup.lastProfile);
				// settings
				try {
					Popup.cpufileout = context.openFileOutput(CoreCount.minCoresFile, Context.MODE_PRIVATE);
					Popup.cpufileout.write("0".getBytes());
					Popup.cpufileout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {

				Popup.lastProfile = "echo 0 > /sys/module/cpu_tegra3/parameters/auto_hotplug";

				Shell.ShellExecutor.runCommand(Popup.lastProfile);
				// The token 0 step left auto_hotplug on, so the core layout is written again now
				// that it is off.
				if (!Popup.profileTokens[0].contains("NO_Change")) {

					if (Popup.profileTokens[0].trim().equals("1")) {
						Popup.lastProfile = "echo 0 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
								+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

						Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					}
					if (Popup.profileTokens[0].trim().equals("2")) {
						Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
								+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

						Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					}
					if (Popup.profileTokens[0].trim().equals("3")) {
						Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
								+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

						Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					}
					if (Popup.profileTokens[0].trim().equals("4")) {
						Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
								+ "&&echo 1 > /sys/devices/system/cpu/cpu3/online";

						Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
					}
				}

				else {

					// When token 0 gives no count, the count saved in coreCountFile is used
					// instead. It overwrites profileTokens[0], which no later step reads, and a
					// missing file skips the core change.
					try {
						FileInputStream input = context.openFileInput(CoreCount.coreCountFile);
						byte[] buffer = new byte[input.available()];

						while (input.read(buffer) > 0)
							Popup.profileContent = new String(buffer);

						input.close();
						Popup.profileTokens[0] = Popup.profileContent.trim();
						if (Popup.profileTokens[0].trim().equals("1")) {
							Popup.lastProfile = "echo 0 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
									+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

							Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
						}
						if (Popup.profileTokens[0].trim().equals("2")) {
							Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 0 > /sys/devices/system/cpu/cpu2/online"
									+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

							Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
						}
						if (Popup.profileTokens[0].trim().equals("3")) {
							Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
									+ "&&echo 0 > /sys/devices/system/cpu/cpu3/online";

							Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
						}
						if (Popup.profileTokens[0].trim().equals("4")) {
							Popup.lastProfile = "echo 1 > /sys/devices/system/cpu/cpu1/online" + "&&echo 1 > /sys/devices/system/cpu/cpu2/online"
									+ "&&echo 1 > /sys/devices/system/cpu/cpu3/online";

							Shell.ShellExecutor.runCommands(Popup.lastProfile.split("&&"));
						}
					} catch (Exception ioe) {
					}
				}
				try {
					// minCoresFile gets 1 whether or not the core layout above succeeded.
					Popup.cpufileout = context.openFileOutput(CoreCount.minCoresFile, Context.MODE_PRIVATE);
					Popup.cpufileout.write("1".getBytes());
					Popup.cpufileout.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
		}

		try {
			// Token 4 is the GPU clock: either 50_Mhz or a value whose first three characters are
			// the MHz figure.
			if (!Popup.profileTokens[4].contains("NO_Change")) {
				// The current 3d max rate must parse as an int; otherwise the whole GPU step ends
				// in the catch.
				Popup.savedProfile = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max").trim();

				Popup.counter = Integer.valueOf(Popup.savedProfile);

				if (!Popup.profileTokens[4].equals("50_Mhz")) {
					// The new rate is set only when it does not exceed the 3d max. For a token
					// starting with 416, the target is 416000000 Hz, compared against the parsed
					// max.
					if (Popup.counter >= Integer.valueOf(Popup.profileTokens[4].substring(0, 3).trim() + "000000")) {
						Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");
						// 3d and 3d2 are moved to pll_p while pll_c is retuned to the target, then
						// moved back to pll_c.
						Shell.ShellExecutor.runCommand("chmod 644 /sys/kernel/debug/clock/pll_c/rate"
								+ " && echo pll_p > /sys/kernel/debug/clock/3d/parent && "
								+ "echo pll_p > /sys/kernel/debug/clock/3d2/parent && " + "echo " + Popup.profileTokens[4].substring(0, 3).trim()
								+ "000000 > /sys/kernel/debug/clock/pll_c/rate" + " && echo pll_c > /sys/kernel/debug/clock/3d/parent && "
								+ "echo pll_c > /sys/kernel/debug/clock/3d2/parent");
						// If 3d did not take pll_c's rate, both 3d and 3d2 are given twice the
						// target. For 416 that is 832000000, and even 999 gives 1998000000, which
						// is still within int range.
						if (Integer.valueOf(Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/pll_c/rate").trim()).intValue() != Integer.valueOf(Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/rate").trim())) {
							Shell.ShellExecutor.runCommand("echo " + Integer.valueOf(Popup.profileTokens[4].substring(0, 3).trim() + "000000").intValue() * 2 + " > /sys/kernel/debug/clock/3d/rate");
							Shell.ShellExecutor.runCommand("echo " + Integer.valueOf(Popup.profileTokens[4].substring(0, 3).trim() + "000000").intValue() * 2 + " > /sys/kernel/debug/clock/3d2/rate");
						}

					}
				} else {// minimum
					// 50_Mhz skips the max check and sets pll_c, 3d and 3d2 all to 50000000 after
					// detaching the shared bus.
					Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");
					String[] gpu_min_freq = ("chmod 644 " + "/sys/kernel/debug/clock"
							+ "/pll_c/rate&&echo 50000000 > /sys/kernel/debug/clock"
							+ "/pll_c/rate&&echo 50000000 > /sys/kernel/debug/clock/3d/rate&&echo 50000000" + " > " + "/sys/kernel/debug/clock"
							+ "/3d2/rate").split("&&");
					Shell.ShellExecutor.runCommands(gpu_min_freq);
				}
			}
		} catch (Exception e) {
		}

		try {
			// Token 3 sets the 2D clock from the current 3d rate, read after the GPU step. Half
			// writes half of it and any other value writes it unchanged, so a 3d rate of 300000000
			// gives 150000000 with Half.
			if (!Popup.profileTokens[3].contains("NO_Change")) {
				if (Shell.ShellExecutor.readFile("/sys/module/tegra3_clocks/parameters/detach_shared_bus").contains("N")) {
					Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");
				}
				Popup.savedProfile = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/rate").trim();
				if (Popup.profileTokens[3].contains("Half"))
				{
					if ((new File("/sys/kernel/debug/clock/3d/rate")).exists()) {
					}
					Shell.ShellExecutor.runCommand("echo '" + Integer.parseInt(Popup.savedProfile) / 2 + "' > " + "/sys/kernel/debug/clock/2d" + "/rate");
				} else {
					Shell.ShellExecutor.runCommand("echo '" + Popup.savedProfile + "' > " + "/sys/kernel/debug/clock/2d" + "/rate");
				}
			}
		} catch (Exception e) {
		}
		try {
			// detach_shared_bus is set to Y here even when token 5 is NO_Change.
			if (Shell.ShellExecutor.readFile("/sys/module/tegra3_clocks/parameters/detach_shared_bus").contains("N")) {
				Shell.ShellExecutor.runCommand("echo 'Y' > /sys/module/tegra3_clocks/parameters/detach_shared_bus");
			}
			// Token 5 picks the EMC memory rate by substring: 204 gives 204000000, 266 gives
			// 266000000 and Max gives 800000000. Each test is separate, so a token that matches
			// two of them writes both in turn.
			if (!Popup.profileTokens[5].contains("NO_Change")) {
				if (Popup.profileTokens[5].contains("204")) {
					Popup.lastProfile = "echo 204000000 > /sys/kernel/debug/clock/emc/rate";
					Shell.ShellExecutor.runCommand(Popup.lastProfile);
				}
				if (Popup.profileTokens[5].contains("266")) {
					Popup.lastProfile = "echo 266000000 > /sys/kernel/debug/clock/emc/rate";
					Shell.ShellExecutor.runCommand(Popup.lastProfile);
				}
				if (Popup.profileTokens[5].contains("Max")) {
					Popup.lastProfile = "echo 800000000 > /sys/kernel/debug/clock/emc/rate";
					Shell.ShellExecutor.runCommand(Popup.lastProfile);
				}
			}
		} catch (Exception e) {
		}

		try {
			// Token 6 names the CPU governor and is passed quoted, so its text is written as one
			// word.
			if (!Popup.profileTokens[6].contains("NO_Change")) {
				Popup.savedProfile = "chown 0.0 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);

				Thread.sleep(2000);

				Popup.savedProfile = "chmod 644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor && echo "
						+ shellQuote(Popup.profileTokens[6].trim())
						+ " > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";

				Shell.ShellExecutor.runCommand(Popup.savedProfile);
			}
		} catch (Exception e) {
		}
	}
}
