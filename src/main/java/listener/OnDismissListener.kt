package listener

/**
 * Called once a notification view has been dismissed.
 */
interface OnDismissListener {
    /**
     * No view is passed, so a listener shared by several views cannot tell which was dismissed.
     */
    fun onDismiss()
}
