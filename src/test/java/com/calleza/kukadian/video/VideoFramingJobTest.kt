/*
 * Checks that the framing screen, opened with an ACTION_VIEW intent on a video file, extracts
 * frames and lists them. It uses a shadow of MediaMetadataRetriever whose data source is keyed by
 * the file's text. open registers a 4000 ms duration and one 4x4 bitmap per whole second under a
 * per-call name, optionally leaving one second out. It then writes that name into the file and
 * builds the screen, keeping the controller so close can destroy it after each test. Progress is
 * followed through the log lines the screen writes, which logs filters by prefix.
 */
package com.calleza.kukadian.video

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import com.calleza.kukadian.JobTest
import com.calleza.kukadian.R
import com.calleza.kukadian.ui.repair.VideoFramingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.After
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** J21: a video Uri opens the framing screen; its frames, one a second, are listed and a tapped one previewed. */
@Config(shadows = [VideoFramingJobTest.NamedVideo::class])
class VideoFramingJobTest : JobTest() {
    /** Robolectric decodes no video: the test's video file holds the name its 4 s of frames are registered under. */
    @Implements(MediaMetadataRetriever::class)
    class NamedVideo : ShadowMediaMetadataRetriever() {
        /**
         * This reads the file at the path as text and uses it as the key that addMetadata and
         * addFrame registered, so the path opens the registered frames.
         */
        @Implementation
        override fun setDataSource(path: String) = setDataSource(DataSource.toDataSource(File(path).readText()))
    }

    private var screen: ActivityController<VideoFramingActivity>? = null

    @After
    fun close() { screen?.destroy() }

    private fun open(missingUs: Long): VideoFramingActivity {
        val name = "clip$missingUs"
        ShadowMediaMetadataRetriever.addMetadata(name, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000")
        // Frames go at 0, 1, 2 and 3 s in microseconds. The one equal to missingUs is skipped, and
        // -1 skips none.
        for (us in 0 until 4_000_000L step 1_000_000) {
            if (us != missingUs) ShadowMediaMetadataRetriever.addFrame(name, us, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888))
        }
        val video = File(RuntimeEnvironment.getApplication().cacheDir, "in.mp4").apply { writeText(name) }
        screen = Robolectric.buildActivity(VideoFramingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(video))).setup()
        return screen!!.get()
    }

    private fun logs(prefix: String) = ShadowLog.getLogs().filter { it.msg.startsWith(prefix) }

    @Test
    fun framesOneASecondListedAndTapPreviews() {
        val activity = open(-1)
        waitFor { logs("finish: ").isNotEmpty() && activity.adapter.itemCount == 4 }
        // The extra 200 ms of real time lets a late second "finish" line show up, so the assert
        // below also proves it was logged once.
        Thread.sleep(200)
        assertEquals(listOf("finish: 4"), logs("finish: ").map { it.msg })
        val frames = activity.adapter.list!!
        // Frame files end in _1 to _4 before ".jpg"; sorting makes the order the list holds them
        // in irrelevant.
        assertEquals(listOf("1", "2", "3", "4"), frames.map { it.bitmap.substringAfterLast('_').removeSuffix(".jpg") }.sorted())
        assertTrue(frames.all { File(it.bitmap).length() > 0 })
        activity.mBinding.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Only the tapped frame is selected.
        assertEquals(listOf(false, false, true, false), frames.map { it.select })
        // The image view's Glide target tag is expected to name the tapped frame's file.
        assertTrue(activity.mBinding.imageView.getTag(R.id.glide_custom_view_target_tag).toString().contains(frames[2].bitmap))
    }

    @Test
    fun aFailedFrameIsReportedAndTheRestFinish() {
        // The frame at 2 s is left out, so its extraction fails.
        val activity = open(2_000_000)
        waitFor { logs("finish: ").isNotEmpty() && logs("视频信息error").isNotEmpty() }
        // Three frames finish and one error line is logged.
        assertEquals(listOf("finish: 3"), logs("finish: ").map { it.msg })
        assertEquals(1, logs("视频信息error").size)
        waitFor { activity.adapter.itemCount == 3 }
    }
}
