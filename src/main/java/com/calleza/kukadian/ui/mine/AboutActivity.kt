/*
 * Shows the about screen. The back icon closes it, and tapping the title view sends a tracking
 * event. Long-pressing the rounded image shows a toast with the channel read from two different
 * contexts.
 */
package com.calleza.kukadian.ui.mine

import android.view.View
import app.databinding.BaseInpaintingBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.utils.sendVolcanoEvent
import com.bellelin.arch.BaseApp
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.getChannel

class AboutActivity : BaseVmDbActivity<BaseViewModel, BaseInpaintingBinding>() {



    override fun initView() {
        mBinding.run {

            titleBar.backIcon.setOnClickListener {
                finish()
            }

            titleBar.titleText.text = "关于我们"


            titleView.setOnClickListener {
                // Sends an event with value 0.0 under a fixed name every time the title view is
                // tapped.
                sendVolcanoEvent(0.0, eventName = "联调")
            }

            roundedImage.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                   // Shows the channel from the application context next to the one from this
                   // activity so the two can be compared. Returning false leaves the long press
                   // unconsumed.
                   showLongToast("baseChannel=${getChannel(BaseApp.mContext)}-channel=${getChannel(mActivity)}")
                    return false
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.about_activity
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }

}
