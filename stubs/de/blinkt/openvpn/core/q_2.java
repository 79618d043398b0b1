// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// The app calls q_2.a() once at start-up (QuickApp.initOpenVpn); the name is kept as called.
package de.blinkt.openvpn.core;

/** One-time engine set-up. */
public final class q_2 {
    private q_2() {
    }

    /** Prepares the main-looper handler through which all engine callbacks are delivered. Idempotent. */
    public static void a() {
        VpnStatus.mainHandler();
    }
}
