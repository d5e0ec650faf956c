package com.ixlero;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.FileOutputStream;

/**
 * Applies the saved tweaks once at boot: BootTuneTask runs on its own thread and stops this
 * service when it is done.
 */
public class BootService extends Service {
	FileOutputStream tempOutput;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new Thread(new BootTuneTask(this)).start();
		return START_NOT_STICKY;
	}
}
