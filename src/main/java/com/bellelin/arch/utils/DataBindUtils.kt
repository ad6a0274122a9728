package com.bellelin.arch.utils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * Binding adapters called by the data binding classes.
 */
object DataBindUtils {
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // Glide.with(view) ties the load to the view, so it stops when the view goes away.
        Glide.with(view).load(url).placeholder(placeholder).into(view)
    }

    @JvmStatic
    fun loadUriImage(view: ImageView, uri: Uri?, placeholder: Drawable?) {
        Glide.with(view).load(uri).placeholder(placeholder).into(view)
    }

    @JvmStatic
    fun loadDrawImage(view: ImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @JvmStatic
    fun select(view: View, selected: Boolean) {
        view.isSelected = selected
    }

    @JvmStatic
    fun visible(view: View, visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden view takes no space in the layout.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Sets the player to the video at [url] and starts it (an empty url leaves it stopped). */
    @JvmStatic
    fun playVideoUrl(view: StandardGSYVideoPlayer, url: String?) {
        // Playback starts through the start button's click, the same path a user's tap takes.
        // Nothing happens when setUp returns false.
        if (view.setUp(url, true, "")) view.startButton.performClick()
    }
}
