/*
 * Runs a four-packet system ping on its own thread and scans the output for the round-trip
 * summary. It then posts the whole-millisecond average to the Handler as what = 0 with a Long in
 * obj. The result stays 0 if ping cannot start, reading fails, or no avg line appears.
 */
package app.countryflag

import android.os.Handler
import android.os.Message
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class PingThread(var handler: Handler) : Thread() {

    override fun run() {
        var result = 0L
        var p: Process? = null
        try {
            var line: String?
            p = Runtime.getRuntime().exec("ping -c 4 www.google.com")
            val input = BufferedReader(InputStreamReader(p.inputStream))

            while (true) {
                line = input.readLine() ?: break
                Logger.logError("line:$line")
                var packetLoss : String? = null
                var avg : String? = null

                if (line.contains("packet loss")) {
                    val indexBegin = line.indexOf("received")
                    val indexEnd = line.indexOf("%")
                    packetLoss = line.substring(indexBegin + 10, indexEnd + 1)
                }
                if (line.contains("avg")) {
                    // Take "rtt min/avg/max/mdev = 10.1/23.4/30.2/5.0 ms" as an example. Searching
                    // from index 20 skips the label's slashes and lands after 10.1, and the text
                    // up to the next dot is "23", giving 23.
                    val start = line.indexOf("/", 20)
                    val end = line.indexOf(".", start)
                    avg = line.substring(start + 1, end)
                    result = avg.toLong()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Ends the ping process and closes its streams, the reader's included.
            p?.destroy()
        }
        val message = Message()
        message.what = 0
        message.obj = result
        handler.sendMessage(message)
    }
}
