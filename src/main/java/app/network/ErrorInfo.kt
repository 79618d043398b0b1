package app.network

/**
 * A failed request as the UI sees it. code is the server or HTTP code, or one of the ErrorFactory
 * codes; apiIndex tells which request failed.
 */
class ErrorInfo(
    var code: Int,
    var message: String,
    var isToast: Boolean,
    var apiIndex: Int
) {
    /**
     * This reads message each time, so it stays in step if message is reassigned.
     */
    val msg: String
        get() = message

    override fun toString(): String {
        return "ErrorInfo(code=$code, message='$message', isToast=$isToast, apiIndex=$apiIndex)"
    }
}
