// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// Written from the callers: ma/VpnManager.kt (state listener), ui/ConnectionActivity.kt and
// ui/ConnectionViewModel.kt (byte-count listener).
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Status hub of the engine. All callbacks to listeners run on the main looper.
 */
public final class VpnStatus {

    /** Receives engine state changes. */
    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }

    /** Receives traffic totals (bytes since the connection came up) and the change since the last report. */
    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    private static final CopyOnWriteArrayList<ByteCountListener> byteCountListeners = new CopyOnWriteArrayList<>();

    // Last delivered values; written on the main thread only.
    private static volatile String lastState = "NOPROCESS";
    private static volatile String lastMessage = "";
    private static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;
    private static volatile String lastProfile;
    private static volatile long lastIn;
    private static volatile long lastOut;

    private static volatile Handler mainHandler;

    private VpnStatus() {
    }

    static Handler mainHandler() {
        Handler h = mainHandler;
        if (h == null) {
            synchronized (VpnStatus.class) {
                h = mainHandler;
                if (h == null) {
                    h = new Handler(Looper.getMainLooper());
                    mainHandler = h;
                }
            }
        }
        return h;
    }

    /**
     * Registers a state listener (once; a second registration of the same listener is ignored).
     * When a session is active (starting or connected) the current state is delivered to the new
     * listener right after registration, on the main looper; when idle nothing is replayed.
     */
    public static void d(final StateListener listener) {
        if (listener == null || !stateListeners.addIfAbsent(listener)) {
            return;
        }
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (!stateListeners.contains(listener) || lastLevel == ConnectionStatus.LEVEL_NOTCONNECTED) {
                    return;
                }
                listener.updateState(lastState, lastMessage, 0, lastLevel, null);
                if (lastLevel == ConnectionStatus.LEVEL_CONNECTED && lastProfile != null) {
                    listener.setConnectedVPN(lastProfile);
                }
            }
        });
    }

    /**
     * Adds a byte-count listener. While connected, the current totals are delivered to it right
     * away (on the main looper) so it does not wait for the next report.
     */
    public static void addByteCountListener(final ByteCountListener listener) {
        if (listener == null || !byteCountListeners.addIfAbsent(listener)) {
            return;
        }
        // Unlike the library's addByteCountListener, which calls the new listener at once and in
        // any state, this stub posts the call to the main looper and sends totals only while
        // connected.
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (byteCountListeners.contains(listener) && lastLevel == ConnectionStatus.LEVEL_CONNECTED) {
                    listener.updateByteCount(lastIn, lastOut, 0, 0);
                }
            }
        });
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    // ---- engine side (main thread only) ----

    static void deliverState(String state, String message, ConnectionStatus level) {
        lastState = state;
        lastMessage = message == null ? "" : message;
        lastLevel = level;
        if (level != ConnectionStatus.LEVEL_CONNECTED) {
            lastIn = 0;
            lastOut = 0;
        }
        for (StateListener l : stateListeners) {
            // The resource id is always 0 and the intent always null here, whereas the library
            // passes the state's string resource.
            l.updateState(state, lastMessage, 0, level, null);
        }
    }

    static void deliverConnectedVpn(String profile) {
        lastProfile = profile;
        for (StateListener l : stateListeners) {
            l.setConnectedVPN(profile);
        }
    }

    static void deliverByteCount(long in, long out, long diffIn, long diffOut) {
        lastIn = in;
        lastOut = out;
        for (ByteCountListener l : byteCountListeners) {
            l.updateByteCount(in, out, diffIn, diffOut);
        }
    }
}
