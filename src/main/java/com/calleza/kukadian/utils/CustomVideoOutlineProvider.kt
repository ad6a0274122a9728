package com.calleza.kukadian.utils

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Clips a view (the video players) to a rectangle with corners of [radiusDp] dp. */
class CustomVideoOutlineProvider(context: Context, radiusDp: Float) : ViewOutlineProvider() {
    /**
     * Converted to pixels once; for example, 8 dp at density 3 gives 24 px.
     */
    private val radius = radiusDp * context.resources.displayMetrics.density

    override fun getOutline(view: View, outline: Outline) {
        // Uses the view's current size, so the corners follow any resize.
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
