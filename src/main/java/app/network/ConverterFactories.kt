/*
 * Builds the Retrofit converter factory for this client. One factory gives a raw-text converter to
 * String-typed responses and hands every other response type, and every request body, to a lenient
 * Gson converter. That way a plain-text endpoint and JSON endpoints can share one Retrofit
 * instance.
 */
package app.network

import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ConverterFactories {

    /**
     * JSON through a lenient Gson, except String results, which get the raw body text (trimmed),
     * as plain-text services such as "my IP" answer.
     */
    fun gson(): Converter.Factory = object : Converter.Factory() {
        // One Gson converter is created for each factory gson() returns. Lenient mode lets Gson
        // accept JSON that strict parsing would reject.
        private val json = GsonConverterFactory.create(GsonBuilder().setLenient().create())

        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *>? {
            // Matches only a bare String return type; wrapped types such as BaseResult<String>
            // still go to Gson.
            if (type == String::class.java) {
                // use closes the body after reading, even when string() throws.
                return Converter<ResponseBody, String> { body -> body.use { it.string().trim() } }
            }
            return json.responseBodyConverter(type, annotations, retrofit)
        }

        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            json.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
