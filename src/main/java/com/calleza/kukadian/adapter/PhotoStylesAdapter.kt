/*
 * Shows selectable repair example styles from RepairExamplesBean items, each bound through
 * RepairExampleBinding. A full bind sets the item, hides the label image on the first row and
 * shows the selection mark when data.select is true. A bind with a non-empty payload only updates
 * that mark through onPartContent and leaves the rest of the row untouched. Taps go to the single
 * listener with the row's position and item.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.RepairExamplesBean
import app.databinding.RepairExampleBinding

/**
 * A null ctx throws NullPointerException at construction because of the !!.
 */
class PhotoStylesAdapter(ctx: Context?) : BaseRecyclerAdapter<RepairExamplesBean>(ctx!!) {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: RepairExamplesBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }


    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil
            .inflate<RepairExampleBinding>(mInflater, R.layout.photo_styles_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    inner class BrandViewHolder(private val mItemBinding: RepairExampleBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {

        fun setContent(position: Int, data: RepairExamplesBean) {
            mItemBinding.run {
                if (hasPendingBindings()) {
                    executePendingBindings()
                }
                item = data
                // Row 0 hides labelImage; every later row, such as row 1, shows it.
                labelImage.visibility=if (position==0) View.GONE else View.VISIBLE
                // The mark follows data.select on every bind, so a recycled holder does not keep
                // the previous item's mark.
                selectMark.visibility=
                    if (data.select) View.VISIBLE else View.GONE
                root.setOnClickListener {
                    listener!!.run {
                        onItemClick(position, data)
                    }
                }

            }
        }

        /**
         * Touches only the selection mark, so a payload notification after select changes does not
         * re-run the full bind.
         */
        fun onPartContent(position: Int, data: RepairExamplesBean) {
            mItemBinding.run {
                selectMark.visibility=
                    if (data.select) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Non-empty payloads only refresh the selection mark
            val brandHolder = holder as BrandViewHolder

            brandHolder.onPartContent(position, getItem(position)!!)
        }
    }
}
