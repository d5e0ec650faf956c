package com.ixlero;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

public class Logger extends Service {

	/** The highest CPU temperature seen, as read from the device; reset to "N/A" at boot. */
	public static String maxCpuTempFileName = "maxCpuTemp";

	public static String preferencesName = "LoggerPreferences";
	FileOutputStream logStream;
	RandomAccessFile tempFile;
	String tegraTemp = "0";
	String thermalTemp = "0";
	public static SharedPreferences preferences;
	static SharedPreferences.Editor preferencesEditor;
	/** The pollers and the boot task keep their own handles on the preferences above. */
	static SharedPreferences prefs;
	static SharedPreferences.Editor prefsEditor, editor;
	String currentTemp, maxTemp = "0", maxTempSaved = "0";
	FileOutputStream maxTempOutput;
	String hasBooted = "no";
	/** Set when the service is stopped; the poll loop ends on its next pass. */
	volatile boolean stopped;

	/**
	 * Returning null means this is a started service only; binding is not supported.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		stopped = true;
		super.onDestroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The preferences are private to the app.
		preferences = getSharedPreferences(preferencesName,
				MODE_PRIVATE);
		hasBooted = preferences.getString("HasBooted", "no");	
	// One poller thread starts, preferring the Tegra debugfs sensor. If neither file exists, no
	// polling runs.
	if (new File("/sys/kernel/debug/tegra_thermal/temp_tj").exists())
	{
		new Thread(new DebugTempPoller(this)).start();
	}
	else if (new File("/sys/class/thermal/thermal_zone0/temp").exists()) 
	{
		new Thread(new ThermalZonePoller(this)).start();
	}
		}

		
		
	
}
