/*
 * Builds a menu list from CommonMenuBean items. Entries with either of two fixed menu names use a
 * plain text layout, and all others use the photo special layout, which has a tag view. Because
 * getItemViewType returns the position, onCreateCustomerViewHolder reads the item at index
 * viewType to pick the layout. onBindCustomerViewHolder repeats the same name test to cast the
 * holder to the matching class. Both holder types report taps to the one listener with the tapped
 * position and item.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import app.databinding.MenuTextBinding
import app.databinding.PhotoSpecialRecyclerItemBaseBinding

/**
 * ctx must be non-null; the !! throws NullPointerException while the base adapter is constructed.
 */
class PhotoSpecialAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    // Each position is its own view type, so onCreateCustomerViewHolder can look up the item by it
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // This name test must match the one in onCreateCustomerViewHolder; if the two disagree for
        // a position, the cast to BrandViewHolder or TextViewHolder fails with ClassCastException.
        if (getList()!![position].menuName != "AI特效" && getList()!![position].menuName != "照片特效") {
            (holder as BrandViewHolder).setContent(position, getItem(position)!!)
        } else {
            (holder as TextViewHolder).setContent(position, getItem(position)!!)
        }
    }


    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        if (getList()!![viewType].menuName != "AI特效" && getList()!![viewType].menuName != "照片特效") {
            val binding = DataBindingUtil
                .inflate<PhotoSpecialRecyclerItemBaseBinding>(
                    mInflater,
                    R.layout.photo_special_recycler_item,
                    parent,
                    false
                )
            return BrandViewHolder(binding)
        } else {
            val binding = DataBindingUtil
                .inflate<MenuTextBinding>(
                    mInflater,
                    R.layout.tools_text_recycler_item,
                    parent,
                    false
                )
            return TextViewHolder(binding)
        }
    }

    inner class BrandViewHolder(private val mItemBinding: PhotoSpecialRecyclerItemBaseBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {

        fun setContent(position: Int, data: CommonMenuBean) {
            mItemBinding.run {
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                menuBean = data
                // Only positions 0 to 7 show the tag view; position 8 and every later position get
                // View.GONE.
                tagView.setVisibility(if (position > 7) View.GONE else View.VISIBLE)
                root.setOnClickListener {
                    listener!!.run {
                        onItemClick(position, data)
                    }
                }

            }
        }
    }

    inner class TextViewHolder(private val mItemBinding: MenuTextBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {

        fun setContent(position: Int, data: CommonMenuBean) {
            mItemBinding.run {
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                menuBean = data
                root.setOnClickListener {
                    listener!!.run {
                        onItemClick(position, data)
                    }
                }

            }
        }
    }
}
