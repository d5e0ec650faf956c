/*
 * Copies minFreeBar2's value into valueLabel2 once the user releases the bar. Progress changes
 * during the drag leave the label as it was.
 */
package com.ixlero;

import android.widget.SeekBar;

class ThirdSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Oom settings;


    ThirdSizeSeekListener(Oom pSettings) {
        settings = pSettings;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Example: progress 48 gives "48MB". valueText is an Oom field that the other listeners
        // also overwrite.
        settings.valueText = settings.minFreeBar2.getProgress() + "MB";
        settings.valueLabel2.setText(settings.valueText);
    }

}
