/*
 * Rebuilds the Profiles activity in place through Activity.recreate when clicked, and ignores any
 * exception raised.
 */
package com.ixlero;

import android.view.View;

class ProfilesRecreateClickListener implements View.OnClickListener {

    final Profiles profiles;

    ProfilesRecreateClickListener(Profiles activity) {
        this.profiles = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            profiles.recreate();
        } catch (Exception e) {

        }
    }
}
