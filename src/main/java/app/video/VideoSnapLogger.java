package app.video;

import android.graphics.Bitmap;
import android.util.Log;

import b3.StringBuilderFactory;

import java.util.List;

public class VideoSnapLogger implements SnapListener {
    public VideoSnapLogger(SnapRegistry mRegistry) {
    }

    @Override
    public void onFinish(List<String> list) {
        StringBuilder sb = StringBuilderFactory.newBuilder("finish: ");
        sb.append(list.size());
        String sb2 = sb.toString();
        Log.i("snapVideo", sb2);
    }

    @Override
    public void onResult(int i, int i2, Bitmap bitmap) {
        // The bitmap object is logged, not a file path.
        StringBuilder sb = StringBuilderFactory.newPairBuilder("result total: ", i, " cur: ", i2, " \npath: ");
        sb.append(bitmap);
        String sb2 = sb.toString();
        Log.i("snapVideo", sb2);
    }

    @Override
    public void onError(String str) {
        // The message is dropped and only "error" is logged.
        Log.i("snapVideo", "error");
    }
}
