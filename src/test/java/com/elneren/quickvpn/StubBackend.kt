package com.elneren.quickvpn

import java.io.File

/**
 * Starts the stub backend (stubs/server) once per test JVM on a free port, records push bodies in
 * [pushLog], and points the app at it through the api.base setting.
 */
object StubBackend {
    val pushLog: File = File.createTempFile("push", ".log")
    private var process: Process? = null

    fun start() {
        // Later calls return at once, so one backend serves the whole test JVM.
        if (process != null) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        val p = ProcessBuilder(java, "stubs/server/StubServer.java", "0", pushLog.path)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        val err = p.errorStream.bufferedReader()
        // Waits for a line "READY <base url>" on stderr; if stderr closes before one arrives,
        // start() throws.
        while (true) {
            val line = err.readLine() ?: error("stub backend did not start")
            if (line.startsWith("READY ")) {
                System.setProperty("api.base", line.removePrefix("READY ").trim())
                break
            }
        }
        // Keeps draining stderr so the child process never blocks on a full pipe.
        Thread { err.forEachLine { } }.apply { isDaemon = true }.start()
        Runtime.getRuntime().addShutdownHook(Thread { p.destroy() })
        process = p
    }

    fun pushes(): List<String> = pushLog.readLines()
}
