/*
 * Shows RepairExamplesBean items in a grid, binding each bean to its row layout and reporting taps
 * to one registered listener. A row's selection indicator is visible only when the bean's select
 * is true. A full bind sets the item, the indicator and the click handler. A bind that carries any
 * payload only redraws the indicator, so a caller can flip selection with
 * notifyItemChanged(position, payload) without rebinding the row.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.RepairExamplesBean

import app.databinding.RepairExampleItemBinding

import androidx.databinding.DataBindingUtil

class PhotoStylesGridAdapter(ctx: Context?): BaseRecyclerAdapter<RepairExamplesBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    /**
     * Every holder here comes from onCreateCustomerViewHolder, so the cast to BrandViewHolder
     * holds, and getItem must return an item for the position.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val brandViewHolder = holder as BrandViewHolder
        val data = getItem(position)
        brandViewHolder.setContent(position, data!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<RepairExampleItemBinding>(mInflater,R.layout.photo_styles_grid_recycler_item, parent, false)
        return BrandViewHolder(binding!!)
    }

    inner class BrandViewHolder(private var mBinding: RepairExampleItemBinding): BaseRecyclerViewHolder(mBinding.root) {


        /**
         * Bindings still pending from the holder's previous item are flushed before the new one is
         * assigned. The click handler keeps the position passed at bind time, not the holder's
         * current position.
         */
        fun setContent(position: Int, data: RepairExamplesBean){
            if(mBinding.hasPendingBindings()){
                mBinding.executePendingBindings()
            }
            mBinding.item = data
            // select is compared with true, so only true shows the indicator and any other value
            // hides it.
            mBinding.selectIndicator.visibility = if(data.select == true) View.VISIBLE else View.GONE

            mBinding.root.setOnClickListener {
                listener!!.onItemClick(position, data)
            }
        }

        /**
         * Called only from the payload path of onBindViewHolder, so the bound item and click
         * handler from the last full bind stay in place.
         */
        fun onPartContent(position: Int, data: RepairExamplesBean) {
            mBinding.selectIndicator.visibility = if(data.select == true) View.VISIBLE else View.GONE
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: RepairExamplesBean)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The payload contents are never read. An empty list means a full rebind, while any entry,
        // for example one from notifyItemChanged(2, true), takes the indicator-only path.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            val h = holder as PhotoStylesGridAdapter.BrandViewHolder
            val data = getItem(position)
            h.onPartContent(position, data!!)
        }
    }

}
