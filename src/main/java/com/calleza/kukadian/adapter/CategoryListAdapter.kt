/*
 * Shows PhotoSpecialBean items in one of three row layouts, picked by the category id given at
 * construction: id 0, ids 18 and above, and every other id. The same id test runs in
 * onCreateCustomerViewHolder to inflate a binding and in onBindCustomerViewHolder to cast the
 * holder, so both calls must see the same value. Each holder sets the bean on its binding and
 * sends row clicks to the listener set through setOnItemClickListener. The new-style holder also
 * sizes its image to half the screen width less 18dp and loads the cover through Glide at that
 * size.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.loge
import app.databinding.ItemPhotoBaseBinding
import app.databinding.PhotoPreviewBaseBinding
import app.databinding.PhotoSpecialBinding
import androidx.databinding.DataBindingUtil

/**
 * The context must be non-null, or the !! throws when the adapter is built. The same value is kept
 * in ctx for the screen-size lookups in NewStyleViewHolder.
 */
class CategoryListAdapter(ctx: Context?, mCategoryId: Int) : BaseRecyclerAdapter<PhotoSpecialBean>(ctx!!) {
    private var listener: OnItemClickListener? = null
    val ctx: Context?
    var mCategoryId: Int

    init {
        this.ctx = ctx
        // mCategoryId is public and mutable, but bound holders are cast by class. A holder created
        // under one id and bound under another fails the cast in onBindCustomerViewHolder.
        this.mCategoryId = mCategoryId
    }

    // Category 0 uses the recommended layout, ids from 18 up the new style layout
    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int
    ) {
        // The holder class follows mCategoryId alone, never viewType, and must match what
        // onCreateCustomerViewHolder built for the same id. A null item at the position throws
        // through the !!.
        if (mCategoryId == 0) {(holder as RecommendViewHolder).setContent(
            position,
            getItem(position)!!
        )
        } else if (mCategoryId >= 18) {
            (holder as NewStyleViewHolder).setContent(position, getItem(position)!!)
        } else {
            (holder as BrandViewHolder).setContent(position, getItem(position)!!)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        // Each branch inflates with attachToParent false, so the RecyclerView adds the row itself.
        if (mCategoryId == 0) {
            val mItemBinding: ItemPhotoBaseBinding = DataBindingUtil.inflate(
                mInflater,
                R.layout.photo_repair_recycler_item,
                parent, false
            )
            return RecommendViewHolder(mItemBinding)
        } else if (mCategoryId >= 18) {
            val mItemBinding: PhotoSpecialBinding = DataBindingUtil.inflate(
                mInflater,
                R.layout.home_examples_recycler_item,
                parent, false
            )
            return NewStyleViewHolder(mItemBinding)
        } else {
            val mItemBinding: PhotoPreviewBaseBinding = DataBindingUtil.inflate(
                mInflater,
                R.layout.photo_repair_grid_recycler_item,
                parent, false
            )
            return BrandViewHolder(mItemBinding)
        }
    }

    /**
     * Replaces any earlier listener. Passing null clears it, after which a row click throws
     * through listener!!.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * "修复"列表
     */
    inner class RecommendViewHolder(mItemBinding: ItemPhotoBaseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: ItemPhotoBaseBinding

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
            // Runs any queued binding updates at once, before the new bean is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setPhotoSpecial(data)
            mBinding.root.setOnClickListener {
                // Reports the position captured at this bind, not one looked up when the click
                // happens.
                listener!!.onItemClick(position, data)
            }
        }

    }

    /**
     * 样式列表
     */
    inner class BrandViewHolder(mItemBinding: PhotoPreviewBaseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: PhotoPreviewBaseBinding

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
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }

    /**
     * 样式列表
     */
    inner class NewStyleViewHolder(mItemBinding: PhotoSpecialBinding) :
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

            // Two columns share the screen width after 18dp is taken off. On a 1080px screen where
            // 18dp is 54px, this gives (1080 - 54) / 2 = 513px.
            lp.width = (ScreenUtils.getScreenWidth(ctx!!) - ScreenUtils.dip2px(
                ctx!!,
                18f
            )) / 2
            // The height keeps the image's aspect ratio at the column width. For example, a
            // 600x800 image at width 513 gives 513 / 600 * 800 = 684px. An unknown (zero) width or
            // height gives a square.
            lp.height = if (data.width == 0 || data.height == 0) lp.width else (1.0 * lp.width / data.width * data.height).toInt()
            // Assigning the params back makes the view lay out again at the new size; changing lp
            // alone would not.
            mBinding.imageSecond.layoutParams = lp
            loge(" lp w=" + lp.width + "  h=" + lp.height)

            // override makes Glide decode the cover at the computed box, so the bitmap matches the
            // view size.
            Glide.with(mBinding.imageSecond.context)
                .load(data.cover)
                .override(lp.width, lp.height)
                .into(mBinding.imageSecond)
            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }
    }

    /**
     * Receives clicks from all three holder types, with the bound position and bean.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PhotoSpecialBean)
    }
}
