// Stand-in for the licensing library (not served by any registry here): the policy type.
package com.google.android.vending.licensing;

public interface Policy {
    int LICENSED = 0x0100;
    int NOT_LICENSED = 0x0231;
    int RETRY = 0x0123;

    /** Takes the licence server's answer. */
    void processServerResponse(int response);

    /** Whether the app may run, from what the policy has kept. */
    boolean allowAccess();
}
