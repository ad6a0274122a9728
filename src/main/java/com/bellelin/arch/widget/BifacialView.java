/*
 * Shows two drawables on either side of a vertical line that the user drags. The left drawable is
 * drawn over the whole view. The right one is then drawn over it, clipped to the right of the
 * line, so the line's position sets how much of each shows. percent is the lasting position:
 * onMeasure turns it into delimiterX and also sizes the drawables, text widths and arrow paths.
 * onTouchEvent moves delimiterX to the finger and writes percent back. onDraw reads all of this
 * state, with optional arrow triangles hidden during a drag.
 */
package com.bellelin.arch.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calleza.kukadian.R;

public class BifacialView extends View {
    public Path leftPath, rightPath;
    public Drawable leftDrawable, rightDrawable;
    public int lineColor;
    public int lineWidth;
    public int pathColor;
    public boolean showPath;
    public String leftText, rightText;
    public int textColor;
    public float textSize;
    public int arrowLength;
    public int arrowHeight;
    public int arrowGap;
    public int pathStrokeWidth;
    public boolean pathFilled;
    public int textMargin;
    /**
     * Half-width of the band around the line where a press can start a drag in DELIMITER mode; it
     * is read from the delimiterPadding attribute.
     */
    public int touchSlop;
    public CornerPathEffect pathEffect;
    public TouchMode touchMode = TouchMode.ALL;
    /**
     * While it is still -1, before the first onMeasure, onDraw skips the left drawable.
     */
    public int delimiterX = -1;
    public int width, height;
    /**
     * Filled in by onMeasure from the current texts and textSize; onDraw uses them to right-align
     * the right text and to hide text that does not fit.
     */
    public int leftTextWidth, rightTextWidth;
    public Paint paint;
    public boolean touching = false;
    public int percent = 50;//百分比,平分的情况
    public final Rect textBounds = new Rect();

    public BifacialView(Context context) {
        super(context);
        initView();
    }

    public BifacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        readAttributes(attrs);
    }

    public BifacialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        readAttributes(attrs);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Returns the same drawable object with its bounds set to 0,0,width,height; the bitmap it is
     * drawn into is not kept. Bitmap.createBitmap rejects a zero width or height.
     */
    public static Drawable resizeDrawable(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(canvas);
        return drawable;
    }

    public final void initView() {
        // Together with onSaveInstanceState this keeps percent across saved state; View saves
        // state only for views that have an id.
        this.setSaveEnabled(true);
        this.paint = new Paint();
        this.leftPath = new Path();
        this.rightPath = new Path();
        this.textMargin = BifacialView.dpToPx(getContext(), 16);
    }

    public final void readAttributes(AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        // The TypedArray is recycled in the finally block, even if a read throws.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.BifacialView, 0, 0);
        try {
            leftDrawable = a.getDrawable(R.styleable.BifacialView_drawableLeft);
            rightDrawable = a.getDrawable(R.styleable.BifacialView_drawableRight);
            lineColor = a.getColor(R.styleable.BifacialView_delimiterColor, Color.WHITE);
            // This fallback and the stroke-width one are raw pixels. The arrow defaults below go
            // through dpToPx.
            lineWidth = a.getDimensionPixelSize(R.styleable.BifacialView_delimiterWidth, 3);
            touchSlop = a.getDimensionPixelSize(R.styleable.BifacialView_delimiterPadding, 20);
            pathColor = a.getColor(R.styleable.BifacialView_arrowColor, Color.WHITE);
            showPath = a.getBoolean(R.styleable.BifacialView_arrowVisibility, false);
            leftText = a.getString(R.styleable.BifacialView_leftText);
            rightText = a.getString(R.styleable.BifacialView_rightText);
            textColor = a.getColor(R.styleable.BifacialView_textColor, Color.WHITE);
            textSize = a.getDimensionPixelSize(R.styleable.BifacialView_textSize, getContext().getResources().getDimensionPixelSize(R.dimen.text_size));
            arrowLength = a.getDimensionPixelSize(R.styleable.BifacialView_arrowWidth, BifacialView.dpToPx(getContext(), 12));
            arrowHeight = a.getDimensionPixelSize(R.styleable.BifacialView_arrowHeight, BifacialView.dpToPx(getContext(), 10));
            arrowGap = a.getDimensionPixelSize(R.styleable.BifacialView_arrowMargin, BifacialView.dpToPx(getContext(), 5));
            pathStrokeWidth = a.getDimensionPixelSize(R.styleable.BifacialView_arrowStrokeWidth, 5);
            pathFilled = a.getBoolean(R.styleable.BifacialView_arrowFill, true);
            int  radius = a.getDimensionPixelSize(R.styleable.BifacialView_arrowCornerRadius, 0);
            int  touchModeInt = a.getInteger(R.styleable.BifacialView_touchMode, 0);
            // Attribute value 0 selects ALL, and any other value selects DELIMITER.
            if (touchModeInt == 0) {
                touchMode = TouchMode.ALL;
            } else {
                touchMode = TouchMode.DELIMITER;
            }
            // A radius of 0, the default, gives the arrows sharp corners.
            pathEffect = new CornerPathEffect(radius);
        } finally {
            a.recycle();
        }
    }


    /**
     * Builds a triangle pointing left, vertically centred, that ends arrowGap before the line's
     * left edge. Example: delimiterX 200, lineWidth 3 (3/2 is 1 in integer math), arrowGap 10,
     * arrowLength 24, height 100, arrowHeight 20 gives a tip at (165,50) and a base at x 189 from
     * y 40 to 60.
     */
    public final void updateLeftArrow() {
        leftPath.rewind();
        leftPath.moveTo((delimiterX - (lineWidth / 2)) - arrowGap - arrowLength, height / 2f);
        leftPath.lineTo((delimiterX - (lineWidth / 2)) - arrowGap, (height / 2f) - (arrowHeight / 2f));
        leftPath.lineTo((delimiterX - (lineWidth / 2)) - arrowGap, (height / 2f) + (arrowHeight / 2f));
        leftPath.close();
    }

    /**
     * Mirror of updateLeftArrow. With the same numbers, the base is at x 211 and the tip at
     * (235,50).
     */
    public final void updateRightArrow() {
        rightPath.rewind();
        rightPath.moveTo((delimiterX + (lineWidth / 2)) + arrowGap + arrowLength, height / 2f);
        rightPath.lineTo((delimiterX + (lineWidth / 2)) + arrowGap, (height / 2f) - (arrowHeight / 2f));
        rightPath.lineTo((delimiterX + (lineWidth / 2)) + arrowGap, (height / 2f) + (arrowHeight / 2f));
        rightPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The left drawable is not clipped; the right drawable drawn later covers its part right
        // of the line.
        if (delimiterX > 0 && leftDrawable != null) {
            // Pulls delimiterX back to width after a drag past the right edge.
            if ((width - delimiterX) < 0) {
                delimiterX = width;
            }
            leftDrawable.draw(canvas);
        }
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        paint.setStyle(Paint.Style.STROKE);
        //加载中心线
        canvas.drawLine(delimiterX, 0, delimiterX, height, paint);

        // Arrows are hidden while a finger is down (touching).
        if (showPath && !touching) {
            paint.setColor(pathColor);
            paint.setStyle(pathFilled ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(pathStrokeWidth);
            paint.setPathEffect(pathEffect);
            paint.setAntiAlias(true);
            canvas.drawPath(leftPath, paint);
            // The paint is shared by every draw call, so the corner effect is cleared after each
            // use.
            paint.setPathEffect(null);
        }

        // The left text is drawn only if it fits between two margins left of the line. For
        // example, with textMargin 48 and leftTextWidth 100, delimiterX must exceed 196. Its
        // baseline sits textMargin above the bottom edge.
        if ((textMargin * 2) + leftTextWidth < delimiterX && leftText != null) {
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(leftText, textMargin, height - textMargin, paint);
        }

        if ((width - delimiterX) > 0 && rightDrawable != null) {
            // After a drag past the left edge, delimiterX is negative and is reset to 0 here.
            if (delimiterX < 0) {
                delimiterX = 0;
            }
            // The clip starts at the line's right edge, so the line drawn earlier stays visible.
            // It stays in force for the rest of onDraw, so the right arrow and right text are
            // clipped too.
            canvas.clipRect(delimiterX + (lineWidth / 2), 0, width, height);
            rightDrawable.draw(canvas);
        }

        if (showPath && !touching) {
            paint.setColor(pathColor);
            paint.setStyle(pathFilled ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(pathStrokeWidth);
            paint.setPathEffect(pathEffect);
            paint.setAntiAlias(true);
            canvas.drawPath(rightPath, paint);
            paint.setPathEffect(null);
        }
        // Same fit test as the left text, using the space right of the line; the text's right end
        // sits textMargin from the view's right edge.
        if ((textMargin * 2) + rightTextWidth < width - delimiterX && rightText != null) {
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(rightText, width - textMargin - rightTextWidth, height - textMargin, paint);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken as they are, whatever the measure mode.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Integer math truncates: percent 50 of width 1080 gives 540, and percent 33 of width 1000
        // gives 330.
        delimiterX = (percent * width)/100;//由百分比计算出分隔位置
        if (leftDrawable != null) {
            leftDrawable = resizeDrawable(leftDrawable, width, height);
        }
        if (rightDrawable != null) {
            rightDrawable = resizeDrawable(rightDrawable, width, height);
        }
        // Text size is set before measuring so that the measured widths match the drawn text,
        // which uses the same paint.
        paint.setTextSize(textSize);//测量text文字长度单独设置文字大小
        if (rightText != null) {
            paint.getTextBounds(rightText, 0, rightText.length(), textBounds);
            rightTextWidth = textBounds.width();
        }
        if (leftText != null) {
            paint.getTextBounds(leftText, 0, leftText.length(), textBounds);
            leftTextWidth = textBounds.width();
        }
        // Both arrows depend on delimiterX and height, which were just recomputed.
        updateLeftArrow();
        updateRightArrow();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Unwraps the Bundle from onSaveInstanceState. View's own handling expects its saved-state
        // type, so only the inner superState is passed up. percent takes effect at the next
        // measure.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            percent = bundle.getInt("value");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        Parcelable superState = super.onSaveInstanceState();
        bundle.putParcelable("superState", superState);
        bundle.putInt("value", percent);
        return bundle;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        final float movePosition = event.getX();
        // The paths are rebuilt from the delimiterX left by the previous event, before this event
        // moves it below.
        if (showPath) {
            updateLeftArrow();
            updateRightArrow();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (touchMode == TouchMode.DELIMITER) {
                    // A press farther than touchSlop from the line is passed to View, and View's
                    // result decides whether the rest of the gesture comes here.
                    if (movePosition > delimiterX + touchSlop || movePosition < delimiterX - touchSlop) {
                        return super.onTouchEvent(event);
                    }
                    // Stops an ancestor from taking over the drag. In ALL mode this request is not
                    // made.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                touching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every event, the press included, moves the line to the finger's x. Example: x 270 in a
        // width of 1080 gives percent 25.
        delimiterX = (int) movePosition;
        percent = delimiterX*100/width;//delimiterX相对于百分比
        invalidate();
        return true;
    }


    /**
     * Only percent is stored here. delimiterX is derived from it in onMeasure, so a new layout pass
     * is requested.
     */
    public void setDelimiterPosition(int percent) {
        this.percent =percent;
        this.requestLayout();
        this.invalidate();
    }

    public void setDrawableLeft(Drawable drawable) {
        // Before the first measure, width and height are 0 and the drawable is stored as given;
        // onMeasure sets its bounds later.
        if (width > 0 && height > 0) {
            drawable = resizeDrawable(drawable, width, height);
            this.leftDrawable = drawable;
        } else {
            this.leftDrawable = drawable;
        }
        this.invalidate();
    }

    public void setDrawableRight(Drawable drawable) {
        if (width > 0 && height > 0) {
            drawable = resizeDrawable(drawable, width, height);
            this.rightDrawable = drawable;
        } else {
            this.rightDrawable = drawable;
        }
        this.invalidate();
    }

    public void setLeftText(String leftText) {
        // leftTextWidth is computed only in onMeasure, so it keeps its old value until the next
        // layout pass.
        this.leftText = leftText;
        this.invalidate();
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        this.invalidate();
    }

    /**
     * ALL lets a press anywhere start a drag; DELIMITER accepts only presses within touchSlop of
     * the line.
     */
    public enum TouchMode {
        ALL, DELIMITER
    }
}
