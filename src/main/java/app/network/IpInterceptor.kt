package app.network

import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * For the server-list client: tells the backend the device's region alongside the address it
 * sees, so it can pick servers for where the user is.
 */
class IpInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
            .header("Accept", "application/json")
        // A language-only locale has an empty country. In that case the header is left out rather
        // than sent empty.
        val country = Locale.getDefault().country.uppercase(Locale.ROOT)
        if (country.isNotEmpty()) {
            // ROOT uppercasing gives the same letters on every device locale.
            builder.header("X-Device-Country", country)
        }
        return chain.proceed(builder.build())
    }
}
