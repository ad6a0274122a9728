/*
 * Boots the app under Robolectric with native graphics and writes what its launcher screen shows
 * to target/screen.png. It starts the local backend on a free port and points both the HTTP base
 * URL and the object-store endpoint at it. It then takes the manifest's launcher activity through
 * its full lifecycle. The decor view is drawn into a bitmap, each dialog still showing is drawn
 * centred on top of it, and the result is saved as a PNG.
 */
package com.calleza.kukadian

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import backend.BackendServer
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.http.RetrofitManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The app's host under Robolectric (README: start command): starts the backend stand-in, creates the
 * Application from the manifest, launches the manifest's launcher activity and writes what it shows to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun start() {
        val backend = BackendServer.start(0)
        RetrofitManager.baseUrl = backend.url()
        // The store endpoint is the same URL with its trailing slash removed.
        OssManager.endpoint = backend.url().trimEnd('/')
        val app = RuntimeEnvironment.getApplication()
        println("started ${app.javaClass.name}")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)
        if (launch == null) {
            println("no launcher activity in the manifest")
            return
        }
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup() runs create, start, post-create, resume and visible, so the view hierarchy is
        // laid out before the snapshot is taken.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        // Lets work the activity posted during startup run before anything is drawn.
        ShadowLooper.idleMainLooper()
        println("showing ${activity.javaClass.name}")
        val screen = snapshot(activity.window.decorView)
        // Dialogs have windows of their own: drawn over the screen, centred.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            val view = it.window!!.decorView
            Canvas(screen).apply { translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f) }.let(view::draw)
        }
        File("target/screen.png").outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/screen.png")
    }

    private fun snapshot(view: View): Bitmap {
        // createBitmap rejects a zero width or height, so each side is kept at 1 px or more for a
        // view that was never measured.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
