package ui.adapter

/**
 * Shared small integer constants for the adapter package.
 */
object IntConstants {
    const val ONE = 1
    const val TWO = 2
    fun getCancelType() = ONE
}
