/*
 * Lowers one row's voltage by the step size when clicked. It reloads the step from
 * VoltAdjDialog.fileName, parses the row's entry in the static VoltTable.voltages and subtracts
 * the step. The result goes back into the array and onto the row's title: "1000" with step 25
 * becomes "975" and "975mV".
 */
package com.ixlero;

import android.view.View;

import java.io.FileInputStream;

class VoltageDecrementListener implements View.OnClickListener {

    final VoltTable adapter;
    private final RowViewHolder holder;
    private final int position;

    VoltageDecrementListener(VoltTable voltTable, int position, RowViewHolder rowViewHolder) {
        adapter = voltTable;
        this.position = position;
        holder = rowViewHolder;
    }

    @Override
    public void onClick(View v) {
        // A missing or unparsable step file is ignored, and the adapter's previous step stays in
        // use.
        try {
            FileInputStream is = adapter.activity.openFileInput(VoltAdjDialog.fileName);
            byte[] buffer0 = new byte[is.available()];
            while (is.read(buffer0) > 0) { adapter.stepText = new String(buffer0); } is.close();

            adapter.step = Integer.valueOf(adapter.stepText);
        } catch (Exception e) {
        }

        // This is outside the try, so voltages[position] must hold an integer string.
        adapter.currentVoltage = Integer.valueOf(VoltTable.voltages[this.position]);
        adapter.currentVoltage = adapter.currentVoltage - adapter.step;
        VoltTable.voltages[this.position] = "" + adapter.currentVoltage;
        this.holder.title.setText(adapter.currentVoltage + "mV");
    }
}
