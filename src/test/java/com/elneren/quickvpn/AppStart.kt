package com.elneren.quickvpn

import android.content.Intent
import com.elneren.quickvpn.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * Starts the app (not a test): launches SplashActivity with Robolectric as the host, then prints
 * each screen's texts and saves a PNG of it under target/screens, once after start-up and once after
 * each tap.
 *   mvn -q test -Dtest=AppStart -Dapi.base=http://127.0.0.1:18080 [-Dtaps=btn_agree,navigation_setting,...]
 *   [-Dwait=4000] (ms run after start and after each tap) [-Dtype=1|3] (notification entry)
 *   [-Dvpn.deny=true] (the user refuses the system's VPN permission dialog) [-Dlog=true] (prints the log)
 * A tap is a view id name, "name@N" for the N-th match, "back", "text:Label", "link:name", "wait",
 * or "restart" / "restart:N" (starts the app again, as from a notification of type N).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    private var shot = 0
    private var lastToast: String? = null

    @Test
    fun start() {
        if (System.getProperty("log") == "true") ShadowLog.stream = System.out
        // In ms.
        val wait = System.getProperty("wait", "4000").toLong()
        val taps = System.getProperty("taps", "").split(',').filter { it.isNotBlank() }
        val host = AppHost(System.getProperty("vpn.deny") == "true")
        fun launch(type: String?) {
            val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            type?.let { intent.putExtra("type", it.toInt()) }
            // Each finish gets 100 ms so follow removes that activity before the next top is read.
            while (host.stack.isNotEmpty()) host.top.finish().also { host.run(100) }
            host.launch(SplashActivity::class.java, intent)
        }
        launch(System.getProperty("type"))
        host.run(wait)
        show(host, "start")
        for (tap in taps) {
            // "restart" passes no type; "restart:3" passes type 3.
            if (tap.startsWith("restart")) launch(tap.substringAfter(':', "").ifEmpty { null })
            else if (host.stack.isEmpty()) return println("== the app has closed")
            else if (tap != "wait") host.tap(tap)
            host.run(wait)
            show(host, "after $tap")
        }
    }

    private fun show(host: AppHost, step: String) {
        if (host.stack.isEmpty()) return println("== $step: the app has closed")
        val name = host.top.javaClass.simpleName
        // Numbered in order, e.g. 01-SplashActivity.png.
        val file = File("target/screens/%02d-%s.png".format(++shot, name))
        host.screenshot(file)
        println("== $step: $name${if (host.dialog() != null) " + dialog" else ""} ($file)")
        host.texts().forEach { println("   $it") }
        // A toast is printed only when its text differs from the last printed one, so the same
        // text twice prints once.
        host.toast()?.takeIf { it != lastToast }?.let { lastToast = it; println("   [toast] $it") }
        host.systemIntents.forEach { println("   [system] $it") }
        // Cleared so each intent is printed once.
        host.systemIntents.clear()
    }
}
