package ui.adapter

/**
 * Values of the CancelActivity "type" extra: the connection was cancelled or it failed.
 */
object IntConstants {
    const val TYPE_CANCELLED = 1
    const val TYPE_FAILED = 2
    fun getCancelType() = TYPE_CANCELLED
}
