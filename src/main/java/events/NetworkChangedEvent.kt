package events

/**
 * EventBus event posted when the device's network becomes available or is lost.
 */
class NetworkChangedEvent(val isAvailable: Boolean)
