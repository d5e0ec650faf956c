/*
 * Applies a GPU clock chosen on the GpuOc screen through root shell writes, off the UI thread. A
 * typed value is written to the overclock files, checked against the reread 3d maximum and applied
 * to the pll_c, 3d and 3d2 rates; an empty field applies the preset at GpuOc.selectedClockIndex
 * instead. The 2d rate is then set from the 3d rate according to GpuOc.selectedShareIndex, and
 * GpuClockRefreshTask updates the labels. The GpuOc fields value, inputStream and outputStream act
 * as scratch shared across these steps.
 */
package com.ixlero;

import android.content.Context;

import java.io.File;

class GpuOcApplyTask implements Runnable {

	final GpuOcApplyClick applyClick;
	
	GpuOcApplyTask(GpuOcApplyClick applyClick) {
		this.applyClick = applyClick;
	}
	
	@Override
	public void run() {
		// Any uncaught failure ends the run and is reported by ToastErrorTask on the UI thread;
		// the labels are then not refreshed.
		try {
			String input;
			int maxC;
			int max3d;
			int newvalue = 0;
			input = applyClick.gpuOc.inputField.getText().toString();
			applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max").trim();
			maxC = Integer.valueOf(applyClick.gpuOc.value) + 1000000;
			
			// The typed number gains six zeros, so "400" becomes 400000000; values above 2147
			// overflow int and throw, reaching the outer catch.
			if (input.length() != 0)
				newvalue = Integer.valueOf(input.trim() + "000000");

			if (input.length() != 0 && !input.equals("")) {

				// The typed value goes once to gpu_overclock and six times, space-separated, to
				// gpu_oc; the pause separates these writes from the reread of 3d/max below.
				Shell.ShellExecutor
						.runCommand("echo '"
								+ input.trim()
								+ "' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

				Shell.ShellExecutor.runCommand("echo '" + input.trim() + " "
						+ input.trim() + " " + input.trim() + " "
						+ input.trim() + " " + input.trim() + " "
						+ input.trim() + "'"
						+ " > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max").trim();
				max3d = Integer.valueOf(applyClick.gpuOc.value) + 1000000;

				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				// The rate is applied only when it lies strictly between 50000000 and the reread
				// maximum plus 1000000: with 3d/max at 520000000, input 520 passes, while 50 or
				// 600 is refused with no message.
				if (max3d > newvalue && 50000000 < newvalue) {
					if (!input.trim().equals("")) {
						try {
							// The chip name saved in app storage under Extras.chipFile picks the
							// write method; the whole file is read into one buffer sized by
							// available().
							applyClick.gpuOc.inputStream = applyClick.gpuOc.openFileInput(Extras.chipFile);
							byte[] inputBuffer = new byte[applyClick.gpuOc.inputStream
									.available()];
							while (applyClick.gpuOc.inputStream.read(inputBuffer) > 0) {
								applyClick.gpuOc.value = new String(inputBuffer);
							}
							applyClick.gpuOc.inputStream.close();
							// tegra4 uses the bundled tegraoc helper with argument 7; any other
							// chip gets echo writes chained with &&, so 3d and 3d2 change only
							// after the pll_c write succeeds.
							if (applyClick.gpuOc.value.trim().equals("tegra4")) {
								Shell.ShellExecutor
										.runCommand("/data/data/com.ixlero/files/tegraoc 7 "
												+ input.trim());
							} else {
								Shell.ShellExecutor
										.runCommand("echo "
												+ input.toString()
												+ "000000 > /sys/kernel/debug/clock/pll_c/rate && echo "
												+ input.toString()
												+ "000000 > /sys/kernel/debug/clock/3d/rate && echo "
												+ input.toString()
												+ "000000 > /sys/kernel/debug/clock/3d2/rate");
							}
						} catch (Exception ex) {
							// If the chip file cannot be opened or read, for example when it does
							// not exist, the echo method is used as the fallback.
							Shell.ShellExecutor
									.runCommand("echo "
											+ input.toString()
											+ "000000 > /sys/kernel/debug/clock/pll_c/rate && echo "
											+ input.toString()
											+ "000000 > /sys/kernel/debug/clock/3d/rate && echo "
											+ input.toString()
											+ "000000 > /sys/kernel/debug/clock/3d2/rate");
							ex.printStackTrace();
						}

						Thread.sleep(500);

						try {
							// Records the requested rate in digits, such as 400000000, in
							// GpuOc.gpu3dRateFile.
							applyClick.gpuOc.outputStream = applyClick.gpuOc
									.openFileOutput(GpuOc.gpu3dRateFile,
											Context.MODE_PRIVATE);
							applyClick.gpuOc.outputStream.write((input
									.toString().trim() + "000000").getBytes());
							applyClick.gpuOc.outputStream.close();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}

			// An empty field means a preset chosen by GpuOc.selectedClockIndex 0 to 13; any other
			// index changes no clock. Only a truly empty string counts: spaces alone take the
			// typed path with value 0 and are refused by the range check.
			if (input.length() == 0) {
				switch (GpuOc.selectedClockIndex) {
				// The lowest preset makes pll_c writable, writes 50000000 straight to the pll_c,
				// 3d and 3d2 rates, then saves it like a typed value.
				case 0:
					Shell.ShellExecutor
							.runCommand("chmod 666 /sys/kernel/debug/clock/pll_c/rate && echo '50000000' > /sys/kernel/debug/clock/pll_c/rate && echo '50000000' > /sys/kernel/debug/clock/3d/rate && echo '50000000' > /sys/kernel/debug/clock/3d2/rate");
					try {
						applyClick.gpuOc.value = "50000000";
						applyClick.gpuOc.outputStream = applyClick.gpuOc
								.openFileOutput(GpuOc.gpu3dRateFile,
										Context.MODE_PRIVATE);
						applyClick.gpuOc.outputStream.write(applyClick.gpuOc.value
								.getBytes());
						applyClick.gpuOc.outputStream.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 1:
					applyClick.gpuOc.setGpuClock(100);
					break;
				case 2:
					applyClick.gpuOc.setGpuClock(150);
					break;
				case 3:
					applyClick.gpuOc.setGpuClock(200);
					break;
				case 4:
					applyClick.gpuOc.setGpuClock(225);
					break;
				case 5:
					applyClick.gpuOc.setGpuClock(275);
					break;
				case 6:
					applyClick.gpuOc.setGpuClock(330);
					break;
				case 7:
					applyClick.gpuOc.setGpuClock(380);
					break;
				case 8:
					applyClick.gpuOc.setGpuClock(416);
					break;
				case 9:
					// Presets 9 to 13 first raise the overclock limit, the single value going to
					// gpu_oc and six copies to gpu_overclock, wait three seconds, and call
					// setGpuClock only if 3d/max now reaches the target, so for 468 it must be at
					// least 468000000; otherwise setGpuClock is skipped without a message.
					Shell.ShellExecutor
							.runCommand("echo '468' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor
							.runCommand("echo '468 468 468 468 468 468' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max")
							.trim();

					if (Integer.valueOf(applyClick.gpuOc.value) >= 468000000) {
						applyClick.gpuOc.setGpuClock(468);
					}
					break;
				case 10:
					Shell.ShellExecutor
							.runCommand("echo '520' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor
							.runCommand("echo '520 520 520 520 520 520' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max")
							.trim();

					if (Integer.valueOf(applyClick.gpuOc.value) >= 520000000) {
						applyClick.gpuOc.setGpuClock(520);
					}
					break;
				case 11:
					Shell.ShellExecutor
							.runCommand("echo '564' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor
							.runCommand("echo '564 564 564 564 564 564' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max")
							.trim();

					if (Integer.valueOf(applyClick.gpuOc.value) >= 564000000) {
						applyClick.gpuOc.setGpuClock(564);
					}
					break;
				case 12:
					Shell.ShellExecutor
							.runCommand("echo '600' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor
							.runCommand("echo '600 600 600 600 600 600' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max")
							.trim();

					if (Integer.valueOf(applyClick.gpuOc.value) >= 600000000) {
						applyClick.gpuOc.setGpuClock(600);
					}
					break;
				case 13:
					Shell.ShellExecutor
							.runCommand("echo '650' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_oc");

					Shell.ShellExecutor
							.runCommand("echo '650 650 650 650 650 650' > /sys/devices/system/cpu/cpu0/cpufreq/gpu_overclock");

					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/max")
							.trim();

					if (Integer.valueOf(applyClick.gpuOc.value) >= 650000000) {
						applyClick.gpuOc.setGpuClock(650);
					}
					break;
				}
			}

			try {
				Thread.sleep(700);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// The 2d clock follows the 3d rate now in effect: index 0 copies it, index 1 halves
			// it, and other indexes leave 2d unchanged. Either chosen value is also saved to
			// GpuOc.gpu2dRateFile.
			switch (GpuOc.selectedShareIndex) {
			case 0:
				applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/rate")
						.trim();
				Shell.ShellExecutor.runCommand("echo '" + applyClick.gpuOc.value
						+ "' > /sys/kernel/debug/clock/2d/rate");
				try {
					applyClick.gpuOc.outputStream = applyClick.gpuOc.openFileOutput(GpuOc.gpu2dRateFile,
							Context.MODE_PRIVATE);
					applyClick.gpuOc.outputStream.write(applyClick.gpuOc.value.getBytes());
					applyClick.gpuOc.outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 1:
				applyClick.gpuOc.value = Shell.ShellExecutor.readFile("/sys/kernel/debug/clock/3d/rate")
						.trim();
				File fp = new File("/sys/kernel/debug/clock/3d/rate");

				if (fp.exists()) {
				}
				// Integer division: a 3d rate of 520000000 gives 260000000, and an odd rate is
				// rounded down.
				applyClick.gpuOc.value = String.valueOf(Integer.valueOf(applyClick.gpuOc.value)
						/ 2);
				Shell.ShellExecutor.runCommand("echo '" + applyClick.gpuOc.value
						+ "' > /sys/kernel/debug/clock/2d/rate");

				try {
					applyClick.gpuOc.outputStream = applyClick.gpuOc.openFileOutput(GpuOc.gpu2dRateFile,
							Context.MODE_PRIVATE);
					applyClick.gpuOc.outputStream.write(applyClick.gpuOc.value.getBytes());
					applyClick.gpuOc.outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}

			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// Views may only be touched on the main thread, so the label refresh is posted there.
			applyClick.gpuOc.runOnUiThread(new GpuClockRefreshTask(this));
		} catch (final Exception e) {
			applyClick.gpuOc.runOnUiThread(new ToastErrorTask(this, e));
		}
	}
}
