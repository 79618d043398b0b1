package app.countryflag

import android.os.Handler
import android.os.Message
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Pings four times and posts the average round trip in whole milliseconds as message 0. The result
 * stays 0 if no summary line is read or an IOException occurs.
 */
class PingThread(var handler: Handler) : Thread() {

    override fun run() {
        var result = 0L
        var p: Process? = null
        try {
            var street: String?
            p = Runtime.getRuntime().exec("ping -c 4 www.google.com")
            val input = BufferedReader(InputStreamReader(p.inputStream))

            while (true) {
                street = input.readLine() ?: break
                Logger.logError("line:$street")
                var poor : String? = null
                var all : String? = null

                if (street!!.contains("packet loss")) {
                    val first = street
                    val indexBegin = first.indexOf("received")
                    val indexEnd = first.indexOf("%")
                    poor = first.substring(indexBegin + 10, indexEnd + 1)
                }
                if (street.contains("avg")) {
                    val second = street
                    // The search starts at index 20, past the "rtt min/avg/max/mdev" label, so it
                    // finds the slash before the average. For "rtt min/avg/max/mdev =
                    // 12.345/23.456/34.567/1.234 ms", the digits before the next dot give 23.
                    val start = second.indexOf("/", 20)
                    val end = second.indexOf(".", start)
                    all = second.substring(start + 1, end)
                    result = all.toLong()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Ends the ping process and closes its streams, the reader's included.
            p?.destroy()
        }
        // Sent on every path, so the handler always gets a reply.
        val message = Message()
        message.what = 0
        message.obj = result
        handler.sendMessage(message)
    }
}
