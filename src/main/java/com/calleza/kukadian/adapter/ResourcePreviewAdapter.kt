/*
 * Lists PreviewBean items, binding each one to its preview layout with selectView marked selected
 * when the item's select flag is set. Taps go to an optional listener with a type code that tells
 * the icon apart from the rest of the row. A bind with no payload is handed to the base adapter. A
 * bind with any payload only refreshes selectView's selected state, leaving the bound preview and
 * the click handlers as they were.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PreviewBean

import app.databinding.PreviewItemBinding

import androidx.databinding.DataBindingUtil

class ResourcePreviewAdapter(ctx: Context?): BaseRecyclerAdapter<PreviewBean>(ctx!!)  {

    /**
     * Kept so that onCreateCustomerViewHolder can build its own inflater from it; it is set once,
     * in init.
     */
    var ctx: Context?
    var listener: OnItemClickListener? = null

    init {
        this.ctx = ctx
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val h = holder as ResourcePreviewAdapter.PreviewViewHolder
        val data = getItem(position)
        h.setContent(position, data!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        // Inflated against the RecyclerView, so the item's root layout params are kept.
        val binding = DataBindingUtil.inflate<PreviewItemBinding>(LayoutInflater.from(ctx), R.layout.resource_preview_recycler_item,parent, false)
        return PreviewViewHolder(binding!!)
    }

    inner class PreviewViewHolder(private var mBinding: PreviewItemBinding): BaseRecyclerViewHolder(mBinding.root) {

        /**
         * Pending bindings of the previous item run first, so they cannot land after the new
         * preview is set. Both handlers report the position given at bind time.
         */
        fun setContent(position: Int, data: PreviewBean){
            if(mBinding.hasPendingBindings()){
                mBinding.executePendingBindings()
            }
            mBinding.preview = data

            mBinding.selectView.isSelected = data.select

            // The null-safe call drops taps while no listener is set.
            mBinding.iconView.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
            mBinding.rootLayout.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
        }

        /**
         * Reached only from the payload branch below, with select read from the current item at
         * that position.
         */
        fun setPartContent(position: Int, data: PreviewBean){
            Log.e("setPartContent", "index" + position.toString() + data.select.toString())
            mBinding.selectView.isSelected = data.select
        }

    }

    interface OnItemClickListener {
        // type is 1 when the icon was tapped, 0 when the item itself was tapped
        fun onItemClick(position: Int, data: PreviewBean, type: Int)
    }

    fun setOnItemClickListener(listener: ResourcePreviewAdapter.OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The empty-payload case goes to the base adapter's onBindViewHolder instead of calling
        // onBindCustomerViewHolder directly.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val h = holder as ResourcePreviewAdapter.PreviewViewHolder
            val data = getItem(position)
            h.setPartContent(position, data!!)
        }
    }

}
