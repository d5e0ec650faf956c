// Stand-in for the licensing library (not served by any registry here): only the constructor is called.
package com.google.android.vending.licensing;

public class AESObfuscator {
    public AESObfuscator(byte[] salt, String applicationId, String deviceId) {
    }
}
