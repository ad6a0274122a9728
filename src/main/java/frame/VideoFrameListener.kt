package frame

import android.graphics.Bitmap

/** Hears of the frames MediaCodeFrameUtil decodes, of its progress and of its end. */
interface VideoFrameListener {
    /**
     * Nullable: a frame may arrive without a bitmap.
     */
    fun onFrameBitmap(bitmap: Bitmap?)
    fun onFrameFinish()
    /**
     * currentCount runs from 1 up to totalCount.
     */
    fun onProgress(totalCount: Int, currentCount: Int)
}
