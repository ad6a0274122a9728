/*
 * Pulls the frames of a video file one by one on a new background thread and hands each one to a
 * VideoFrameListener through a main-looper Handler, so every listener call arrives on the main
 * thread. Each frame comes as onFrameBitmap followed by onProgress, and onFrameFinish is posted
 * last, even when reading fails.
 */
package com.calleza.kukadian.utils

import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import frame.VideoFrameListener

/** Decodes every frame of the video at [path] off the main thread; the listener hears on the main thread. */
class MediaCodeFrameUtil(private val path: String, private val listener: VideoFrameListener) {
    private val main = Handler(Looper.getMainLooper())

    fun decode() {
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(path)
                // The frame count comes from the metadata. When the key is absent the count is 0,
                // the loop never runs and only onFrameFinish is heard. A value that is not a
                // number makes toInt throw, which the catch below handles.
                val total = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT)?.toInt() ?: 0
                for (i in 0 until total) {
                    val bitmap = retriever.getFrameAtIndex(i)
                    // Progress counts from 1, so the third frame of 10 reports (10, 3).
                    main.post { listener.onFrameBitmap(bitmap); listener.onProgress(total, i + 1) }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                retriever.release()
                // This goes through the same handler as the frames, so it runs after every frame
                // already posted.
                main.post { listener.onFrameFinish() }
            }
        }.start()
    }
}
