/*
 * Starts whatever activity handles the com.ixlero.OOM action when the attached view is clicked.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class OomClickListener implements View.OnClickListener {
    final MainActivity activity;

    OomClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myIntent = new Intent("com.ixlero.OOM");
            this.activity.startActivity(myIntent);
        } catch (Exception e) {
            // A failed launch, such as no matching activity, is dropped silently.
            e.getMessage();
        }
    }
}
