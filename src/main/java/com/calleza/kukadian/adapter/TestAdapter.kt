/*
 * Holds TestBean items in a ListAdapter, whose background diff compares each submitted list with
 * the current one and notifies only the rows that changed. addItem, deleteItem and updateItem copy
 * currentList, edit the copy and submit it, while refreshList replaces the list with the one
 * given. Rows are matched by id and redrawn when the beans are not equal, and each bind sets the
 * bean on the row's binding.
 */
package com.calleza.kukadian.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calleza.kukadian.R

import app.databinding.TestItemBinding

import androidx.databinding.DataBindingUtil

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

class TestAdapter(ctx: Context): ListAdapter<TestBean, TestAdapter.ViewHolder>(diffCallback) {

    var ctx: Context

    init {
        this.ctx = ctx
    }


    /**
     * Appends to the end. The copy gives submitList a new list instance, which it needs in order
     * to diff.
     */
    fun addItem(item: TestBean){
        val nLists = currentList.toMutableList()
        nLists.add(item)
        submitList(nLists)
    }

    /**
     * removeAt throws when the position is outside currentList.
     */
    fun deleteItem(position: Int){
        val nLists = currentList.toMutableList()
        nLists.removeAt(position)
        submitList(nLists)
    }


    /**
     * The passed list becomes the adapter's list as it is and is diffed against the current one.
     */
    fun refreshList(nList: ArrayList<TestBean>){
        submitList(nList)
    }


    /**
     * A bean with the same id but different fields counts as a change to the same row, so that row
     * is rebound in place rather than removed and reinserted.
     */
    fun updateItem(position: Int, newItem: TestBean){
        val nLists = currentList.toMutableList()
        nLists.set(position, newItem)
        submitList(nLists)
    }

    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<TestBean>() {
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: TestBean, newItem: TestBean): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: TestBean, newItem: TestBean): Boolean {
                return oldItem.id == newItem.id
            }
        }
        // Listener that ignores list changes
        val asyncDiffCallback = AsyncListDiffer.ListListener<TestBean>{
                previousList: MutableList<TestBean>, currentList: MutableList<TestBean> ->
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val o = currentList[position]
        holder.setContent(position, o)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestAdapter.ViewHolder {
        val binding = DataBindingUtil.inflate<TestItemBinding>(LayoutInflater.from(ctx),
            R.layout.test_item, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Nested rather than inner, so it holds no adapter reference and takes everything it needs
     * from the binding.
     */
    class ViewHolder(val mItemBinding: TestItemBinding) : RecyclerView.ViewHolder(mItemBinding.root){

        fun setContent(position: Int, data: TestBean){
            // Bindings left pending from the previous bean are run before the new bean is
            // assigned.
            if(mItemBinding.hasPendingBindings()){
                mItemBinding.executePendingBindings()
            }
            mItemBinding.item = data

        }

    }

}
