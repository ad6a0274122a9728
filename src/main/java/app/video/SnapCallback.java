package app.video;

import android.widget.ImageView;

/** What SnapRegistry's callbacks and pending tasks hear: each saved frame's path, and errors. */
public interface SnapCallback {
    /**
     * Both defaults do nothing, so an implementer overrides only what it needs.
     */
    default void loadImage(String path, ImageView view) {}

    default void error(String message) {}
}
