/*
 * Starts whatever activity handles the com.ixlero.LOGGERACT action when the attached view is
 * clicked.
 */
package com.ixlero;

import android.content.Intent;
import android.view.View;

class LoggerActClickListener implements View.OnClickListener {
    final MainActivity activity;

    LoggerActClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent myIntent = new Intent("com.ixlero.LOGGERACT");
            this.activity.startActivity(myIntent);
        } catch (Exception e) {
            // A failed launch, such as no matching activity, is dropped silently.
            e.getMessage();
        }
    }
}
