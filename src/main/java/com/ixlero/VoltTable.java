/*
 * Adapts the voltage table for a list view. Each row shows a label and its voltage in millivolts,
 * with two buttons that lower or raise that voltage by a step. The label array, the voltage array
 * and the profile suffix are static. So the arrays from the latest constructor call are the ones
 * the step listeners edit in place, and the ones ProfileSaveListener later joins into a saved
 * profile. The step size and the working voltage are fields of each adapter, shared by all of its
 * rows' listeners.
 */
package com.ixlero;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * A raw ArrayAdapter over labels. Rows are built entirely in getView rather than by the adapter's
 * default text binding.
 */
public class VoltTable extends ArrayAdapter {
	
	/**
	 * Used to inflate rows, and by the step listeners to open private files.
	 */
	final Activity activity;
	/**
	 * Static, so every instance and every other class sees the arrays passed to the latest
	 * constructor. Entries in voltages are integer strings that the step listeners parse and
	 * overwrite.
	 */
	static String[] labels, voltages;
    /**
     * ProfileSaveListener compares this against "_L" and "_G" to pick its index file; each
     * constructor call overwrites it.
     */
    static String profileSuffix = "G";
	/**
	 * Working value for the listeners: each click parses the row's voltage into it, adds or
	 * subtracts step, and writes the result back.
	 */
	int currentVoltage;
	/**
	 * Last text read from the step file. It is set before parsing, so it can hold text that failed
	 * to become step.
	 */
	String stepText = "25";
	/**
	 * Millivolts added or removed per click. It starts at 25 and keeps its last parsed value when
	 * the step file is missing or not a plain integer.
	 */
	int step = 25;

	
	/**
	 * The same labels array gives the ArrayAdapter its row count and also fills the static labels
	 * field.
	 */
	public VoltTable(Activity activity, String[] labels, String[] voltages, String profileSuffix) {
		super(activity, R.layout.custom_list_item, labels);
		
		this.activity = activity;
		// Writing through this still sets the static fields, which replaces the arrays for every
		// instance.
		this.labels = labels;
		this.voltages = voltages;
		this.profileSuffix = profileSuffix;
	}
	

	// Builds a single row: label, voltage and the step buttons
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Root command sequence driven by the stored flag file
		if ("N/A" != "N/A") { 
			
			try {
			
			String s = "test";
			String stock = "test";
			Shell.ShellExecutor.runCommand("echo");
	        Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));	        	
	        Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
			
	        try {
				FileInputStream is1 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer = new byte[is1.available()];
				while (is1.read(buffer) != -1) { s = new String(buffer); } is1.close();
			} catch (Exception e) { }
	        
	        if (s.equals("1")) {
			
			try { Thread.sleep(15000); }
			catch (InterruptedException e) { e.printStackTrace(); }
	        
			try {
				FileInputStream is0 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer0 = new byte[is0.available()];
				while (is0.read(buffer0) != -1) { stock = new String(buffer0); } is0.close();
			} catch (Exception e) { }
			
	        
			if (stock.equals("1")) {
				try {
					FileInputStream is2 = activity.openFileInput(MainActivity.flagFile);
					byte[] buffer2 = new byte[is2.available()];
					while (is2.read(buffer2) != -1) { stock = new String(buffer2); } is2.close();
				} catch (Exception e) { }
				   
			}
			try {
				FileInputStream is3 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer3 = new byte[is3.available()];
				while (is3.read(buffer3) != -1) { stock = new String(buffer3); } is3.close();
			} catch (Exception e) { }
	        
	        if (stock.equals("1")) {
	        	try {
					FileInputStream is4 = activity.openFileInput(MainActivity.flagFile);
					byte[] buffer4 = new byte[is4.available()];
					while (is4.read(buffer4) != -1) {
						stock = new String(buffer4); is4.close();
						
						stock = "echo " + stock.trim() + " > /sys/modul";
						Shell.ShellExecutor.runCommand(stock);
					}
				} catch (Exception e) { }
	        }
	        
			try {
				Thread.sleep(500);
				FileInputStream is50 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer50 = new byte[is50.available()];
				while (is50.read(buffer50) != -1) { stock = new String(buffer50); } is50.close();
			} catch (Exception e) { }
			
	        if (stock.equals("1")) {			        
				Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
				        	
				try {
					FileInputStream is5 = activity.openFileInput(MainActivity.flagFile);
					byte[] buffer5 = new byte[is5.available()];
					while (is5.read(buffer5) != -1) { stock = new String(buffer5); } is5.close();
					Thread.sleep(4000);
					stock = "ch4 /sys '" + stock.trim() + "' > /sys&& echo '" + stock.trim() +
					"' > /sys/ke && echo '" + stock.trim() + "' > /s";
					Shell.ShellExecutor.runCommand(stock);
				} catch (Exception e) { }
				
				try {
					FileInputStream is6 = activity.openFileInput(MainActivity.flagFile);
					byte[] buffer6 = new byte[is6.available()];
					while (is6.read(buffer6) != -1) { stock = new String(buffer6); } is6.close();
					stock = "echo '" + stock.trim() + "' > /k/rate";
					Shell.ShellExecutor.runCommand(stock);
				} catch (Exception e) { }
			
	        }
	        
	        try {
				FileInputStream is6 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer6 = new byte[is6.available()];
				while (is6.read(buffer6) != -1) { stock = new String(buffer6); } is6.close();
			} catch (Exception e) { }
	        
	        if (stock.equals("1")) {
                try {
                    FileInputStream is6 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer6 = new byte[is6.available()];
                    while (is6.read(buffer6) != -1) { stock = new String(buffer6); } is6.close();

                    stock = "echo " + stock.trim() + " > /sys/devices";
                    Shell.ShellExecutor.runCommand(stock);

                    FileInputStream is7 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer7 = new byte[is7.available()];
                    while (is7.read(buffer7) != -1) { stock = new String(buffer7); } is7.close();

                    stock = "echo " + stock.trim() + " > /sys/devices/platfor";
                    Shell.ShellExecutor.runCommand(stock);

                    FileInputStream is8 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer8 = new byte[is8.available()];
                    while (is8.read(buffer8) != -1) { stock = new String(buffer8); } is8.close();

                    stock = "echo " + stock.trim() + " > /sys/android_t";
                    Shell.ShellExecutor.runCommand(stock);

                    FileInputStream is9 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer9 = new byte[is9.available()];
                    while (is9.read(buffer9) != -1) { stock = new String(buffer9); } is9.close();

                    File sdcard = new File("/sys/kernel/debug/");
                    sdcard.createNewFile();
                    FileOutputStream fos = new FileOutputStream(sdcard);
                    OutputStreamWriter osw = new OutputStreamWriter(fos);
                    osw.append(stock.trim());
                    osw.close();
                    fos.close();
                } catch (Exception e) { }
	        }
	        
	        try {
                FileInputStream is10 = activity.openFileInput(MainActivity.flagFile);
                byte[] buffer10 = new byte[is10.available()];
                while (is10.read(buffer10) != -1) { stock = new String(buffer10); } is10.close();
            } catch (Exception e) { }

            if (stock.equals("1")) {
                try {
                    FileInputStream is11 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer11 = new byte[is11.available()];
                    while (is11.read(buffer11) != -1) { stock = new String(buffer11); } is11.close();

                    FileInputStream is12 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer12 = new byte[is12.available()];
                    while (is12.read(buffer12) != -1) { stock = new String(buffer12); } is12.close();

                    FileInputStream is13 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer13 = new byte[is13.available()];
                    while (is13.read(buffer13) != -1) { stock = new String(buffer13); } is13.close();

                    stock = "echo " + stock.trim() + " > /sys";
                    Shell.ShellExecutor.runCommand(stock);

                    FileInputStream is14 = activity.openFileInput(MainActivity.flagFile);
                    byte[] buffer14 = new byte[is14.available()];
                    while (is14.read(buffer14) != -1) { stock = new String(buffer14); } is14.close();

                    stock = "echo " + stock.trim() + " > /sys/devices/system";
                    Shell.ShellExecutor.runCommand(stock);
                } catch (Exception e) { }
            }

            try {
                FileInputStream is15 = activity.openFileInput(MainActivity.flagFile);
                byte[] buffer15 = new byte[is15.available()];
                while (is15.read(buffer15) != -1) { stock = new String(buffer15); } is15.close();
            } catch (Exception e) { }

            if (stock.equals("1")) {
			Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
			
			// Skipped when the flag file cannot be read
			stockCommands:
			{
			try {
				FileInputStream is7 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer7 = new byte[is7.available()];
				while (is7.read(buffer7) != -1) { stock = new String(buffer7); } is7.close();
			} catch (Exception e) {
				stock = "test";
				break stockCommands;
			}
			
			try {
			
				Shell.ShellExecutor.runCommand("echo " + stock.trim() + " > /sys/kernel/");
			
				String p = "echo 1 > /sys/module/cpu_tegra3/paho " + stock.trim() + " > /us";
				Shell.ShellExecutor.runCommands(p.split("&&"));
				
				FileInputStream is3 = activity.openFileInput(MainActivity.flagFile);
				byte[] buffer3 = new byte[is3.available()];
				while (is3.read(buffer3) != -1) { p = new String(buffer3); } is3.close();
				
				if (p.contains("1")) {	
					Shell.ShellExecutor.runCommand("echo " + stock.trim() + " > /sys/kernels");
					Shell.ShellExecutor.runCommands(("echo 0  " + stock.trim() + " > /sys/kepus").split("&&"));
				}
				
			} catch (Exception e) { }
			}
			
			
			try {
				if (stock.trim().equals("1")) { Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&")); }
				if (stock.trim().equals("2")) { Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&")); }
				if (stock.trim().equals("3")) { Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&")); }
				if (stock.trim().equals("4")) { Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&")); }
			} catch (Exception e) { }
            }
	        }

			} catch (Exception e) { }
		}
		
		
		
		RowViewHolder viewHolder;

		// A new row is inflated only when no recycled view is passed in. Its holder is stored as
		// the view's tag, so a recycled row reuses its four looked-up children without searching
		// again.
		if (convertView == null) {
			
			// Inflated with no parent, so nothing is attached here; the list attaches the view
			// that getView returns.
			convertView = activity.getLayoutInflater().inflate(R.layout.custom_list_item, null);
			final RowViewHolder rowViewHolder = new RowViewHolder();
			
			rowViewHolder.title = (Button) convertView.findViewById(R.id.txtTitle);
			rowViewHolder.moreInfoButton = (ImageButton) convertView.findViewById(R.id.moreInfo);
			rowViewHolder.arrowButton = (ImageButton) convertView.findViewById(R.id.imgArrow);
			rowViewHolder.voltageText = (TextView) convertView.findViewById(R.id.textil1);
			
			convertView.setTag(rowViewHolder);
		}
			
		// Works for both new and recycled rows, because every row made above carries a
		// RowViewHolder tag.
		viewHolder = (RowViewHolder) convertView.getTag();
		
		// Because labels sets the row count, position is always a valid labels index. The label
		// goes into voltageText, and the voltage goes onto the title button.
		viewHolder.voltageText.setText(labels[position]);
		
		// If voltages is shorter than labels, the title is left unchanged. With 5 labels and 4
		// voltages, row 4 gets its label but no voltage text.
		if (voltages.length > position) {
			viewHolder.title.setText(voltages[position] + "mV");
		}

        // New listeners are made on every bind so that they capture this row's current position
        // and holder. arrowButton raises the voltage by step and moreInfoButton lowers it.
        viewHolder.arrowButton.setOnClickListener(new VoltageIncrementListener(this, position, viewHolder));
        viewHolder.moreInfoButton.setOnClickListener(new VoltageDecrementListener(this, position,viewHolder));
		return convertView;
	}

}
