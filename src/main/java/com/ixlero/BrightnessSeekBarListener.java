/*
 * When the user lets go of the bar while the backlight box is ticked, this writes the bar's value
 * as root into each of the two brightness nodes that exists. Before writing, it makes each node
 * root-owned with mode 664. A value of 0 is raised to 1, and the label shows what was written.
 */
package com.ixlero;

import android.widget.SeekBar;

import java.io.File;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
	final Extras settings;
	
	BrightnessSeekBarListener(Extras e){
		settings = e;

	}
	
	@Override
	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		//Nothing
	}

	@Override
	public void onStartTrackingTouch(SeekBar bar) {
		//Nothing
	}

	@Override
	public void onStopTrackingTouch(SeekBar bar) {
	    // Nothing is written while the box is unticked. Moving the bar does nothing until it is
	    // released, since onProgressChanged is empty.
	    if(settings.backlightBox.isChecked()) {
	    	File test = new File("/sys/class/backlight/tegra-pwm-bl/brightness");
	    	if(test.exists()) {
	    		Shell.ShellExecutor.runCommand("chown 0.0 /sys/class/backlight/tegra-pwm-bl/brightness && chmod 664 /sys/class/backlight/tegra-pwm-bl/brightness");
	    		// Progress 120 writes and shows "120". Progress 0 writes and shows "1".
	    		if(settings.brightnessBar.getProgress() > 0){
	    			Shell.ShellExecutor.runCommand("echo '" + settings.brightnessBar.getProgress() + "' > /sys/class/backlight/tegra-pwm-bl/brightness");
	    			settings.brightnessText.setText(String.valueOf(settings.brightnessBar.getProgress()));
	    		}
	    		else {
	    			Shell.ShellExecutor.runCommand("echo '1' > /sys/class/backlight/tegra-pwm-bl/brightness");
	    			settings.brightnessText.setText("1");
	    		}
	    	}
	    	// When both nodes exist, both are written and the label is set twice to the same
	    	// value.
	    	test = new File("/sys/class/leds/lcd-backlight/brightness");
	    	if(test.exists()) {
	    		Shell.ShellExecutor.runCommand("chown 0.0 /sys/class/leds/lcd-backlight/brightness && chmod 664 /sys/class/leds/lcd-backlight/brightness");
	    		if(settings.brightnessBar.getProgress() > 0){
	    			Shell.ShellExecutor.runCommand("echo '" + settings.brightnessBar.getProgress() + "' > /sys/class/leds/lcd-backlight/brightness");
	    			settings.brightnessText.setText(String.valueOf(settings.brightnessBar.getProgress()));
	    		}
	    		else {
	    			Shell.ShellExecutor.runCommand("echo '1' > /sys/class/leds/lcd-backlight/brightness");
	    			settings.brightnessText.setText("1");
	    		}
	    	}
	    	
    	}
    	        
	}

}
