package app.video;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import util.StringBuilderFactory;

import java.util.List;

public class VideoSnapLogger implements SnapListener {
    public final SnapRegistry registry;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoSnapLogger(SnapRegistry mRegistry) {
        this.registry = mRegistry;
    }

    @Override
    public void onFinish(List<String> list) {
        StringBuilder sb = StringBuilderFactory.newBuilder("finish: ");
        sb.append(list.size());
        String sb2 = sb.toString();
        Log.i("snapVideo", sb2);
    }

    @Override
    public void onResult(int i, int i2, final String path) {
        StringBuilder sb = StringBuilderFactory.newPairBuilder("result total: ", i, " cur: ", i2, " \npath: ");
        sb.append(path);
        String sb2 = sb.toString();
        Log.i("snapVideo", sb2);
        // The registry's callbacks are views' helpers, so they are called on the main thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SnapCallback callback : registry.callbacks) {
                    callback.loadImage(path, null);
                }
            }
        });
    }

    @Override
    public void onError(final String str) {
        Log.i("snapVideo", "error: " + str);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (SnapCallback task : registry.pendingTasks) {
                    task.error(str);
                }
            }
        });
    }
}
