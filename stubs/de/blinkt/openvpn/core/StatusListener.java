// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// The app calls `StatusListener().d(context)` once at start-up (QuickApp.initOpenVpn).
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Engine status logger: once set up with {@link #d(Context)}, every state change is written to the log. */
public class StatusListener implements VpnStatus.StateListener {
    private static final String TAG = "OpenVPN";

    public StatusListener() {
    }

    /** Set-up: registers this logger with {@link VpnStatus} (the context is only named in the log). */
    public void d(Context ctx) {
        Log.i(TAG, "status logging set up for " + (ctx == null ? "?" : ctx.getPackageName()));
        VpnStatus.d(this);
    }

    @Override
    public void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent) {
        Log.i(TAG, "state " + state + " (" + level + ")" + (logmessage == null || logmessage.isEmpty() ? "" : ": " + logmessage));
    }

    @Override
    public void setConnectedVPN(String uuid) {
        Log.i(TAG, "connected profile: " + uuid);
    }
}
