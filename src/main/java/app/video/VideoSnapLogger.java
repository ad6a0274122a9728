/*
 * SnapListener that logs frame extraction progress. It posts to the main looper to pass each saved
 * frame path to every loadImage in registry.callbacks, and each error message to every entry in
 * pendingTasks. onFinish only logs how many paths were produced.
 */
package app.video;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import util.StringBuilderFactory;

import java.util.List;

public class VideoSnapLogger implements SnapListener {
    public final SnapRegistry registry;
    /**
     * Bound to the main looper when the object is built, so the posted loops run on the main
     * thread whichever thread calls the listener.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoSnapLogger(SnapRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onFinish(List<String> paths) {
        StringBuilder sb = StringBuilderFactory.newBuilder("finish: ");
        sb.append(paths.size());
        Log.i("snapVideo", sb.toString());
    }

    @Override
    public void onResult(int total, int cur, final String path) {
        StringBuilder sb = StringBuilderFactory.newPairBuilder("result total: ", total, " cur: ", cur, " \npath: ");
        sb.append(path);
        Log.i("snapVideo", sb.toString());
        // The registry's callbacks are views' helpers, so they are called on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so callbacks added or removed
                // while the loop runs do not disturb it.
                for (SnapCallback callback : registry.callbacks) {
                    callback.loadImage(path, null);
                }
            }
        });
    }

    @Override
    public void onError(final String message) {
        Log.i("snapVideo", "error: " + message);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SnapCallback task : registry.pendingTasks) {
                    // Every pending task receives the same message, and the list is not cleared
                    // afterwards.
                    task.error(message);
                }
            }
        });
    }
}
