package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around each item, given in dp (left, top, right, bottom). With spanCount above 1 the
 * left and right gaps are halved between neighbouring columns.
 */
class RecyclerItemDecoration(
    type: Int,
    context: Context,
    private val spanCount: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) : RecyclerView.ItemDecoration() {
    private val l = ScreenUtils.dip2px(context, left.toFloat())
    private val t = ScreenUtils.dip2px(context, top.toFloat())
    private val r = ScreenUtils.dip2px(context, right.toFloat())
    private val b = ScreenUtils.dip2px(context, bottom.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (spanCount > 1) {
            // The column comes from the adapter position, which holds only when every item takes
            // one span. For example, with spanCount 3, columns 0, 1 and 2 get (l, r/2), (l/2, r/2)
            // and (l/2, r).
            val column = parent.getChildAdapterPosition(view) % spanCount
            outRect.set(if (column == 0) l else l / 2, t, if (column == spanCount - 1) r else r / 2, b)
        } else {
            outRect.set(l, t, r, b)
        }
    }
}
