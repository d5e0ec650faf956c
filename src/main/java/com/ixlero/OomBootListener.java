/*
 * On each click, saves the Oom screen's boot checkbox state to the private file Oom.bootFileName
 * through the activity's openFileOutput. It writes "1" when the box is checked and "0" when it is
 * not, passing the text through the shared valueText field.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;

import java.io.FileNotFoundException;
import java.io.IOException;

class OomBootListener  implements View.OnClickListener {
    final Oom settings;



    OomBootListener(Oom pSettings) {
        settings = pSettings;
    }

    @Override
    public void onClick(View v) {
        if (settings.bootCheckBox.isChecked()){
            settings.valueText = "1";
            try {
                // MODE_PRIVATE replaces the file's contents, so the file holds just the latest
                // one-character value.
                settings.configOutput = settings.openFileOutput(Oom.bootFileName, Context.MODE_PRIVATE);
                settings.configOutput.write(settings.valueText.getBytes());
                settings.configOutput.close();
            } catch (FileNotFoundException e) {
                // Failures are only printed; the checkbox keeps its new state even when the file
                // was not written.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            settings.valueText = "0";
            try {
                settings.configOutput = settings.openFileOutput(Oom.bootFileName, Context.MODE_PRIVATE);
                settings.configOutput.write(settings.valueText.getBytes());
                settings.configOutput.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
