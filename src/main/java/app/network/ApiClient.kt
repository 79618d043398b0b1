package app.network

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import common.QuickApp
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds six Retrofit instances on construction and stores them in companion fields, so every
 * ApiClient shares them and the accessor methods below only read those fields.
 */
class ApiClient {

    /**
     * One persistent jar serves every client built here, so cookies from any Retrofit instance are
     * kept in shared preferences and replayed on later matching requests. It must stay above the
     * init block, because initializers run in textual order and the client builders read it.
     */
    var cookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(QuickApp.context)
    )

    /**
     * Each construction rebuilds and reassigns all six companion fields, replacing the instances
     * left by any earlier construction.
     */
    init {
        retrofit = Retrofit.Builder()
            .client(buildDefaultClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(base("http://203.0.113.10/"))
            .build()
        // Uses the same host and port as retrofitNewNormal. The two differ only in the client:
        // this one uses IpInterceptor instead of HeaderInterceptor.
        retrofitNew = Retrofit.Builder()
            .client(buildIpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(base("http://203.0.113.10:8070/"))
            .build()
        retrofitNewNormal = Retrofit.Builder()
            .client(buildDefaultClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(base("http://203.0.113.10:8070/"))
            .build()
        // The path segment survives a base override. A trailing slash on the override is trimmed
        // first, so the result keeps a single slash before external/.
        retrofitPush = Retrofit.Builder()
            .client(buildPushClient())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(base("http://203.0.113.10:8082/external/"))
            .build()
        retrofitIp = Retrofit.Builder().client(buildDefaultClient())
            .addConverterFactory(ConverterFactories.gson())
            .baseUrl(base("https://api.my-ip.io/"))
            .build()
        retrofitIpInfo = Retrofit.Builder().client(buildDefaultClient())
            .addConverterFactory(ConverterFactories.gson())
            .baseUrl(base("http://ip-api.com/"))
            .build()
    }

    companion object  {

        /**
         * The holder is initialized on first access, so the shared client and the companion
         * Retrofit fields exist only after getInstance is first called or an ApiClient is built
         * directly.
         */
        private object Holder {
            val client = ApiClient()
        }

        fun getInstance(): ApiClient {
            return Holder.client
        }

        /**
         * Reading any of these before an ApiClient has been constructed throws
         * UninitializedPropertyAccessException.
         */
        lateinit var retrofit: Retrofit
        lateinit var retrofitNew: Retrofit
        lateinit var retrofitPush:Retrofit
        lateinit var retrofitNewNormal: Retrofit

        lateinit var retrofitIp: Retrofit
        lateinit var retrofitIpInfo: Retrofit

    }


    /** -Dapi.base=http://host:port replaces the scheme and host of every base URL; paths stay. */
    private fun base(url: String) =
        System.getProperty("api.base")?.let { url.replaceFirst(Regex("^\\w+://[^/]+"), it.trimEnd('/')) } ?: url

    /**
     * Each call asks Retrofit for a new ApiService proxy from the current companion instance.
     */
    fun getApi() = retrofit.create(ApiService::class.java)
    fun getIpApi() = retrofitIp.create(ApiService::class.java)
    fun getIpInfoApi() = retrofitIpInfo.create(ApiService::class.java)
    fun getNewApi() = retrofitNew.create(ApiService::class.java)
    fun getNewNormalApi() = retrofitNewNormal.create(ApiService::class.java)
    fun getPushApi() = retrofitPush.create(ApiService::class.java)

    fun buildDefaultClient() =
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(HeaderInterceptor())
            .build()

    /**
     * Doubles the connect and write timeouts of the default client and is otherwise identical.
     */
    fun buildPushClient() =
        OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(HeaderInterceptor())
            .build()
    fun buildIpClient() =
        OkHttpClient.Builder()
            .connectTimeout(10L, TimeUnit.SECONDS)
            .writeTimeout(10L, TimeUnit.SECONDS)
            .cookieJar(cookieJar)
            .addInterceptor(IpInterceptor())
            .build()
}
