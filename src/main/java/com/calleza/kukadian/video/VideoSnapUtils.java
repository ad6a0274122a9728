/*
 * Reads a video's duration on a background executor and builds evenly spaced frame times in
 * microseconds. It groups them three per batch and hands each batch to a FrameExtractTask on the
 * same named executor. All tasks share one synchronized path list, one atomic finish counter and a
 * start time. When no usable interval exists, it saves a single frame itself and calls the
 * listener directly. stop clears the listener and closes that executor.
 */
package com.calleza.kukadian.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.video.FrameExtractTask;
import app.video.SnapListener;

/**
 * Extracts video frames on the cached executor registered under TAG and reports them to mListener.
 */
public class VideoSnapUtils implements Serializable {

    /**
     * Used only to find the external cache directory.
     */
    private Context mContext;
    private final String TAG = VideoSnapUtils.class.getSimpleName();
    public SnapListener mListener;
    private final String mRootPath = "LibVideoSnap";
    /**
     * Used as the batch size for splitList, so it is the number of timestamps per task, not a
     * thread count.
     */
    private final int THREAD_SIZE = 3;
    private File mCacheDir;
    /**
     * Time-based prefix shared by every frame file of one run; snapFrames sets it before any file
     * is written.
     */
    private long mSnapId;

    public VideoSnapUtils(Context context) {
        mContext = context;
    }

    public VideoSnapUtils setOnSnapListener(SnapListener listener) {
        mListener = listener;
        return this;
    }

    // 分割集合  
    public <T> List<List<T>> splitList(List<T> list, int pageSize) {
        // A short list comes back as the only page, as the same list object.
        if (list.size() <= pageSize) {
            List<List<T>> listArray = new ArrayList<List<T>>(1);
            listArray.add(list);
            return listArray;
        }
        int listSize = list.size(); // list的大小  
        // Ceiling division. For 7 items and pageSize 3: (7+2)/3 = 3 pages, namely [0,3), [3,6) and
        // [6,7).
        int page = (listSize + pageSize - 1) / pageSize; // 页数  

        List<List<T>> listArray = new ArrayList<List<T>>(page);
        for (int i = 0; i < page; i++) {
            int end = (i + 1) * pageSize;
            if (end >= listSize) {
                end = listSize;
            }
            // subList returns views backed by the original list, not copies.
            listArray.add(list.subList(i * pageSize, end));
        }
        return listArray;
    }

    private void snapFrames(String path, long duration, long interval) throws Exception {
        // 缓存目录: frames are saved there and their paths listed in result
        mCacheDir = new File(mContext.getExternalCacheDir().getPath(), mRootPath);
        // The result is ignored; an existing directory is fine.
        mCacheDir.mkdirs();
        mSnapId = System.currentTimeMillis();
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        final List<String> result = Collections.synchronizedList(new ArrayList<String>());
        // Otherwise, with zero duration, zero interval or an interval at least as long as the
        // duration, a single frame is taken.
        if (duration != 0 && interval != 0 && interval < duration) {
            // Rounds up. Duration 10000 ms with interval 3000 leaves remainder 1000, so total is 4
            // frames, at 0, 3000, 6000 and 9000 ms.
            int total = duration % interval > 0 ? (int) (duration / interval) + 1 : (int) (duration / interval);
            if (mListener != null) {
                Log.i("snapVideo", "start total:" + total);
            }
            // This retriever is needed only in the single-frame branch; the tasks get the path
            // instead.
            media.release();

            List<Long> timeList = new ArrayList<>();
            for (int k = 0; k < total; k++) {
                // Milliseconds times 1000 give the microseconds that
                // MediaMetadataRetriever.getFrameAtTime uses.
                timeList.add(k * interval * 1000L);
            }
            final long startTime = System.currentTimeMillis();
            final AtomicInteger finishCount = new AtomicInteger(0);
            // With total 4, this makes the batches [0, 3000000, 6000000] and [9000000].
            for (List<Long> entry : splitList(timeList, THREAD_SIZE)) {
                LibVideoExecutorsManager.getInstance().getCacheExecutors(TAG).execute(new FrameExtractTask(this, entry, path, total, interval, finishCount, result, startTime));
            }
        } else {
            if (mListener != null) {
                Log.i("snapVideo", "start total:1");
            }
            Bitmap bitmap = media.getFrameAtTime();
            media.release();
            // Read once: stop() may clear mListener meanwhile.
            SnapListener listener = mListener;
            if (listener != null) {
                // saveFrame also adds the path to result before onFinish receives it.
                listener.onResult(1, 1, saveFrame(bitmap, 1, result));
                listener.onFinish(result);
            }
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /** Saves the frame as a JPEG in the cache folder, adds its path to paths and returns it. */
    public String saveFrame(Bitmap bitmap, int index, List<String> paths) throws IOException {
        // A frame is written to mSnapId_index.jpg inside mCacheDir, so snapFrames must set both
        // first. JPEG quality is 90, and the stream closes even if compress throws.
        File file = new File(mCacheDir, mSnapId + "_" + index + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        paths.add(file.getPath());
        return file.getPath();
    }

    /**
     * The interval is duration / count. Example: 9000 ms with count 4 gives 2250 ms and 4 frames.
     * Count 1 makes the interval equal the duration, so the single-frame branch runs. Count 0
     * throws ArithmeticException, which is reported through onError.
     */
    public void startByCount(final String path, final int count) {
        LibVideoExecutorsManager.getInstance().getCacheExecutors(TAG).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //初始化MediaMetadataRetriever对象
                    //获取视频总时长
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    // A missing duration makes parseLong throw NumberFormatException, which the
                    // catch below reports.
                    long duration_long = Long.parseLong(duration);
                    long interval = duration_long / count;
                    snapFrames(path, duration_long, interval);
                } catch (Exception e) {
                    // Every failure, including those from snapFrames, becomes onError with the
                    // exception message, which may be null.
                    if (mListener != null) {
                        mListener.onError(e.getMessage());
                    }
                }
            }
        });
    }

    /**
     * count is used directly as the interval, in the same milliseconds as the duration metadata.
     */
    public void startByInterval(final String path, final long count) {
        LibVideoExecutorsManager.getInstance().getCacheExecutors(TAG).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //初始化MediaMetadataRetriever对象
                    //获取视频总时长
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    retriever.setDataSource(path);
                    String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    long duration_long = Long.parseLong(duration);
                    snapFrames(path, duration_long, count);
                } catch (Exception e) {
                    if (mListener != null) {
                        mListener.onError(e.getMessage());
                    }
                }
            }
        });

    }

    /**
     * Clearing the listener first means the null-checked callbacks in this class report nothing
     * after this point.
     */
    public void stop() {
        this.mListener = null;
        LibVideoExecutorsManager.getInstance().closeCacheExecutors(TAG);
    }
}
