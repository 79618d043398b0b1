package n1

import ma.VpnManager

/**
 * EventBus event carrying a VPN state.
 */
class StateEvent(val state: VpnManager.State)
