/*
 * Shows a list of VideoImageBean items as image thumbnails, each with a view whose visibility
 * follows the item's select flag. The base adapter supplies the inflater, the activity and the
 * item lookup, and this class inflates the item layout into a BrandViewHolder. A full bind loads
 * the image, sets the flag view and wires taps to the registered listener. A bind that carries a
 * payload only refreshes the flag view, so a selection change does not reload the image.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.VideoImageBean
import com.bellelin.arch.utils.GlideUtils
import app.databinding.ItemImageBinding

/**
 * The context must be non-null, since the !! throws otherwise.
 */
class VideoImagesAdapter(ctx: Context?) : BaseRecyclerAdapter<VideoImageBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<ItemImageBinding>(
            mInflater,
            R.layout.video_img_recycler_item,
            parent,
            false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: VideoImageBean)
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder, position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full rebind; any payload, whatever it holds, takes the cheap path
        // that only touches the selection view.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            (holder as BrandViewHolder).onPartContent(position, getItem(position)!!)
        }
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    inner class BrandViewHolder(private val mBinding: ItemImageBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun onPartContent(position: Int, data: VideoImageBean) {
            mBinding.itemView.isVisible = data.select
        }

        fun setContent(position: Int, data: VideoImageBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            GlideUtils.loadStrImage(mActivity, data.bitmap, mBinding.thumbImage)
            mBinding.itemView.isVisible = data.select
            // A listener must be set before the first tap, because it is dereferenced with !!.
            mBinding.root.setOnClickListener { listener!!.onItemClick(position, data) }

        }
    }
}
