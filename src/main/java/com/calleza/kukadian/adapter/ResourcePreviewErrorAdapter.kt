/*
 * Keeps a list of PreviewBean items in a ListAdapter, which diffs each submitted list against the
 * current one and dispatches only the changes. The add, update and delete helpers each copy
 * currentList, change the copy and submit it, so every edit goes through that diff. The diff
 * treats items with the same cover as one item and compares contents by equality. For a change
 * that only flips select, it emits a Bundle payload, and rows receiving it update only
 * coverImage's selected state. Taps on the icon or the row go to an optional listener with a type
 * code of 1 or 0.
 */
package com.calleza.kukadian.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PreviewBean

import app.databinding.PreviewItemBinding

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import androidx.databinding.DataBindingUtil

class ResourcePreviewErrorAdapter(ctx: Context?): ListAdapter<PreviewBean, ResourcePreviewErrorAdapter.BrandViewHolder>(diffCallback) {

    /**
     * Used only to create the inflater in onCreateViewHolder; it is assigned once, in init.
     */
    var ctx: Context?
    var listener: OnItemClickListener? = null
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<PreviewBean>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: PreviewBean, newItem: PreviewBean): Boolean {
                // Uses PreviewBean equality, so every property counts, and a change in any of them
                // rebinds the row unless getChangePayload returns a payload.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: PreviewBean, newItem: PreviewBean): Boolean {
                // Identity is the cover alone. An entry whose cover is unchanged but whose other
                // fields differ is a change to the same row, not a removal plus an insertion.
                return oldItem.cover == newItem.cover
            }

            override fun getChangePayload(oldItem: PreviewBean, newItem: PreviewBean): Any? {
                Log.e("setPartContent", "getChangePayload" + newItem.cover.toString())
                val diff = Bundle()
                // Only a selection flip on the same cover, with nothing else changed, yields a
                // payload, for example select false to true gives a Bundle holding select = true.
                if (oldItem.copy(select = newItem.select) == newItem && oldItem.select != newItem.select) {
                    diff.putBoolean("select", newItem.select)
                    Log.e("setPartContent", "selectold=" + oldItem.select.toString() +"new=" + newItem.select.toString())
                }
                // Returning null gives the row a full bind with no payload.
                return if (diff.size() == 0) { null } else { diff }
            }
        }
    }

    init {
        this.ctx = ctx
    }

    /**
     * The copy is needed because currentList is read-only, and submitList only diffs a list
     * instance it has not already been given. With the default index of -1 the item goes to the
     * end, so a list of 4 gets it at index 4. Any other index must be in 0..itemCount, or add
     * throws.
     */
    fun addItem(item: PreviewBean, index: Int = -1){
        val nLists = currentList.toMutableList()
        nLists.add(if(index==-1) itemCount else index,item)
        submitList(nLists)
    }

    fun addItemList(items: MutableList<PreviewBean>){
        val nLists = currentList.toMutableList()
        nLists.addAll(items)
        submitList(nLists)
    }

    /**
     * The position must be inside currentList, or set throws. Submitting a bean that differs from
     * the old one only in select produces the select payload, so only coverImage's selected state
     * is redrawn.
     */
    fun updateItem(position: Int, newItem: PreviewBean){
        val nLists = currentList.toMutableList()
        nLists.set(position, newItem)
        submitList(nLists)
    }

    /**
     * removeAt throws for a position outside currentList.
     */
    fun deleteItem(position: Int){
        val nLists = currentList.toMutableList()
        nLists.removeAt(position)
        submitList(nLists)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourcePreviewErrorAdapter.BrandViewHolder {
        val binding = DataBindingUtil.inflate<PreviewItemBinding>(LayoutInflater.from(ctx), R.layout.resource_preview_recycler_item,parent, false)
        return BrandViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        // ListAdapter updates currentList only once a submitted diff has been applied, so it
        // matches the positions RecyclerView is binding.
        val data = currentList[position]
        holder.setContent(position, data)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // RecyclerView.Adapter's default for this overload calls the two-argument
            // onBindViewHolder, which gives a full bind through setContent.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val data = currentList[position]
            // The payload itself is not inspected. getChangePayload only ever produces the select
            // Bundle, and the new select value is read from currentList instead.
            holder.setPartContent(position, data)
        }
    }

    inner class BrandViewHolder(private var mBinding: PreviewItemBinding): BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: PreviewBean){
            if(mBinding.hasPendingBindings()){
                mBinding.executePendingBindings()
            }
            mBinding.preview = data

            mBinding.coverImage.isSelected = data.select

            // The position is read at the tap: rows shifted by an insert or delete are not rebound.
            mBinding.iconView.setOnClickListener {
                listener?.onItemClick(bindingAdapterPosition, data, 1)
            }
            mBinding.rootLayout.setOnClickListener {
                listener?.onItemClick(bindingAdapterPosition, data, 0)
            }
        }

        fun setPartContent(position: Int, data: PreviewBean){
            Log.e("setPartContent", "index" + position.toString() + data.select.toString())
            mBinding.coverImage.isSelected = data.select
        }

    }

    interface OnItemClickListener {
        // type is 1 when the icon was tapped, 0 when the item itself was tapped
        fun onItemClick(position: Int, data: PreviewBean, type: Int)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

}
