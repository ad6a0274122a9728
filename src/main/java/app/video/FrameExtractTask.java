/*
 * Runnable that, for each timestamp in times, opens path with a fresh MediaMetadataRetriever,
 * takes the nearest sync frame, saves it through utils.saveFrame and reports it to
 * utils.mListener. counter is an AtomicInteger, so several tasks can share it, and whichever
 * increment reaches frameCount calls onFinish with paths. Each retriever is released before the
 * next timestamp, on success and on failure.
 */
package app.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.calleza.kukadian.video.VideoSnapUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 分解视频任务线程
 */
public class FrameExtractTask implements Runnable {
    public final VideoSnapUtils utils;
    /**
     * Raw list of Long timestamps in microseconds, as getFrameAtTime expects.
     */
    public final List times;
    public final String path;
    public final int frameCount;
    /**
     * Divisor that turns a timestamp in milliseconds into a frame number.
     */
    public final long duration;
    public final AtomicInteger counter;
    public final List paths;
    public final long startTime;

    public FrameExtractTask(VideoSnapUtils utils, List times, String path, int frameCount, long duration, AtomicInteger counter, List paths, long startTime) {
        this.utils = utils;
        this.times = times;
        this.path = path;
        this.frameCount = frameCount;
        this.duration = duration;
        this.counter = counter;
        this.paths = paths;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        int i = 0;
        while (i < this.times.size()) {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                mediaMetadataRetriever.setDataSource(this.path);
                // 通过 MediaMetadataRetriever 获取出 bitmap
                Bitmap frameAtTime = mediaMetadataRetriever.getFrameAtTime(((Long) this.times.get(i)).longValue(), MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (this.utils.mListener != null) {
                    // A timestamp of 0 is always reported as frame 1.
                    if (((Long) this.times.get(i)).longValue() == 0) {
                        this.utils.mListener.onResult(this.frameCount, 1, this.utils.saveFrame(frameAtTime, 1, this.paths));
                    } else {
                        // 微秒转毫秒后按间隔换算成帧序号 (numbered from 1)
                        int frameIndex = (int) ((Long) this.times.get(i) / 1000L / this.duration) + 1;
                        this.utils.mListener.onResult(this.frameCount, frameIndex, this.utils.saveFrame(frameAtTime, frameIndex, this.paths));
                    }
                    // Frames are counted only when a listener is set.
                    if (this.counter.incrementAndGet() == this.frameCount) {
                        this.utils.mListener.onFinish(this.paths);
                        Log.i("snapVideo", "finish time: " + (System.currentTimeMillis() - this.startTime));
                    }
                }
                if (!frameAtTime.isRecycled()) {
                    frameAtTime.recycle();
                }
                mediaMetadataRetriever.release();
                i++;
            } catch (Exception unused) {
                try { mediaMetadataRetriever.release(); } catch (java.io.IOException ignored) { }
                if (this.utils.mListener != null) {
                    this.utils.mListener.onError("save error path is empty");
                    if (this.counter.incrementAndGet() == this.frameCount) {
                        this.utils.mListener.onFinish(this.paths);
                        Log.i("snapVideo", "finish time: " + (System.currentTimeMillis() - this.startTime));
                    }
                }
                i++;
            }
        }
    }
}
