package com.seltetix

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.seltetix.stubs.server.BackendServer
import com.seltetix.ui.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of starting the app (README: Start): runs the backend stand-in, points the base
 * URL at it, starts LauncherActivity as Android would, follows the activity it opens, and shows
 * that screen: its texts on standard output and a screenshot in target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        // Set before any activity is built, so the launcher and the screen it opens both see the
        // local server's base URL.
        System.setProperty("seltetix.api.baseUrl", BackendServer().start())
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // Robolectric only records the intent a started activity would get. The next screen is
        // built by hand from that intent below. If the launcher started nothing, the next line
        // throws.
        val next = shadowOf(launcher).nextStartedActivity
        // Passing the recorded intent keeps any extras the launcher put on it.
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        // Runs work posted to the main thread, such as replies handed back after a request, before
        // the views are read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        println("Opened ${screen.javaClass.simpleName}:")
        texts(root).forEach { println("  $it") }
        // The size comes from the layout done in setup(). A zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/start-screen.png")
    }
}

/** The texts a user sees in this view and the views inside it, in layout order. */
internal fun texts(view: View): List<String> = when {
    // A hidden or gone view hides its whole subtree, children included.
    view.visibility != View.VISIBLE -> emptyList()
    // Blank texts are dropped so empty labels print nothing.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
