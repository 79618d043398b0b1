package com.elneren.quickvpn

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.Rect
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The host's part that Android would play: starts activities the app asks for, keeps their stack
 * and lifecycle, answers the system's VPN permission dialog, runs the main looper in real time,
 * and reads what a screen shows. It adds nothing to the app.
 */
class AppHost(var denyVpnPermission: Boolean = false) {
    /**
     * The last entry is the top activity.
     */
    val stack = ArrayList<ActivityController<out Activity>>()
    /**
     * Intents for other packages or without a component; AppStart prints and clears them.
     */
    val systemIntents = ArrayList<Intent>()
    private val app get() = RuntimeEnvironment.getApplication()

    init {
        if (System.getProperty("log") == "true") org.robolectric.shadows.ShadowLog.stream = System.out
        // The system asks for the VPN permission on each connect; the user's answer is denyVpnPermission.
        ShadowVpnService.setPrepareResult(Intent("android.net.VpnService"))
        // The device has two user apps installed besides this one (the proxy-app screen lists them).
        for ((name, color) in listOf("Mail" to Color.RED, "Maps" to Color.GREEN)) {
            // "Mail" gives com.example.mail.
            val pkg = "com.example.${name.lowercase()}"
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = pkg
                applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = name }
            })
            shadowOf(app.packageManager).setApplicationIcon(pkg, ColorDrawable(color))
        }
    }

    /**
     * Throws NoSuchElementException once every activity has closed; check stack first.
     */
    val top: Activity get() = stack.last().get()

    fun launch(cls: Class<out Activity>, intent: Intent = Intent(app, cls)): AppHost {
        // setup drives the activity through create, start and resume, so it is on screen on
        // return.
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        return this
    }

    /** Runs the main looper in real time for [ms], following every activity the app starts or finishes. */
    fun run(ms: Long): AppHost {
        // Wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + ms
        var last = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            // About one frame at 60 Hz.
            Thread.sleep(16)
            // The app's clock moves by the real time that has passed, however long the last pass took.
            val now = System.currentTimeMillis()
            // The main looper is paused in Robolectric; idleFor moves its clock and runs every
            // task that falls due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            follow()
        }
        return this
    }

    /** Runs like [run] until [done] holds, for at most [ms]. */
    fun until(ms: Long = 30000, done: AppHost.() -> Boolean): AppHost {
        val end = System.currentTimeMillis() + ms
        // done is checked before each 100 ms slice; reaching ms does not fail, so callers assert
        // afterwards.
        while (!done() && System.currentTimeMillis() < end) run(100)
        return this
    }

    private fun follow() {
        while (true) {
            // Drains every started intent, including ones started by activities created in this
            // loop.
            val intent = shadowOf(app).nextStartedActivity ?: break
            val component = intent.component
            // An intent with no component counts as a system intent too.
            if (component == null || component.packageName != app.packageName) {
                systemIntents.add(intent)
                if (intent.action == "android.net.VpnService") {
                    // The answer goes to the activity on top, which is the one that asked.
                    shadowOf(top).receiveResult(intent, if (denyVpnPermission) Activity.RESULT_CANCELED else Activity.RESULT_OK, null)
                }
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(component.className) as Class<out Activity>
            // Only the first activity of that class is considered.
            val existing = stack.indexOfFirst { it.get().javaClass == cls }
            // Only singleTask reuses an instance; any other launch mode always gets a new one.
            val singleTask = app.packageManager.getActivityInfo(component, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
            if (singleTask && existing >= 0) {
                // As in singleTask, everything above the existing instance is destroyed first.
                while (stack.size > existing + 1) destroy(stack.removeAt(stack.size - 1))
                stack.last().newIntent(intent).restart().resume()
            } else {
                // A finishing top is not stopped here; it is destroyed below with the others.
                stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.pause()?.stop()
                stack.add(Robolectric.buildActivity(cls, intent).setup())
            }
        }
        val finished = stack.filter { it.get().isFinishing }
        if (finished.isEmpty()) return
        // Taken before removal, since afterwards the old top is gone.
        val wasTop = stack.last() in finished
        finished.forEach { stack.remove(it); destroy(it) }
        // The activity now on top resumes only if the top went away.
        if (wasTop && stack.isNotEmpty()) stack.last().restart().resume()
    }

    private fun destroy(controller: ActivityController<out Activity>) {
        try {
            controller.pause().stop().destroy()
        } catch (e: Exception) {
            controller.destroy()
        }
    }

    /**
     * Only the latest dialog, and only while it is showing.
     */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The dialog comes first, so its matches win over the screen's.
     */
    private fun roots(): List<View> = listOfNotNull(dialog()?.window?.decorView, top.window.decorView)

    /** Finds a view by id name; "name@N" is the N-th match (list rows). */
    fun find(spec: String): View? {
        val name = spec.substringBefore('@')
        // "row@2" gives name "row" and index 2; without '@' the index is 0.
        val index = spec.substringAfter('@', "0").toInt()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        for (root in roots()) {
            val matches = ArrayList<View>()
            // The index counts shown matches within one root; it does not carry over to the next
            // root.
            collect(root) { if (it.id == id && it.isShown) matches.add(it) }
            if (matches.size > index) return matches[index]
        }
        return null
    }

    /** Taps a view by id name, "back", "link:name" (the link in a text) or "text:Label" (a view showing that text). */
    fun tap(spec: String): AppHost {
        when {
            // Back goes to a showing dialog before the activity.
            spec == "back" -> dialog()?.onBackPressed() ?: top.onBackPressed()
            spec.startsWith("text:") -> {
                val views = ArrayList<View>()
                for (root in roots()) collect(root) { if (it is TextView && it.isShown && it.text.toString() == spec.removePrefix("text:")) views.add(it) }
                click(views.firstOrNull() ?: error("no visible '$spec' on ${top.javaClass.simpleName}"))
            }
            spec.startsWith("link:") -> {
                val view = find(spec.removePrefix("link:")) as TextView
                (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).first().onClick(view)
            }
            else -> click(find(spec) ?: error("no visible view '$spec' on ${top.javaClass.simpleName}"))
        }
        // Runs tasks already due without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle()
        follow()
        return this
    }

    /** A touch on a view that takes no clicks (a list row's text) goes to its clickable parent. */
    private fun click(view: View) {
        (generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view).performClick()
    }

    /** The texts a user sees: the open dialog first, then the screen. */
    fun texts(): List<String> {
        val texts = ArrayList<String>()
        for (root in roots()) collect(root) {
            // getGlobalVisibleRect excludes views that are shown but clipped entirely off screen.
            if (it is TextView && it.isShown && it.getGlobalVisibleRect(Rect()) && it.text.isNotBlank()) texts.add(it.text.toString().trim())
        }
        return texts
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun screenshot(file: File) {
        val screen = top.window.decorView
        // Before layout width and height can be 0, and createBitmap throws on 0.
        val bitmap = Bitmap.createBitmap(screen.width.coerceAtLeast(1), screen.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        dialog()?.window?.decorView?.let {
            // The dialog is drawn centred on the screen.
            canvas.translate((screen.width - it.width) / 2f, (screen.height - it.height) / 2f)
            it.draw(canvas)
        }
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun collect(view: View, action: (View) -> Unit) {
        action(view)
        // Depth-first, parent before children; this order decides what "@N" picks.
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), action)
    }
}
