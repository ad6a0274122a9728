/*
 * Adapts Glide to the UnicornImageLoader interface so the customer-service SDK can fetch images.
 * The asynchronous loadImage builds a bitmap request from the application context and passes the
 * result, or a failure, to the SDK listener. The synchronous loadImageSync does no loading and
 * returns null.
 */
package app.kf.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class KfImageLoader implements UnicornImageLoader {
    /**
     * Stored as the application context, so Glide requests made here are not bound to any single
     * activity's lifecycle.
     */
    public Context appContext;

    public KfImageLoader(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        return null;
    }

    @Override
    public void loadImage(String uri, int width, int height, final ImageLoaderListener callback) {
        // Non-positive sizes fall back to the original image size
        if (width <= 0 || height <= 0) {
            // Target.SIZE_ORIGINAL tells Glide not to downscale, so a width of 0 loads the image
            // at its full size.
            width = Target.SIZE_ORIGINAL;
            height = Target.SIZE_ORIGINAL;
        }
        RequestBuilder<Bitmap> builder = Glide.with(appContext).asBitmap().load(uri);
        builder.into(new CustomTarget(width, height) {
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(final Drawable errorDrawable) {
                // The listener is optional, so a null callback simply drops the result.
                if (callback != null) {
                    callback.onLoadFailed(null);
                }
            }

            @Override
            public void onResourceReady(final Object resource, Transition glideAnimation) {
                // The cast holds because the request was built with asBitmap.
                Bitmap bitmap = (Bitmap) resource;

                if (callback != null) {
                    callback.onLoadComplete(bitmap);
                }
            }

        });
    }
}
