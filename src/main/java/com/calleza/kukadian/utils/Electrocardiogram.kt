package com.calleza.kukadian.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs

/**
 * View of the test screen; [task] is the drawing task the screen posts to the view's handler.
 */
class Electrocardiogram(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var task: Runnable? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED; strokeWidth = 3f }
    private var shift = 0

    /** A flat line with a beat every 120 px, moved 4 px left on each redraw the task asks for. */
    override fun onDraw(canvas: Canvas) {
        // The phase advances only on a draw, so the trace moves only when the view is invalidated.
        shift += 4
        // Raised only where (x+shift)%120 is between 40 and 80, peaking at 60 with 20*height/50,
        // that is 0.4 of the height above the centre.
        val y = { x: Int -> height / 2f - maxOf(0, 20 - abs((x + shift) % 120 - 60)) * height / 50f }
        for (x in 1 until width) canvas.drawLine(x - 1f, y(x - 1), x.toFloat(), y(x), paint)
    }
}
