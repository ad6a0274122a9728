/*
 * Binds a view model type and a data-binding type onto the library's base activity.
 */
package com.calleza.kukadian.base

import androidx.databinding.ViewDataBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {
}
