/*
 * The login button's listener is the activity itself, whose click handler is onNoRepeatClick. A
 * token from the one-tap SDK is exchanged for a UserBean through the view model's request helper.
 * The success branch saves the user, tags the tracker and closes the screen; the failure branch
 * shows a toast.
 */
package com.calleza.kukadian.ui.login

import android.view.View
import app.databinding.LoginBaseBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import onetap.OneTapLogin
import tracker.UserTracker

/** One-tap phone login: needs the agreement ticked, stores the user and returns. */
class LoginActivity : BaseActivity<BaseViewModel, LoginBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.login_activity

    override fun initView() {
        mBinding.backButton.setOnClickListener { finish() }
        // Tapping the area around the box toggles it too.
        mBinding.agreeClickArea.setOnClickListener { mBinding.agreeCheckBox.toggle() }
        mBinding.loginButton.setOnClickListener(this)
    }

    override fun initData() {}

    override fun onNoRepeatClick(v: View) {
        // Stops with a toast before any token is fetched.
        if (!mBinding.agreeCheckBox.isChecked) return showShortToast("请先阅读并同意用户协议和隐私政策")
        val token = OneTapLogin.getLoginToken(this)
        mViewModel.request({ mViewModel.baseRequest.loginWithPhone(token) }, {
            SPUtils.setUser(it)
            UserTracker.setUserId(it.userId.toString())
            // SPUtils.setUser also posts to its LiveData, so observers see the login before this
            // screen closes.
            finish()
        }, { showShortToast(it.errorMsg) })
    }
}
