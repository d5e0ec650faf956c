/*
 * Starts the activity for the com.ixlero.MAINACTIVITY action from Profiles, passing a boolean
 * extra named Grant set to true.
 */
package com.ixlero;

import android.content.Intent;

class ProfilesMainActivityRunnable implements Runnable {

    final Profiles profiles;

    ProfilesMainActivityRunnable(Profiles activity) {
        this.profiles = activity;
    }

    @Override
    public void run() {
        Intent intent = profiles.getIntent();
        intent =
                new Intent("com.ixlero.MAINACTIVITY");
        intent.putExtra("Grant", true);
        profiles.startActivity(intent);
    }
}
