/*
 * Fragment base that inflates its layout with or without data binding. In onViewCreated it then
 * sets up the status bar, an optional ViewModel and the subclass's views, and loads data either at
 * once or lazily. Lazy loading waits for two flags: mIsPrepare, set once the view exists, and
 * mIsVisible, set by setUserVisibleHint. initData runs when both are true, and mIsVisible is
 * cleared afterwards.
 */
package com.bellelin.arch.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.calleza.kukadian.R
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.logd

abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : Fragment(), NoRepeatClickListener {

    val TAG: String by lazy {
        javaClass.simpleName
    }

    /**
     * Assigned only when isUseViewModel() returns true.
     */
    lateinit var mViewModel: VM

    @get:JvmName("mBinding")
    lateinit var mBinding: DB
    fun getMBinding() = mBinding

    /**
     * Set in onViewCreated, so the toast helpers throw if they are called before the view is
     * created.
     */
    @get:JvmName("mActivity")
    lateinit var mActivity: FragmentActivity
    fun getMActivity() = mActivity


    private var topView: View? = null
    abstract fun getLayoutId(): Int

    open val useViewModel: Boolean
        get() = true

    private fun initVM() {
        val viewModelProvider = ViewModelProvider(this)
        mViewModel = viewModelProvider[getVmClazz(this)]
        lifecycle.addObserver(mViewModel)
    }

    abstract fun initView()

    open fun isDataBindingEnabled(): Boolean = true

    open fun isImmersionBarEnabled(): Boolean = true

    open fun isUseViewModel(): Boolean = true
    /**
     * 是否开启懒加载
     */
    open fun isLazyLoad(): Boolean = false
    /**
     * 是否加载过
     */
    var mIsPrepare: Boolean = false
    /**
     * 是否可见状态
     */
    var mIsVisible: Boolean = false

    abstract fun initData()

    override fun onClick(v: View?) {
        super.onClick(v)
    }

    open fun initImmersionBar() {
        // Without a top_view the status bar is made transparent with dark icons. With one, that
        // view takes the status bar's place.
        if (topView == null)
            ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(true).init()
        else ImmersionBar.with(this)
            .statusBarView(topView)
            .statusBarDarkFont(false, 0.2f).init()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When disabled, mBinding is never assigned: a plain layout is inflated and used as it is.
        return if (isDataBindingEnabled()) {
            // Inflated without attaching to container; the fragment manager adds the returned root
            // itself.
            mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            mBinding.executePendingBindings()
            mBinding.lifecycleOwner = this
            mBinding.root
        } else {
            inflater.inflate(getLayoutId(), container, false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity = requireActivity()
        // Resolved from the root view; null when the layout has no top_view.
        topView = view.findViewById(R.id.top_view)
        if (isImmersionBarEnabled()) initImmersionBar()
        if (isUseViewModel()) initVM()
        initView()
        // When lazy loading is off, mIsPrepare stays false, so later visibility hints never call
        // initData and it runs only here.
        if (isLazyLoad()) {
            mIsPrepare = true
            onLazyLoad()
        } else initData()

    }

    override fun onDestroy() {
        ToastUtils.cancel()
        super.onDestroy()
    }


    /**
     * 设置加载过 并且可见状态
     */

    private fun onLazyLoad() {
        logd("是否加载${mIsVisible}${mIsPrepare}", TAG)
        // Example: setUserVisibleHint(true) before the view exists sets mIsVisible, but mIsPrepare
        // is false, so nothing loads; onViewCreated then sets mIsPrepare and loads. If the hint
        // comes after the view, the load happens in onVisible instead.
        if (mIsVisible && mIsPrepare) {
            initData()
            //避免出现多次加载的问题
            mIsVisible = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     *  可见状态
     */

    fun onVisible() {
        onLazyLoad()
    }

    fun onInvisible() {

    }

    /**
     *  viewpager 走的 可见状态回调
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // After a load mIsPrepare stays true, so each later hint of true sets mIsVisible again and
        // initData runs once more for each time the fragment becomes visible.
        if (isVisibleToUser) {
            mIsVisible = true
            onVisible()
        } else {
            onInvisible()
            mIsVisible = false
        }

    }


    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg);
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(mActivity, msg);
    }
}
