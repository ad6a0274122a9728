/*
 * Draws a rounded outline and, inside it, a filled rounded bar whose width follows percent. Each
 * setter stores its value and calls postInvalidate, which View allows from threads other than the
 * UI thread.
 */
package com.calleza.kukadian.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RectangleProgressBar extends View {
    public Paint paint;
    /**
     * 进度百分比
     */
    public float percent =0;
    public int borderColor = Color.parseColor("#D9D9D9");
    public int progressColor = Color.parseColor("#6495ED");

    public RectangleProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public RectangleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RectangleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制边框
        paint.setColor(borderColor);
        // A 1 px stroke centred on the view's edges.
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
        RectF oval = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(oval, 20, 20, paint);
        //绘制进度
        paint.setStyle(Paint.Style.FILL);
        // The fill is inset 1px, with a smaller radius, so it stays inside the border. For
        // example, width 202 at 50 percent puts the right edge at 101.
        RectF mRectF = new RectF(1, 1, 1 + percent / 100f * (getWidth() - 2), getHeight() - 1);
        paint.setColor(progressColor);
        canvas.drawRoundRect(mRectF, 18, 18, paint);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        postInvalidate();
    }

    /**
     * Only percent changes; the next onDraw reads it to size the fill.
     */
    public void setPercent(float percent) {
        this.percent = percent;
        postInvalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        postInvalidate();
    }
}
