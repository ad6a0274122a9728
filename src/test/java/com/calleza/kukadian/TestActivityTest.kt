package com.calleza.kukadian

import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tasks.ElectrocardiogramTask
import java.time.Duration

/** J25: the test screen starts its ElectrocardiogramTask on the view 2 s after opening, and it keeps redrawing. */
class TestActivityTest : JobTest() {
    @Test
    fun taskStartsAfterTwoSeconds() {
        val view = Robolectric.buildActivity(TestActivity::class.java).setup().get().mBinding.electrocardiogram
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(view.task)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(view.task is ElectrocardiogramTask)
        shadowOf(view).clearWasInvalidated()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        assertTrue(shadowOf(view).wasInvalidated())
    }
}
