/*
 * Loads an image from a string address or a Uri into an ImageView through Glide, tied to the given
 * context's lifecycle.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtils {
    @JvmStatic
    fun loadStrImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, uri: Uri, view: ImageView) {
        Glide.with(context).load(uri).into(view)
    }
}
