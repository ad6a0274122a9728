/*
 * Binds a view model type and a data-binding type onto the library's base fragment.
 */
package com.calleza.kukadian.base

import androidx.databinding.ViewDataBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {
}
