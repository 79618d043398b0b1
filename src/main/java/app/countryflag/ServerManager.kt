package app.countryflag

import com.elneren.quickvpn.model.VpnModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections

object ServerManager {
    fun reset() {
    }

    /**
     * Builds a fresh hard-coded server on each call, used when no list is available.
     */
    fun getDefaultServer(): VpnModel {
        val vpnModel = VpnModel()
        vpnModel.serverId = 5
        vpnModel.serverName = "United States"
        vpnModel.serverIp = "gateway.example"
        vpnModel.countryName  ="United States"
        vpnModel.countryCode  ="US"
        vpnModel.regionName  ="San Jose"
        vpnModel.city  ="San Jose"
        vpnModel.username = "admin"
        vpnModel.password = "PASSWORD_PLACEHOLDER"
        vpnModel.port = "10003"
        vpnModel.longitude = "-121.7875"
        vpnModel.latitude = "37.2329"

        return vpnModel
    }

    /**
     * The list must be non-empty and ordered with the preferred server first. The cutoff is that
     * server's delay × 1.2; for example, 100 ms allows up to 120.0. The first entry always
     * qualifies, so hotServers is never empty.
     */
    fun getHotServer(servers: List<VpnModel>): VpnModel{
        Logger.logError("start getHotServer")

        val maxDelay = servers[0].delay * 1.2

        val hotServers = ArrayList<VpnModel>()

        for (server in servers) {
            if (server.delay <= maxDelay) {
                hotServers.add(server)
            }
        }

        // Shuffling spreads picks randomly among the near-best servers.
        Collections.shuffle(hotServers)

        return hotServers[0]
    }

    /**
     * Sends one ping with a 1-second timeout; the result is 900 on failure or no reply.
     */
    suspend fun pingDelay(vpnModel: VpnModel): Long {
        var line: String? = null
        // 最后一行含 avg 时为解析出的延迟，否则为 900
        var delay = 900L
        var process: Process? = null

        try {
            // 执行 ping 命令
            process = Runtime.getRuntime().exec(arrayOf("ping", "-c", "1", "-W", "1", vpnModel.serverIp))
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))

            // Every line without "avg" resets the delay to 900, so only the last line decides the
            // result.
            while (bufferedReader.readLine()?.also { line = it } != null) {
                if (line?.contains("packet loss") == true) {
                    val packetLoss =
                        line?.substring(line!!.indexOf("received") + 10, line!!.indexOf("%") + 1)
                }
                if (line?.contains("avg") == true) {
                    // The first '/' at or after index 20 follows the min value. For "rtt
                    // min/avg/max/mdev = 23.1/23.1/23.1/0.0 ms", start=27 and end=30, giving 23. Only
                    // whole milliseconds are kept.
                    val start = line!!.indexOf("/", 20)
                    val end = line!!.indexOf(".", start)
                    val t = line!!.substring(start + 1, end)
                    delay = t.toLong()
                } else {
                    delay = 900L
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Ends the ping process and closes its streams, the reader's included.
            process?.destroy()
        }

        return delay
    }
}
