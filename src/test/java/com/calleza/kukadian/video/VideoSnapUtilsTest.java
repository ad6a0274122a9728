package com.calleza.kukadian.video;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.video.SnapRegistry;
import app.video.VideoSnapLogger;

/**
 * Robolectric's MediaMetadataRetriever decodes no real video; the test registers a 4 s "video"
 * (duration and one frame a second) with its shadow instead.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSnapUtilsTest {
    public static class Recorder implements app.video.SnapCallback {
        public final List<String> loaded = Collections.synchronizedList(new ArrayList<>());
        public final List<String> errors = new ArrayList<>();
        public void loadImage(String path, ImageView view) { loaded.add(path); }
        public void error(String message) { errors.add(message); }
    }

    private final List<Integer> numbers = Collections.synchronizedList(new ArrayList<>());
    private final List<List<String>> finished = Collections.synchronizedList(new ArrayList<>());
    private final CountDownLatch done = new CountDownLatch(1);

    private Recorder snap(String path, long missingUs) throws Exception {
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        for (long us = 0; us < 4_000_000; us += 1_000_000) {
            if (us != missingUs) ShadowMediaMetadataRetriever.addFrame(path, us, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        SnapRegistry registry = new SnapRegistry();
        Recorder recorder = new Recorder();
        registry.callbacks.add(recorder);
        registry.pendingTasks.add(recorder);
        new VideoSnapUtils(RuntimeEnvironment.getApplication()).setOnSnapListener(new VideoSnapLogger(registry) {
            public void onResult(int total, int cur, String p) { numbers.add(cur); super.onResult(total, cur, p); }
            public void onFinish(List<String> list) { finished.add(new ArrayList<>(list)); done.countDown(); }
        }).startByInterval(path, 1000);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();
        return recorder;
    }

    @Test
    public void framesAreOneASecondNumberedFromOne() throws Exception {
        Recorder recorder = snap("/v/a.mp4", -1);
        Collections.sort(numbers);
        assertEquals(List.of(1, 2, 3, 4), numbers);
        assertEquals(1, finished.size());
        assertEquals(4, finished.get(0).size());
        assertEquals(4, recorder.loaded.size());
        for (String p : finished.get(0)) assertTrue(new File(p).length() > 0);
    }

    @Test
    public void aFailedFrameIsReportedAndTheRestFinish() throws Exception {
        Recorder recorder = snap("/v/b.mp4", 2_000_000);
        assertEquals(3, finished.get(0).size());
        assertEquals(1, recorder.errors.size());
    }
}
