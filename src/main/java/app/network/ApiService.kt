package app.network

import com.elneren.quickvpn.model.IpInfo
import com.elneren.quickvpn.model.ServerConfig
import com.lorvono.myadlibrary.model.config.AdConfig
import net.BaseResult
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Backend and IP look-up endpoints. Paths are relative to the base URL of the Retrofit client the
 * service is created from (see ApiClient).
 */
interface ApiService {

    /** The caller's public address as a plain-text body. */
    @GET("ip")
    suspend fun getIp(): String

    /** ip-api style look-up of one address. */
    @GET("json/{ip}")
    suspend fun getIpInfo(@Path("ip") ip: String, @Query("lang") lang: String): IpInfo

    /**
     * The server list. The same endpoint is reached under three names, one per caller.
     */
    @POST("server/list")
    suspend fun getServerList(@Body body: RequestBody): BaseResult<ServerConfig?>

    /**
     * This has the same path and body as getServerList and goes to the same endpoint.
     */
    @POST("server/list")
    suspend fun postServerList(@Body body: RequestBody): BaseResult<ServerConfig?>

    /**
     * This is a third name for the same server/list request.
     */
    @POST("server/list")
    suspend fun requestServerList(@Body body: RequestBody): BaseResult<ServerConfig?>

    /**
     * The config is typed nullable, so callers must handle a successful result that carries no
     * config.
     */
    @POST("ad/config")
    suspend fun getAdConfig(@Body body: RequestBody): BaseResult<AdConfig?>

    /**
     * Values come back as strings; any numeric or structured meaning is parsed by the caller.
     */
    @POST("config/map")
    suspend fun getConfigMap(@Body body: RequestBody): BaseResult<Map<String, String>?>

    /** Push and telemetry events; the reply body is not read. */
    @POST("push")
    suspend fun postRequest(@Body body: RequestBody): ResponseBody
}
