/*
 * Shows a before/after comparison of two bitmaps. Both bitmaps are stretched into the same
 * rectangle, and a vertical divider splits them: the old image shows left of it and the new image
 * right of it. setBitmaps supplies the pair, and onSizeChanged records the view size that every
 * rectangle is computed from. onTouchEvent turns a drag into percent, the divider's fraction of
 * the width, then invalidates; onDraw rebuilds all clip and source rectangles on each pass and
 * draws only when both bitmaps are set. Two label icons sit in the top corners, and a handle icon
 * plus a white line mark the divider.
 */
package com.calleza.kukadian.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DrawFilter
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import com.calleza.kukadian.R
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.ScreenUtils

class ScrollerImagesView: AppCompatImageView {

    private val TAG = "ScrollerImagesView"

    private var mNewBitmap:Bitmap? = null
    private var mOldBitmap:Bitmap? = null

    /**
     * Divider position as a fraction of the view width; it starts at the middle and is replaced on
     * every handled touch event.
     */
    private var percent = 0.5f

    private lateinit var srcRect1: Rect
    private lateinit var srcRect2: Rect
    private lateinit var srcRect3: Rect
    private lateinit var srcRect4: Rect

    private lateinit var rect1Clip: Rect
    private lateinit var rect2Clip: Rect
    private lateinit var rect3Clip: Rect
    private lateinit var rect4Clip: Rect
    private lateinit var drawRect: Rect
    private lateinit var textDrawRect: Rect

    private lateinit var paint1: Paint
    private lateinit var paint2: Paint
    private lateinit var mAfterTextPaint: Paint
    private lateinit var mBeforeTextPaint: Paint
    private lateinit var mTextBgPaint: Paint
    private lateinit var mScribePaint: Paint
    private lateinit var mAfterTextRect: Rect
    private lateinit var mBeforeTextRect: Rect

    lateinit var mBeforeText: Drawable
    lateinit var mAfterText: Drawable
    private lateinit var mScribe: Drawable

    /**
     * View size taken from onSizeChanged; both stay 0 until the first layout, and all drawing and
     * hit-testing is scaled from them.
     */
    private var mTotalWidth: Int = 0
    private var mTotalHeight: Int = 0
    private var mTextBounds = Rect()

    private var mRightText = "修改前"
    private var mLeftText = "修改后"

    /**
     * context!! throws if a null context is passed, before init runs.
     */
    constructor(context: Context?) : super(context!!){
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs){
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr){
        init()
    }


    private fun init() {
        "mScribe is not null".loge(TAG)
        // onDraw casts these three drawables to BitmapDrawable, so the resources must be bitmap
        // images or drawing throws.
        mScribe = resources.getDrawable(R.drawable.icon_scribe, null)
        mAfterText = resources.getDrawable(R.drawable.icon_after_text, null)
        mBeforeText = resources.getDrawable(R.drawable.icon_before_text, null)
        srcRect1 = Rect()
        srcRect2 = Rect()
        srcRect3 = Rect()
        srcRect4 = Rect()
        rect1Clip = Rect()
        rect2Clip = Rect()
        rect3Clip = Rect()
        rect4Clip = Rect()
        drawRect = Rect()
        textDrawRect = Rect()

        paint1 = Paint()
        paint2 = Paint()
        paint2.color = Color.WHITE
        paint2.style = Paint.Style.STROKE
        mAfterTextRect = Rect()

        mTextBgPaint = Paint()

        mScribePaint = Paint()
        mScribePaint.color = Color.WHITE
        // 2dp line width for the divider, converted to pixels for this screen.
        mScribePaint.strokeWidth = ScreenUtils.dip2px(context,2f).toFloat()
        mScribePaint.style = Paint.Style.STROKE
    }

    fun getScreenDp(spValue: Float): Int {
        return ScreenUtils.dip2px(context, spValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Local copies let the null checks smart-cast the mutable fields.
        val mOldBitmap = mOldBitmap
        val mNewBitmap = mNewBitmap
        if (mOldBitmap != null && mNewBitmap != null) {
            val mScale = mOldBitmap.width * 1f/mOldBitmap.height
            "mScale=$mScale".loge(TAG)
            // The destination width keeps the old bitmap's aspect ratio at full view height: an
            // 800x600 bitmap in an 810px-tall view gives 810*1.333 = 1080px. Both bitmaps share
            // this rectangle, so the new one is stretched to the old one's proportions.
            drawRect.set(0, 0, if(mTotalHeight ==0) mTotalWidth else (mTotalHeight * mScale).toInt(), mTotalHeight)

            // For example, a view 1080px wide at percent 0.5 puts the divider at 540.
            val x = (mTotalWidth * percent).toInt() // 新旧图分割线的X坐标

            srcRect1.set(0, 0, mOldBitmap.width, mOldBitmap.height) //old
            rect1Clip.set(0, 0, x, mTotalHeight)

            srcRect2.set(0, 0, mNewBitmap.width, mNewBitmap.height)  //new
            rect2Clip.set(x, 0, mTotalWidth, mTotalHeight)

            //左侧标签图标
            val afterTextBitmap = (mAfterText as BitmapDrawable).bitmap
            "mScribeBitmap  w=${afterTextBitmap.width}  h=${afterTextBitmap.height}".loge(TAG)
            textDrawRect.set(getScreenDp(12f), getScreenDp(10f), getScreenDp(12f)+afterTextBitmap.width, getScreenDp(10f)+afterTextBitmap.height)
            srcRect3.set(0,0,afterTextBitmap.width, afterTextBitmap.height)
            // The left label is cut off by the divider: with a 12dp margin of 36px and a 120px
            // icon its right edge is 156, so a divider at 100 shows only the first 100px.
            rect3Clip.set(0,0
                ,if (x > (getScreenDp(12f) + afterTextBitmap.width)) getScreenDp(12f)+afterTextBitmap.width else x
                , getScreenDp(10f)+afterTextBitmap.height)

            //右侧标签图标
            val beforeTextBitmap = (mBeforeText as BitmapDrawable).bitmap
            srcRect4.set(0,0, beforeTextBitmap.width, beforeTextBitmap.height)
            val left = mTotalWidth - beforeTextBitmap.width - getScreenDp(12f)
            // Mirror of the left label: the clip starts at whichever is larger, the divider or the
            // icon's left edge, so the icon is hidden from the left as the divider moves over it.
            rect4Clip.set(if (x > left) x else left, 0, mTotalWidth, (getScreenDp(10f))+beforeTextBitmap.height)


            canvas.run {
                //清除画布
                save()
                // Fills white over whatever the base ImageView drew, so only the composed images
                // remain.
                drawColor(Color.WHITE)
                restore()

                save()
                // Clipping to the left of the divider shows the old bitmap only there, while the
                // new bitmap below is clipped to the right part.
                clipRect(rect1Clip)
                drawFilter = DrawFilter()
                drawBitmap(mOldBitmap, srcRect1, drawRect, paint2)
                restore()


                save()
                clipRect(rect2Clip)
                drawBitmap(mNewBitmap, srcRect2, drawRect, paint1)
                clipRect(rect2Clip)
                restore()

                save()
                clipRect(rect3Clip)
                drawBitmap(afterTextBitmap, srcRect3, textDrawRect, paint1)
                restore()

                save()
                // textDrawRect is reused here for the top-right label after the left label has
                // been drawn with it.
                textDrawRect.set(mTotalWidth - beforeTextBitmap.width - getScreenDp(12f), getScreenDp(10f), mTotalWidth - getScreenDp(12f), getScreenDp(10f)+afterTextBitmap.height)
                clipRect(rect4Clip)
                drawBitmap(beforeTextBitmap, srcRect4, textDrawRect, paint1)
                restore()

                // 画笔和刻度
                save()
                Log.d(TAG, "onDraw: ${mTotalWidth * percent - mScribe.minimumWidth}")
                val scribeBitmap = (mScribe as BitmapDrawable).bitmap
                // Handle icon centred on the divider at 70% of the height: a width of 1080,
                // percent 0.5 and a 60px icon put its left edge at 510.
                drawBitmap(scribeBitmap, mTotalWidth * percent - (mScribe.minimumWidth /2), (mTotalHeight*0.7).toFloat(), null)
                drawLine(mTotalWidth * percent,0f, mTotalWidth * percent,mTotalHeight.toFloat(),mScribePaint )
                restore()
            }

        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        "w=$mTotalWidth  h=$mTotalHeight".loge(TAG)
        mTotalWidth = w
        mTotalHeight = h
    }

    /**
     * Without both bitmaps the view behaves like a plain ImageView.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (mNewBitmap == null || mOldBitmap == null ) {
            return super.onTouchEvent(event)
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                //判断是否点击范围
                if (mScribe.minimumWidth/4.0 <= event.x && event.x <= mTotalWidth - mScribe.minimumWidth/4.0) {
                    if (0.0 <= event.y && event.y <= mTotalHeight) {
                        //禁止父布局拦截触摸事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        return super.onTouchEvent(event)
                    }
                } else {
                    return super.onTouchEvent(event)
                }
            }
            // On cancel the parent may intercept again, but the position below is still applied.
            if (event.action == MotionEvent.ACTION_CANCEL) {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            // Every accepted event, including moves that are not range-checked, maps x to percent:
            // x 270 in a 1080px view gives 0.25. A finger dragged past the edges can therefore
            // push percent below 0 or above 1.
            point.x = event.x.toInt()
            Log.d(TAG, "onTouchEvent:  x =${point.x} s=${point.x.toFloat()/mTotalWidth}" )
            percent = point.x.toFloat()/mTotalWidth
            Log.d(TAG, "onTouchEvent: percent =$percent")
            invalidate()
            performClick()
            return true
        }
    }

    /**
     * Clearing the bitmaps makes onDraw skip the comparison and hands touch handling back to the
     * base class.
     */
    fun resetCanvas() {
        mNewBitmap = null
        mOldBitmap = null
        invalidate()
    }

    /**
     * Reused holder for the touch x coordinate.
     */
    private var point: Point = Point()
    /**
     * Either bitmap may be null; the comparison is drawn only once both are set, which is also the
     * only case that calls hideWaitDialog.
     */
    fun setBitmaps(mOldBitmap: Bitmap?, mNewBitmap: Bitmap?, width:Int, height: Int) {
        this.mOldBitmap = mOldBitmap
        this.mNewBitmap = mNewBitmap
        if (mOldBitmap != null &&mNewBitmap != null) {
            hideWaitDialog()
        }
        invalidate()
    }

}
