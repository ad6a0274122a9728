/*
 * Fragment base for pager pages that always inflates through data binding. By default it delays
 * initData until the page is both created and reported visible through setUserVisibleHint.
 * mIsPrepare marks the view as ready and mIsVisible marks a visible hint; mIsVisible is cleared
 * after each load, so the next load needs a new hint.
 */
package com.bellelin.arch.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * 加载数据
 */
abstract class BaseVpLazyFragment<VB : ViewDataBinding> : Fragment() {


    /**
     * Inflated on first access with no parent and held for the fragment's life, so a recreated
     * view reuses the same binding and root.
     */
    val mBinding: VB by lazy {
        DataBindingUtil.inflate<VB>(layoutInflater, getLayoutId(), null, false)
    }

    var mIsPrepare = false

    /**
     * 是否可见状态
     */
    var mIsVisible = false
    var mActivity: Activity? = null


    open val isLazyLoad: Boolean
        get() = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        mActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // isLazyLoad defaults to true, so initData waits for a visible hint unless a subclass
        // overrides it.
        if (isLazyLoad) {
            mIsPrepare = true
            onLazyLoad()
        } else {
            initData()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * /** 请求数据*/
     */

    abstract fun initData()

    /**
     * 初始化view
     */
    abstract fun initView()

    /**
     * 懒加载
     */

    private fun onLazyLoad() {
        if (mIsVisible && mIsPrepare) {
            initData()
            mIsVisible = false
        }
    }


    /**
     *  对用户可见/
     */

    fun onVisible() {
        onLazyLoad()
    }

    /**
     *  对用管不可见/
     */

    fun onInvisible() {

    }

    /**
     *  回调
     */
    @SuppressLint("RestrictedApi")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mIsVisible = true
            onVisible()
        } else {
            onInvisible()
            mIsVisible = false
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

}
