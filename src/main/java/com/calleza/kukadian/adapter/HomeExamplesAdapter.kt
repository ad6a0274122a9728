/*
 * Shows PhotoSpecialBean examples in a single row layout, on an auto-load base adapter that is
 * given a preload count. onCreateCustomerViewHolder inflates the binding. onBindCustomerViewHolder
 * runs the base bind step first and then the holder's setContent. setContent sets the bean, sizes
 * the image to half the screen width less 18dp with the height following the cover's aspect ratio,
 * loads the cover through Glide at that size, and sends clicks to the listener set through
 * setOnItemClickListener.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseAutoLoadRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.loge
import app.databinding.PhotoSpecialBinding
import androidx.databinding.DataBindingUtil

/**
 * <pre>
 *     desc  : home 实例列表
 * </pre>
 */
class HomeExamplesAdapter(ctx: Context?, preloadNum: Int) : BaseAutoLoadRecyclerAdapter<PhotoSpecialBean>(ctx!!, preloadNum) {
    private var listener: OnItemClickListener? = null
    var ctx: Context? = null
    var preloadNum: Int

    init {
        this.ctx = ctx
        this.preloadNum = preloadNum
    }

    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int
    ) {
        // The base adapter's bind step gets the same holder and position before the row is filled;
        // a null item then throws through the !!.
        super.onBindCustomerViewHolder(holder, position)
        (holder as BrandViewHolder).setContent(
            position,
            getItem(position)!!
        )

    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding: PhotoSpecialBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.home_examples_recycler_item,
            parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: PhotoSpecialBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: PhotoSpecialBinding

        init {
            this.mBinding = mItemBinding
        }

        fun onPartContent(
            position: Int,
            data: PhotoSpecialBean
        ) {
        }

        fun setContent(
            position: Int,
            data: PhotoSpecialBean
        ) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setPhotoSpecial(data)

            var lp: ViewGroup.LayoutParams = mBinding.imageSecond.layoutParams

            // On a 1080px screen where 18dp is 54px, the column width is 513px.
            lp.width = (ScreenUtils.getScreenWidth(ctx!!) - ScreenUtils.dip2px(
                ctx!!,
                18f
            )) / 2
            // Keeps the cover's aspect ratio, or is square when the width or height is unknown
            // (zero). For example, a 600x800 cover at 513px wide gives 684px.
            lp.height = if (data.width == 0 || data.height == 0) lp.width else (1.0 * lp.width / data.width * data.height).toInt()
            // Assigning the changed params back is what makes the view lay out again at the new
            // size.
            mBinding.imageSecond.layoutParams = lp
            loge(" lp w=" + lp.width + "  h=" + lp.height)

            Glide.with(mBinding.imageSecond.context)
                .load(data.cover)
                .override(lp.width, lp.height)
                .into(mBinding.imageSecond)
            // A click before any listener is set throws through listener!!. The reported position
            // is the one from this bind.
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PhotoSpecialBean)
    }
}
