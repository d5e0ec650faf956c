/*
 * Reads the FPS field, remounts /system writable and rewrites the persist.sys.NV_FPSLIMIT line in
 * build.prop through root shell commands, deleting any old line before appending the new one so
 * the value is not added twice.
 */
package com.ixlero;

class FpsLimitWriteTask implements Runnable {

	final FpsApplyClick fpsClick;
	
	FpsLimitWriteTask(FpsApplyClick fpsClick) {
		this.fpsClick = fpsClick;
	}
	
	@Override
	public void run() {
		try {
			if (!fpsClick.fps.inputField.getText().toString().trim().equals("") && fpsClick.fps.inputField.getText().toString().trim().length() != 0) {
			// Parsing normalises the text, so "060" becomes "60"; non-numeric input throws here
			// and the empty catch skips every command.
			String limit = String.valueOf(Integer.parseInt(fpsClick.fps.inputField.getText().toString().trim()));
			Shell.ShellExecutor.runCommand("mount -o remount,rw /system");
			Thread.sleep(2000);
			Shell.ShellExecutor.runCommand("chmod 755 /system");
			Thread.sleep(2000);
			Shell.ShellExecutor
					.runCommand("sed -i '/persist.sys.NV_FPSLIMIT/d' /system/build.prop");
			Shell.ShellExecutor.runCommand("echo persist.sys.NV_FPSLIMIT="+ limit +" >> /system/build.prop");
			}
		} catch (Exception ex) {
		}
	}
}
