package concurrent

/**
 * A named marker object; LockFactory's states are compared by identity, and the name only shows
 * in toString.
 */
class Symbol(@JvmField val symbol: String) {
    /**
     * Symbol("x") prints as <x>.
     */
    override fun toString(): String = "<$symbol>"
}
