// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// No tunnel is built: a session is one TCP connection to the profile's serverIp:port that carries
// a small keep-alive chunk every second (the stub server echoes it back), so the app sees the same
// state and traffic callbacks a real session gives. Every protocol goes through this engine.
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Engine entry points ({@link #startVpn}, {@link #stopVpn}) and the byte formatter the UI calls.
 *
 * <p>States reported to {@link VpnStatus.StateListener}s (always on the main looper):
 * <ul>
 *   <li>"CONNECTING" / LEVEL_START when a session starts (once, not on every retry);</li>
 *   <li>"CONNECTED" / LEVEL_CONNECTED when the TCP connection is up;</li>
 *   <li>"RECONNECTING" / LEVEL_START when an established connection drops (then retries);</li>
 *   <li>"NOPROCESS" / LEVEL_NOTCONNECTED on {@link #stopVpn()}.</li>
 * </ul>
 * A refused or unreachable server is retried every second until {@link #stopVpn()}, so the
 * caller's own timeout decides when to give up.
 */
public final class OpenVPNService {
    private static final String TAG = "OpenVPNService";
    static final int CONNECT_TIMEOUT_MS = 2000;
    static final long RETRY_DELAY_MS = 1000;
    static final long CHUNK_INTERVAL_MS = 1000;

    private static final Object lock = new Object();
    private static Session current;

    /**
     * Never instantiated, while the real OpenVPNService is an Android VpnService.
     */
    private OpenVPNService() {
    }

    /**
     * Starts a session for {@code config}. A running session is ended first, silently (no
     * NOPROCESS is reported for it), so the listeners see the new session's "CONNECTING" next.
     */
    public static void startVpn(Context ctx, VpnConfig config) {
        if (config == null) {
            throw new IllegalArgumentException("config is null");
        }
        VpnStatus.mainHandler();
        Session session = new Session(config);
        Session old;
        synchronized (lock) {
            old = current;
            current = session;
        }
        if (old != null) {
            old.cancel();
        }
        Log.i(TAG, "startVpn " + config);
        session.start();
    }

    /** Ends the running session (if any) and reports "NOPROCESS" / LEVEL_NOTCONNECTED. */
    public static void stopVpn() {
        Session old;
        synchronized (lock) {
            old = current;
            current = null;
        }
        if (old != null) {
            old.cancel();
        }
        Log.i(TAG, "stopVpn");
        VpnStatus.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                VpnStatus.deliverState("NOPROCESS", "stopped", ConnectionStatus.LEVEL_NOTCONNECTED);
            }
        });
    }

    /**
     * Formats a byte count: "512 B", "1.2 kB", "3.4 MB" (1024 steps); with {@code speed} the value
     * is a per-second rate shown in bits: "800 bit/s", "1.2 kbit/s", "9.6 Mbit/s" (1000 steps).
     * {@code res} is not needed (the units are not translated).
     */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        long value = Math.max(0L, bytes);
        if (speed) {
            value = value * 8;
        }
        int unit = speed ? 1000 : 1024;
        String[] units = speed
                ? new String[]{"bit/s", "kbit/s", "Mbit/s", "Gbit/s", "Tbit/s"}
                : new String[]{"B", "kB", "MB", "GB", "TB"};
        if (value < unit) {
            return value + " " + units[0];
        }
        double scaled = value;
        int exp = 0;
        while (scaled >= unit && exp < units.length - 1) {
            scaled /= unit;
            exp++;
        }
        return String.format(Locale.getDefault(), "%.1f %s", scaled, units[exp]);
    }

    static boolean isCurrent(Session session) {
        synchronized (lock) {
            return current == session;
        }
    }

    /** One session: connect (retrying), then exchange a chunk per second until cancelled or dropped. */
    private static final class Session extends Thread {
        private final VpnConfig config;
        private volatile boolean active = true;
        private volatile Socket socket;
        private long seq;

        Session(VpnConfig config) {
            super("OpenVPNService-" + config.serverIp + ":" + config.port);
            setDaemon(true);
            this.config = config;
        }

        void cancel() {
            active = false;
            closeQuietly(socket);
            interrupt();
        }

        @Override
        public void run() {
            String startState = "CONNECTING";
            while (active) {
                reportState(startState, "Connecting to " + config.serverIp + ":" + config.port
                        + " (protocol " + config.protocol + ")", ConnectionStatus.LEVEL_START);
                Socket s = connectWithRetry();
                if (s == null) {
                    return; // cancelled
                }
                reportState("CONNECTED", "Connected to " + config.serverIp + ":" + config.port,
                        ConnectionStatus.LEVEL_CONNECTED);
                reportConnectedVpn(config.name);
                exchange(s);
                closeQuietly(s);
                socket = null;
                if (active) {
                    Log.w(TAG, "connection to " + config.serverIp + ":" + config.port + " lost, reconnecting");
                }
                startState = "RECONNECTING";
            }
        }

        /** Returns a connected socket, or null once the session is cancelled. */
        private Socket connectWithRetry() {
            while (active) {
                Socket s = new Socket();
                socket = s;
                try {
                    if (!active) {
                        closeQuietly(s);
                        return null;
                    }
                    s.connect(new InetSocketAddress(config.serverIp, config.port), CONNECT_TIMEOUT_MS);
                    if (!active) {
                        closeQuietly(s);
                        return null;
                    }
                    return s;
                } catch (IOException | RuntimeException e) {
                    closeQuietly(s);
                    socket = null;
                    if (!active) {
                        return null;
                    }
                    Log.i(TAG, "connect " + config.serverIp + ":" + config.port + " failed: " + e
                            + "; retrying in " + RETRY_DELAY_MS + " ms");
                    try {
                        Thread.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException ie) {
                        return null;
                    }
                }
            }
            return null;
        }

        /** Writes a chunk every second, reads the echo, reports the totals. Returns when the socket dies or on cancel. */
        private void exchange(Socket s) {
            long totalIn = 0;
            long totalOut = 0;
            long reportedIn = 0;
            long reportedOut = 0;
            byte[] buf = new byte[4096];
            try {
                s.setTcpNoDelay(true);
                InputStream in = s.getInputStream();
                OutputStream out = s.getOutputStream();
                while (active) {
                    // The reported byte counts cover only these chunks and their echo, not the
                    // device's traffic as in a real session.
                    byte[] chunk = String.format(Locale.ROOT, "QUICKVPN keepalive %06d\n", ++seq)
                            .getBytes(StandardCharsets.US_ASCII);
                    out.write(chunk);
                    out.flush();
                    totalOut += chunk.length;
                    long deadline = System.nanoTime() + CHUNK_INTERVAL_MS * 1_000_000L;
                    while (active) {
                        long leftMs = (deadline - System.nanoTime()) / 1_000_000L;
                        if (leftMs <= 0) {
                            break;
                        }
                        s.setSoTimeout((int) leftMs);
                        try {
                            int n = in.read(buf);
                            if (n < 0) {
                                return; // server closed the connection
                            }
                            totalIn += n;
                        } catch (SocketTimeoutException timeout) {
                            break;
                        }
                    }
                    if (!active) {
                        return;
                    }
                    reportByteCount(totalIn, totalOut, totalIn - reportedIn, totalOut - reportedOut);
                    reportedIn = totalIn;
                    reportedOut = totalOut;
                }
            } catch (IOException e) {
                if (active) {
                    Log.i(TAG, "connection error: " + e);
                }
            }
        }

        private void reportState(final String state, final String message, final ConnectionStatus level) {
            VpnStatus.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(Session.this)) {
                        VpnStatus.deliverState(state, message, level);
                    }
                }
            });
        }

        private void reportConnectedVpn(final String profile) {
            VpnStatus.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(Session.this)) {
                        VpnStatus.deliverConnectedVpn(profile);
                    }
                }
            });
        }

        private void reportByteCount(final long in, final long out, final long diffIn, final long diffOut) {
            VpnStatus.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    if (isCurrent(Session.this)) {
                        VpnStatus.deliverByteCount(in, out, diffIn, diffOut);
                    }
                }
            });
        }
    }

    private static void closeQuietly(Socket s) {
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }
}
