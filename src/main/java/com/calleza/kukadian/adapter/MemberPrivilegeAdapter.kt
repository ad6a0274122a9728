package com.calleza.kukadian.adapter

import android.content.Context
import android.view.ViewGroup
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MemberPackageBean
import app.databinding.MemberPackageItemBinding
import androidx.databinding.DataBindingUtil

/**
 * Lists MemberPackageBean packages in one row layout. Each bean is set on the binding, and the row
 * view is marked selected when the bean's select flag is true. Row clicks go to the listener from
 * setOnItemClickListener. The adapter never changes a select flag itself, so the shown selection
 * changes only after the beans are updated and the rows bound again.
 */
class MemberPrivilegeAdapter(ctx: Context?) : BaseRecyclerAdapter<MemberPackageBean>(ctx!!) {
    private var listener: OnItemClickListener? = null

    /**
     * Every holder is a BrandViewHolder, so the cast holds, and a null item throws through the !!.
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

        val mItemBinding: MemberPackageItemBinding = DataBindingUtil.inflate(
            mInflater,
            R.layout.vip_package_recycler_view,
            parent, false
        )
        return BrandViewHolder(mItemBinding)

    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: MemberPackageItemBinding) :
        BaseRecyclerViewHolder(mItemBinding.root) {
        private var mBinding: MemberPackageItemBinding

        init {
            this.mBinding = mItemBinding
        }

        fun setContent(
            position: Int,
            data: MemberPackageBean
        ) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setMemberPackage(data)
            // Mirrors data.select on every bind, so a recycled row never keeps the selected state
            // of an earlier bean.
            mBinding.root.isSelected=data.select
            var isSelect=data.memberOriginalPrice=="永久会员"
            mBinding.root.setOnClickListener {
                // Needs a listener set first; without one the !! throws on click.
                listener!!.onItemClick(position, data)
            }
        }


    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MemberPackageBean)
    }
}
