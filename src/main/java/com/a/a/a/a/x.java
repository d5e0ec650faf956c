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

	public x(Context context, AESObfuscator obfuscator) {
	}

	@Override
	public void processServerResponse(int response) {
		a = (response == LICENSED) ? 1 : 0;
	}

	@Override
	public boolean allowAccess() {
		return a == 1;
	}
}
