/*
 * Saves the current voltage table as a named profile file and adds that name to a space-separated
 * index file. VoltTable.profileSuffix picks the index: "_L" uses INFO_LIST_FILE and "_G" uses
 * INFO_FILE. The name comes from nameEditText. The static VoltTable.voltages are joined into one
 * line. The index is read first to count the names it already holds. Working values are kept in
 * fields of the VoltageProfSave activity, which is closed once the save ends.
 */
package com.ixlero;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import java.io.FileInputStream;

class ProfileSaveListener implements View.OnClickListener {

    final VoltageProfSave saveActivity;

    ProfileSaveListener(VoltageProfSave voltageProfSave) {
        this.saveActivity = voltageProfSave;
    }

    @Override
    public void onClick(View v) {
        // An empty entry only shows a toast and leaves the screen open.
        if (saveActivity.nameEditText.getText().toString().equals(null) ||
                saveActivity.nameEditText.getText().toString().equals("")) {
            Toast.makeText(saveActivity.getApplicationContext(), "Enter Profile Name..",
                    Toast.LENGTH_LONG).show();
        } else {

            // The cleaned name goes into a static field and is used as a private file name.
            // Trimming and then replacing every space turns "  my fast prof " into "my_fast_prof".
            VoltageProfSave.ACTUAL_NAME_FILE = saveActivity.nameEditText.getText().
                    toString().trim();

            if (VoltageProfSave.ACTUAL_NAME_FILE.contains(" ")) {
                VoltageProfSave.ACTUAL_NAME_FILE = VoltageProfSave.ACTUAL_NAME_FILE.
                        replace(" ", "_");
            }

            // minVoltage is reused here as the number of voltage entries to write.
            saveActivity.minVoltage = VoltTable.voltages.length;
            saveActivity.profileInfo = "";

            int ends = 0;
            // Adds each voltage followed by a space, so {"900","925"} gives "900 925 ". This
            // becomes "900 925" once trimmed for writing.
            while (ends < saveActivity.minVoltage) {
                saveActivity.profileInfo = saveActivity.profileInfo + VoltTable.voltages[ends] + " ";
                ends++;
            }

            // maxVoltage is reused as the number of names already in the index, and it stays 0
            // unless the index is read and split.
            saveActivity.maxVoltage = 0;

            if (VoltTable.profileSuffix.equals("_L")) {

                try {
                    FileInputStream is = saveActivity.openFileInput(VoltageProfSave.INFO_LIST_FILE);
                    // available() sizes the buffer to the whole file. For an empty file the buffer
                    // is empty, read returns 0 and profileName keeps its earlier value.
                    byte[] buffer = new byte[is.available()];
                    while (is.read(buffer) > 0) {
                        saveActivity.profileName = new String(buffer);
                    }
                    is.close();

                    if (saveActivity.profileName.length() != 0 && saveActivity.profileName.isEmpty() != true &&
                            saveActivity.profileName != null) {
                        saveActivity.commands = saveActivity.profileName.split(" ");
                    }

                    // Any failure in this block, such as a missing index file, is swallowed and
                    // leaves maxVoltage at 0.
                    saveActivity.maxVoltage = saveActivity.commands.length;
                } catch (Exception e) {
                }

                try {
                    // MODE_PRIVATE overwrites an existing profile that has the same name.
                    saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.ACTUAL_NAME_FILE, Context.MODE_PRIVATE);
                    saveActivity.outputStream.write((saveActivity.profileInfo.trim()).getBytes());
                    saveActivity.outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No profile file: the name is not listed and the screen stays open.
                    return;
                }


                // Each name is appended after a separator so the index stays space-separated:
                // index "a b" plus "c" becomes "a b c". An unread or empty index gets two leading
                // spaces instead. Saving the same name twice lists it twice.
                if (saveActivity.maxVoltage != 0) {
                    try {
                        saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.INFO_LIST_FILE, Context.MODE_APPEND);
                        saveActivity.outputStream.write((" " + VoltageProfSave.ACTUAL_NAME_FILE).getBytes());
                        saveActivity.outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.INFO_LIST_FILE, Context.MODE_APPEND);
                        saveActivity.outputStream.write(("  " + VoltageProfSave.ACTUAL_NAME_FILE).getBytes());
                        saveActivity.outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            else if (VoltTable.profileSuffix.equals("_G")) {

                // Same steps as the "_L" branch, but INFO_FILE is both read and appended to.
                try {
                    FileInputStream is = saveActivity.openFileInput(VoltageProfSave.INFO_FILE);
                    byte[] buffer = new byte[is.available()];
                    while (is.read(buffer) > 0) {
                        saveActivity.profileName = new String(buffer);
                    }
                    is.close();

                    if (saveActivity.profileName.length() != 0 && saveActivity.profileName.isEmpty() != true &&
                            saveActivity.profileName != null) {
                        saveActivity.commands = saveActivity.profileName.split(" ");
                    }

                    saveActivity.maxVoltage = saveActivity.commands.length;
                } catch (Exception e) {
                }

                try {
                    saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.ACTUAL_NAME_FILE, Context.MODE_PRIVATE);
                    saveActivity.outputStream.write((saveActivity.profileInfo.trim()).getBytes());
                    saveActivity.outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No profile file: the name is not listed and the screen stays open.
                    return;
                }

                if (saveActivity.maxVoltage != 0) {
                    try {
                        saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.INFO_FILE, Context.MODE_APPEND);
                        saveActivity.outputStream.write((" " + VoltageProfSave.ACTUAL_NAME_FILE).getBytes());
                        saveActivity.outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        saveActivity.outputStream = saveActivity.openFileOutput(VoltageProfSave.INFO_FILE, Context.MODE_APPEND);
                        saveActivity.outputStream.write(("  " + VoltageProfSave.ACTUAL_NAME_FILE).getBytes());
                        saveActivity.outputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Reached for any non-empty name once the profile file is written.
            saveActivity.finish();
        }
    }
}
