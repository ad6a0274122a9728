/*
 * Base activity that, in onCreate, sets the content view, styles the status bar and creates an
 * optional ViewModel, then calls the subclass's initView and initData in that order. Subclasses
 * supply the layout id and the two init hooks. Data-binding subclasses call useDataBinding before
 * onCreate, so initDataBind runs in place of setContentView. The activity also hides the soft
 * keyboard when a touch lands outside the focused EditText, and it reports page begin and end to
 * TalkingData from onStart and onPause.
 */
package com.bellelin.arch.base

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calleza.kukadian.R
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.ext.getVmClazz
import com.bellelin.arch.utils.NoRepeatClickListener
import com.bellelin.arch.utils.ToastUtils
import com.tendcloud.tenddata.TalkingDataSDK

abstract class BaseVmActivity<VM : BaseViewModel> : AppCompatActivity(), NoRepeatClickListener {

    @get:JvmName("tag")
    val TAG: String by lazy {
        javaClass.simpleName
    }
    /**
     * Assigned only in initVM, so when useViewModel is false, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    @get:JvmName("mActivity")
    lateinit var mActivity: Activity
    fun getMActivity() = mActivity
    fun getTAG() = TAG

    /**
     * Read once in onCreate. It must be set through useDataBinding before super.onCreate runs, or
     * the plain setContentView path is taken.
     */
    private var isUseDB = false


    abstract fun getLayoutId(): Int

    var imm: InputMethodManager? = null
    private var topView: View? = null

    open val isImmersionBarEnabled: Boolean
        get() = true

    open val useViewModel: Boolean
        get() = true

    /**
     * 初始化view 处理简单的const
     */
    abstract fun initView()

    /**
     * 加载页面数据可以重写 处理网络请求、数据处理
     */
    abstract fun initData()

    /**
     *  使用 data-binding 时在此完成绑定
     */

    open fun initDataBind() {

    }

    /**
     *  /**沉侵式状态栏*/
     */
    open fun initImmersionBar() {
        // topView is looked up in onCreate after the content is set. Without it the status bar is
        // colored white; with it, that view is used as the status bar's placeholder.
        if (topView == null) {
            ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(false)
                .init()
        } else
            ImmersionBar.with(this)
                .statusBarView(topView)
                .statusBarDarkFont(false)
                .init()
    }

    override fun onClick(v: View?) {
        super<NoRepeatClickListener>.onClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before content is added, so this call stays ahead of
        // both content paths.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (isUseDB) {
            initDataBind()
        } else {
            setContentView(getLayoutId())
        }
        mActivity = this
        topView = findViewById<View>(R.id.top_view)
        if (isImmersionBarEnabled) initImmersionBar()
        // 创建viewmodel
        if (useViewModel)
            initVM()
        initView()
        initData()
    }

    private fun initVM() {
        val viewModelProvider = ViewModelProvider(this)
        // The ViewModel is scoped to this activity and is added as a lifecycle observer, so it
        // receives this activity's lifecycle events until onDestroy removes it.
        mViewModel = viewModelProvider[getVmClazz(this)]
        lifecycle.addObserver(mViewModel)//向mviewmodel注册页面生命周期，
    }

    fun showShortToast(msg: String) {
        ToastUtils.showShortToast(mActivity, msg);
    }

    fun showLongToast(msg: String) {
        ToastUtils.showLongToast(mActivity, msg);
    }

    override fun onDestroy() {
        ToastUtils.cancel()
        if (useViewModel)
            lifecycle.removeObserver(mViewModel)
        imm=null
        super.onDestroy()
    }

    open fun providerVMClass(): Class<VM>? {
        return null
    }

    override fun onStart() {
        super.onStart()
        // Page timing is keyed by the runtime class's simple name, so each subclass is tracked
        // separately.
        TalkingDataSDK.onPageBegin(this,this.javaClass.simpleName)
    }

    override fun onPause() {
        super.onPause()
        TalkingDataSDK.onPageEnd(this,this.javaClass.simpleName)
    }

    fun useDataBinding(isUseDb: Boolean) {
        this.isUseDB = isUseDb

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isHideInput(v, ev)) {
                hideSoftKeyBoard()
                v?.clearFocus()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private fun isHideInput(v: View?, ev: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val top = l[1]
            val bottom = top + v.getHeight()
            val left = l[0]
            val right = left + v.width
            // Example: an EditText at window position (100, 200), 300 wide and 50 high. A touch at
            // (150, 220) is inside and returns false; a touch at (50, 220) returns true. The
            // bounds are strict, so a touch exactly on an edge counts as outside.
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }

        // A focused view that is not an EditText never causes the keyboard to hide.
        return false
    }

    override fun finish() {
        super.finish()
        hideSoftKeyBoard()
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view. The
     * manager is cached in imm until onDestroy clears it.
     */
    fun hideSoftKeyBoard() {
        val localView: View? = currentFocus
        if (imm == null) {
            imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (localView != null && imm != null) {
            imm!!.hideSoftInputFromWindow(localView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /***
     * 显示键盘
     */

    fun showSoftKeyboard(edit: EditText) {
        // Making the field focusable first lets requestFocus succeed on fields that were not
        // focusable, so showSoftInput has a focused target.
        edit.isFocusable = true
        edit.isFocusableInTouchMode = true
        edit.requestFocus()
        if (imm == null)
            imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm!!.showSoftInput(edit, 0)
    }

}
