package app.video;

import java.util.List;

/** Hears of each saved frame (total, frame number from 1, file path), of errors, and of the end. */
public interface SnapListener {
    void onFinish(List<String> paths);

    /**
     * Example: the third of five frames gives total 5 and cur 3.
     */
    void onResult(int total, int cur, String path);

    void onError(String message);
}
