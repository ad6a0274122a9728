package com.calleza.kukadian.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * View of the test screen; [task] is the drawing task the screen posts to the view's handler.
 */
class Electrocardiogram(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var task: Runnable? = null
}
