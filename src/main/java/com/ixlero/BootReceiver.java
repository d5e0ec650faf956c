/*
 * Starts BootService after the device finishes booting, so the saved tweaks are applied without
 * opening the app.
 */
package com.ixlero;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts BootService when the device has booted.
 */
public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Any other broadcast action that reaches this receiver is ignored.
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
			context.startService(new Intent(context, BootService.class));
		}
	}
}
