package com.a.a.a.a;

import android.content.Context;

import com.google.android.vending.licensing.AESObfuscator;
import com.google.android.vending.licensing.Policy;

/**
 * The app's licence policy. {@link #a} is the licence state that every screen reads: 1 when the
 * licence server said licensed, else 0.
 */
public class x implements Policy {
	public static int a = 0;

	private final Context context;

	public x(Context context, AESObfuscator obfuscator) {
		this.context = context;
	}

	@Override
	public void processServerResponse(int response) {
		a = (response == LICENSED) ? 1 : 0;
		// The last answer is kept in the app's preferences.
		context.getSharedPreferences("licence", Context.MODE_PRIVATE).edit().putInt("response", response).commit();
	}

	@Override
	public boolean allowAccess() {
		return a == 1;
	}
}
