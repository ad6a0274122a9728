package com.calleza.kukadian.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * Box selection drawn over an image: a drag starting inside the box moves it, elsewhere draws a
 * new box. [aspect] is width/height of the box; a value <= 0 leaves it free.
 */
class CutView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var aspect = -1f
    private val box = Rect()
    private var downX = 0
    private var downY = 0
    private var moving = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 4f
    }

    /** Width and height of the area the box lives in (the view). */
    val rectWidth: Int get() = width
    val rectHeight: Int get() = height

    /** The box as left, top, right, bottom in view coordinates. */
    val cutArr: IntArray get() = intArrayOf(box.left, box.top, box.right, box.bottom)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Each new size resets the box to the middle half; for example, 800×600 gives
        // (200,150)-(600,450).
        box.set(w / 4, h / 4, w * 3 / 4, h * 3 / 4)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Clamped so that neither a moved nor a drawn box can leave the view.
        val x = event.x.toInt().coerceIn(0, width)
        val y = event.y.toInt().coerceIn(0, height)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point decides the whole gesture: inside the box moves it, outside draws
                // a new one.
                moving = box.contains(x, y)
                downX = x
                downY = y
            }
            MotionEvent.ACTION_MOVE -> {
                if (moving) {
                    // The step is clamped to between -left and width-right, so the moved box stays
                    // whole inside the view.
                    val dx = (x - downX).coerceIn(-box.left, width - box.right)
                    val dy = (y - downY).coerceIn(-box.top, height - box.bottom)
                    box.offset(dx, dy)
                    // The reference point follows the finger, so each event adds only the step
                    // since the previous one.
                    downX = x
                    downY = y
                } else {
                    var bottom = y
                    if (aspect > 0) {
                        // Height is |dx| / aspect, on the side the finger is on; for example,
                        // aspect 2 and 100 px across give 50 px.
                        bottom = (downY + (Math.abs(x - downX) / aspect).toInt() * (if (y < downY) -1 else 1)).coerceIn(0, height)
                    }
                    // min/max keep left <= right and top <= bottom whichever way the drag goes.
                    box.set(minOf(downX, x), minOf(downY, bottom), maxOf(downX, x), maxOf(downY, bottom))
                }
                invalidate()
            }
        }
        // Returning true for every event keeps the move events of the gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(box, paint)
    }
}
