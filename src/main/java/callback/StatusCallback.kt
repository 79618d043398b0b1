package callback

/**
 * Told when the app as a whole moves to or from the foreground.
 */
interface StatusCallback {
    /**
     * Receives true on entering the foreground and false on leaving it.
     */
    fun onForegroundChanged(isForeground: Boolean)
}
