/*
 * Saves the profile currently chosen in ProfileEditor. It checks the name, writes the selected
 * settings as one space-separated line to a private file named after the profile, and then records
 * the name in a shared index file of profile names. State passes through static fields on
 * ProfileEditor, and results are reported to the user by toasts.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;

class ProfileSaveClickListener implements View.OnClickListener {

    final ProfileEditor editor;

    ProfileSaveClickListener(ProfileEditor activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        // Spaces become underscores, so "my fast" is stored as "my_fast", which keeps each name a
        // single token in the space-separated index.
        ProfileEditor.profileName = editor.profileNameField.getText().toString().trim();
        if (ProfileEditor.profileName.contains(" ")) {
            ProfileEditor.profileName = ProfileEditor.profileName.replace(" ", "_");
        }
        // The name was trimmed first, so a name made only of spaces is rejected here.
        if (ProfileEditor.profileName.isEmpty() || ProfileEditor.profileName.length() == 0) {
            Toast.makeText(editor.getApplicationContext(), "You must enter a profile name",
                    Toast.LENGTH_LONG).show();
        } else {
            // Eight fields are written in a fixed order: core count, two frequencies, GPU, EMC and
            // bus clocks, governor, and then the enabled checkbox as true or false.
            String textData =
                    editor.coreCountOptions[ProfileEditor.selectedCoreCount] + " "
                            + editor.minFreqOptions[ProfileEditor.selectedMinFreq] + " "
                            + editor.minFreqOptions[ProfileEditor.selectedMaxFreq] + " "
                            + editor.gpuClockOptions[ProfileEditor.selectedGpuClock] + " "
                            + editor.emcClockOptions[ProfileEditor.selectedEmcClock] + " "
                            + editor.busClockOptions[ProfileEditor.selectedBusClock] + " "
                            + editor.governorOptions[ProfileEditor.selectedGovernor] + " "
                            + editor.profileEnabledBox.isChecked();
            try {
                // MODE_PRIVATE replaces any existing profile of the same name.
                editor.profileOutputStream =
                        editor.openFileOutput(ProfileEditor.profileName, Context.MODE_PRIVATE);
                editor.profileOutputStream.write(textData.trim().getBytes());
                editor.profileOutputStream.close();
                if (editor.fileExists(ProfileEditor.infoProfileFileName)) {
                    try {
                        FileInputStream inputStream =
                                editor.openFileInput(ProfileEditor.infoProfileFileName);
                        // The buffer is sized from available(), and the loop keeps the last read
                        // as defaultLevel, which for a file read in one call is its whole text.
                        byte[] buffer = new byte[inputStream.available()];
                        while (inputStream.read(buffer) > 0) {
                            ProfileEditor.defaultLevel = new String(buffer);
                        }
                        inputStream.close();
                        // match whole names in the space-separated list
                        if (!(" " + ProfileEditor.defaultLevel + " ")
                                .contains(" " + ProfileEditor.profileName + " ")) {
                            // This runs only when the padded check finds no whole-name match. With
                            // the index "fast slow ", saving "fast" skips this step, while saving
                            // "fas" appends it.
                            editor.profileOutputStream = editor
                                    .openFileOutput(ProfileEditor.infoProfileFileName,
                                            Context.MODE_APPEND);
                            editor.profileOutputStream
                                    .write((ProfileEditor.profileName.trim() + " ")
                                            .getBytes());
                            editor.profileOutputStream.close();
                        }
                    } catch (Exception e) {
                        // Index errors are reported, but they do not undo the profile file already
                        // written above.
                        Toast.makeText(editor.getApplicationContext(),
                                e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // The first save creates the index, which starts with two spaces, and each
                    // name is followed by one, for example "  fast ".
                    try {
                        editor.profileOutputStream = editor
                                .openFileOutput(ProfileEditor.infoProfileFileName,
                                        Context.MODE_APPEND);
                        editor.profileOutputStream.write(("  "
                                + ProfileEditor.profileName.trim() + " ").getBytes());
                        editor.profileOutputStream.close();
                    } catch (Exception e) {
                    }
                }
                // This is shown even when the index update failed, because those errors are caught
                // in the inner blocks.
                Toast.makeText(
                        editor.getApplicationContext(),
                        ProfileEditor.profileName + " profile saved successfully",
                        Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                // Any failure while writing the profile file ends here, including openFileOutput
                // rejecting a name that contains a path separator.
                Toast.makeText(editor.getApplicationContext(),
                        "Profile names do not allow special characters.", Toast.LENGTH_LONG)
                        .show();
            }
        }
    }
}
