package app.network

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the headers every request carries. The body's own media type sets Content-Type.
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already on the request, so these Accept and Accept-Language
        // values always win. A language tag looks like "en-US".
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json, text/plain, */*")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
        // The platform's agent string, when there is one; otherwise OkHttp's default stays.
        System.getProperty("http.agent")?.takeIf { it.isNotBlank() }?.let {
            builder.header("User-Agent", it)
        }
        // Only headers change; method, URL and body are passed on as built.
        return chain.proceed(builder.build())
    }
}
