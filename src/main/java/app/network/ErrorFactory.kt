package app.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import retrofit2.HttpException

/**
 * Turns a request failure into an ErrorInfo. HTTP errors keep their status code; the other kinds
 * get a code of their own. isToast and apiIndex are left for the caller to set.
 */
object ErrorFactory {

    /**
     * Codes start at 1000 so they cannot collide with HTTP status codes, which this factory passes
     * through unchanged.
     */
    const val CODE_UNKNOWN = 1000
    const val CODE_TIMEOUT = 1001
    const val CODE_NETWORK = 1002
    const val CODE_PARSE = 1003

    fun create(e: Throwable): ErrorInfo {
        // The HTTP reason phrase can be empty (as under HTTP/2), so trim() turns "Server error 500
        // " into "Server error 500".
        val (code, message) = when (e) {
            is HttpException -> e.code() to "Server error ${e.code()} ${e.message()}".trim()
            is SocketTimeoutException -> CODE_TIMEOUT to "Request timed out"
            // OkHttp reports a call timeout as InterruptedIOException("timeout").
            is InterruptedIOException -> CODE_TIMEOUT to "Request timed out"
            is UnknownHostException, is ConnectException, is NoRouteToHostException ->
                CODE_NETWORK to "Cannot reach the server, check the network connection"
            is SSLException -> CODE_NETWORK to "Secure connection failed"
            is JsonParseException, is MalformedJsonException ->
                CODE_PARSE to "Unexpected data from the server"
            else -> CODE_UNKNOWN to (e.message ?: e.javaClass.simpleName)
        }
        // isToast defaults to true and apiIndex to 0; callers overwrite them as needed.
        return ErrorInfo(code, message, true, 0)
    }
}
