/*
 * Binds CommonMenuBean menu entries into a single row layout. onCreateCustomerViewHolder inflates
 * the binding. onBindCustomerViewHolder passes the bean at the position to the holder, which
 * assigns it to the binding's menuBean and reports row clicks to the listener set through
 * setOnItemClickListener.
 */
package com.calleza.kukadian.adapter

import android.content.Context
import android.view.ViewGroup
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import app.databinding.MenuItemBinding
import androidx.databinding.DataBindingUtil

/**
 * A null context throws at the !! when the adapter is built.
 */
class MineMenusAdapter(ctx: Context?) : BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {
    private var listener: OnItemClickListener? = null

    /**
     * Every holder comes from onCreateCustomerViewHolder as a BrandViewHolder, so the cast holds;
     * a null item throws through the !!.
     */
    override fun onBindCustomerViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int
    ) {
        (holder as BrandViewHolder).setContent(
            position,
            getItem(position)!!
        )

    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding: MenuItemBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.profile_menu_item,
            parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: MenuItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: MenuItemBinding

        init {
            this.mBinding = mItemBinding
        }


        fun setContent(
            position: Int,
            data: CommonMenuBean
        ) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            // The row's views are filled from menuBean by the binding, not set by hand here.
            mBinding.menuBean = data
            mBinding.root.setOnClickListener {
                // Reports the position captured at this bind. A click before a listener is set
                // throws through the !!.
                listener!!.onItemClick(position, data)
            }

        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean)
    }
}
