/*
 * Activity base that inflates its layout through data binding and exposes the result as mBinding,
 * bound to this activity's lifecycle.
 */
package com.bellelin.arch.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {

    lateinit var mBinding: DB

    override fun initDataBind() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
         // Must come before super.onCreate, which reads this flag to choose initDataBind.
         useDataBinding(true)
        super.onCreate(savedInstanceState)
    }

}
