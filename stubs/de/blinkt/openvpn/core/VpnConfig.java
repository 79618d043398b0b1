// Stand-in for the OpenVPN for Android engine (de.blinkt.openvpn.core), not the real library.
// The profile handed to OpenVPNService.startVpn; its shape is defined by this app's base activity.
package de.blinkt.openvpn.core;

import java.util.Set;

/** Plain connection profile. Every protocol goes through the same TCP engine. */
public class VpnConfig {
    /** Display name of the profile (reported through setConnectedVPN). */
    public String name;
    /** Host or IP address the engine connects to. */
    public String serverIp;
    /** TCP port the engine connects to. */
    public int port;
    /** "0" TCP, "1" UDP, "2" IKEv2, "4" auto. Logged only; the engine always uses TCP. */
    public String protocol;
    public String username;
    public String password;
    public String cert;
    /** Package names kept out of the tunnel. Logged only. */
    public Set<String> excludedApps;

    @Override
    public String toString() {
        return "VpnConfig{name=" + name + ", server=" + serverIp + ":" + port
                + ", protocol=" + protocol
                + ", excludedApps=" + (excludedApps == null ? 0 : excludedApps.size()) + "}";
    }
}
