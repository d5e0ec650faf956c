/*
 * Opens the profile editor by starting an intent for the com.ixlero.PROFILEEDITOR action. Any
 * exception, such as no matching activity, is ignored.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class ProfilesEditorClickListener implements View.OnClickListener {

    final Profiles profiles;

    ProfilesEditorClickListener(Profiles activity) {
        this.profiles = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent editor =
                    new Intent("com.ixlero.PROFILEEDITOR");
            profiles.startActivity(editor);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
