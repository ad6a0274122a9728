/*
 * Checks the timing of the ElectrocardiogramTask in TestActivity, using Robolectric's main looper
 * clock with native graphics. The view has no task at 1.9 s and has one at 2 s. After that, 20 ms
 * of clock is enough for it to invalidate, and two draws in a row differ and are not blank.
 * Destroying the screen at 1 s must cancel the delayed start, so no invalidation follows.
 */
package com.calleza.kukadian

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import tasks.ElectrocardiogramTask
import java.time.Duration

/** J25: the test screen starts its ElectrocardiogramTask on the view 2 s after opening, and it keeps redrawing a moving trace. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TestActivityTest : JobTest() {
    @Test
    fun taskStartsAfterTwoSeconds() {
        val view = Robolectric.buildActivity(TestActivity::class.java).setup().get().mBinding.electrocardiogram
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(view.task)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.task is ElectrocardiogramTask)
        // The flag is cleared first so the check sees only invalidations from the next 20 ms.
        shadowOf(view).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(shadowOf(view).wasInvalidated())
        // each redraw shows a trace, moved on from the one before
        val frame = { Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).apply { view.draw(Canvas(this)) } }
        val first = frame()
        // A frame equal to a fresh transparent bitmap would mean nothing was drawn.
        assertFalse(first.sameAs(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))
        assertFalse(first.sameAs(frame()))
    }

    @Test
    fun leavingWithinTwoSecondsStartsNothing() {
        val screen = Robolectric.buildActivity(TestActivity::class.java).setup()
        val view = screen.get().mBinding.electrocardiogram
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // The screen is destroyed at 1 s, half way to the start, and the clock then passes the 2 s
        // mark.
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        shadowOf(view).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertFalse(shadowOf(view).wasInvalidated())
    }
}
