/*
 * Shows a waiting screen while a remote conversion task runs, then opens the result page or
 * closes. The task arrives as a sticky event and is queried through ConvertViewModel, whose
 * replies reach the result observer. Status 2, status -1 or a failed query ends the page; any
 * other status leaves it waiting while the view model polls. Meanwhile a runnable on mHandler
 * advances a simulated percentage shown in three views.
 */
package com.calleza.kukadian.ui.repair

import android.os.Handler
import android.view.View

import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.task.ConvertResultActivity
import com.calleza.kukadian.utils.jumpToActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.utils.GlideUtils

import app.databinding.ConvertProgressBinding

class ConvertActivity : BaseActivity<ConvertViewModel, ConvertProgressBinding>() {
    private var mHandler: Handler? = null

    /**
     * Shared by the ticker and the result observer: it runs from 0 to 99 while ticking and is set
     * to 100 only on success.
     */
    private var progress = 0
    private lateinit var mTaskDetails: AITaskDetails
    override fun onNoRepeatClick(v: View) {

    }
    override fun initData() {

        mViewModel.result.observe(this) {
            if (it.isSuccess) {
                // The ticker is removed first so it cannot overwrite the 100, and the one-second
                // delay keeps the full bar visible before the jump.
                if (it.data!!.status == 2) {
                    mHandler?.removeCallbacks(convertProgress)
                    progress = 100
                    mBinding.payText.text = "$progress"
                    mBinding.strokeImage.progress = progress
                    mBinding.progressBar.setProgress(progress)
                    mBinding.nameText.text = "动漫作品生成成功"
                    mHandler?.postDelayed({
                        showShortToast("生成成功")
                        // 跳转到结果页
                        mTaskDetails = it.data!!
                        // The result page is given the finished task through this event key.
                        LiveEventBus.get<AITaskDetails>("aiTaskDetails")
                            .postAcrossProcess(mTaskDetails)
                        jumpToActivity(ConvertResultActivity::class.java)
                        finish()
                    }, 1000)

                } else if (it.data!!.status == -1) {
                    mHandler?.removeCallbacks(convertProgress)
                    showShortToast("生成失败，请重新尝试")
                    mHandler?.postDelayed({
                        finish()
                    }, 1000)

                }
            } else {
                // A failed query ends the page the same way, with the request's message.
                mHandler?.removeCallbacks(convertProgress)
                showShortToast(it.errMessage)
                mHandler?.postDelayed({ finish() }, 1000)
            }
        }
    }

    override fun initView() {
        mHandler = Handler(mainLooper)
        // Because the observer is sticky, a task posted before this page opened is still
        // delivered; picture tasks are queried as type 0 and all others as type 1.
        LiveEventBus.get<AITaskDetails>("getTaskDetails").observeSticky(this) {
            it?.let {
                mTaskDetails = it
                GlideUtils.loadStrImage(this, it.cover, mBinding.strokeImage)
                mViewModel.getTaskDetails(it.taskNo, if (it.isPicType) 0 else 1)
            }
        }

        with(mBinding) {
            includedTitle.backButton.setOnClickListener { finish() }
            descText.setOnClickListener {
                finish()
            }
            priceText.setOnClickListener {
                this@ConvertActivity.jumpToActivity(MainActivity::class.java, true)
            }
            // The first tick comes two seconds after the page opens.
            mHandler?.postDelayed(convertProgress, 2 * 1000)
        }


    }


    /**
     * Each run adds 3 every two seconds: 3, 6, ..., 96, then 96 + 3 reaches 99, which pins the
     * value and stops rescheduling. The fifteenth run gives 45, the first value above 42, about 30
     * seconds in. From then on the longer-wait text shows, along with the buttons that close the
     * page or open MainActivity.
     */
    private val convertProgress = object : Runnable {


        override fun run() {
            if ((progress + 3) >= 99) {
                progress = 99
            } else {
                progress += 3
                if (progress > 42) {
                    mBinding.nameText.text =
                        "人太多啦，正在加紧生成中！\n退出当前页面不会停止制作～\n请稍后到我的页面“AI动漫作品”中进行查看～"
                    mBinding.descText.visibility = View.VISIBLE
                    mBinding.priceText.visibility = View.VISIBLE
                }
            }
            mBinding.payText.text = "$progress"
            mBinding.strokeImage.progress = progress
            mBinding.progressBar.setProgress(progress, true)

            if (progress != 99) {
                mHandler?.postDelayed(this, 2 * 1000)
            }

        }
    }

    override fun onDestroy() {
        // The ticker and the delayed jump or close must not outlive the page.
        mHandler?.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.convert_activity

    }


}
