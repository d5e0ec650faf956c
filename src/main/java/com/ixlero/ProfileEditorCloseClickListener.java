/*
 * Closes the profile editor screen when the attached view is clicked, by finishing the
 * ProfileEditor activity.
 */
package com.ixlero;

import android.view.View;

class ProfileEditorCloseClickListener implements View.OnClickListener {

    final ProfileEditor editor;

    ProfileEditorCloseClickListener(ProfileEditor activity) {
        this.editor = activity;
    }

    @Override
    public void onClick(View v) {
        editor.finish();
    }
}
