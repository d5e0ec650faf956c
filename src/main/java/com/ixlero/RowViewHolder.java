/*
 * Holds a list row's title button, two image buttons and voltage text, kept as the row's view tag.
 */
package com.ixlero;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

class RowViewHolder {
    public Button title;
    public ImageButton moreInfoButton;
    public ImageButton arrowButton;
    public TextView voltageText;
}
