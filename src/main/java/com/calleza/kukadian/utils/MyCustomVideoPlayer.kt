/*
 * Plays video in StandardGSYVideoPlayer with its own layout, all widgets hidden, and touch
 * gestures on the video surface turned off.
 */
package com.calleza.kukadian.utils

import android.content.Context
import android.util.AttributeSet
import com.calleza.kukadian.R
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class MyCustomVideoPlayer(context: Context, attributeSet: AttributeSet) :
    StandardGSYVideoPlayer(context, attributeSet) {


    override fun getLayoutId(): Int {
        return R.layout.custom_video_layout
    }

    override fun init(context: Context?) {
        super.init(context)
        //隐藏全部控件
        hideAllWidget()
    }

    /**
     * These three empty overrides make down, move and up touches on the surface do nothing.
     */
    override fun touchSurfaceDown(x: Float, y: Float) {
    }

    override fun touchSurfaceMove(deltaX: Float, deltaY: Float, y: Float) {
    }

    override fun touchSurfaceUp() {
    }
}
