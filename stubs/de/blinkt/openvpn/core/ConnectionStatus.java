// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// Written from the callers in this app: only the levels the code compares against.
package de.blinkt.openvpn.core;

/** Connection level reported with every state change (see {@link VpnStatus.StateListener}). */
public enum ConnectionStatus {
    /** A session has been started and is trying to reach the server. */
    LEVEL_START,
    /** The TCP connection to the server is up. */
    LEVEL_CONNECTED,
    /** No session (never started, or stopped). */
    LEVEL_NOTCONNECTED
}
