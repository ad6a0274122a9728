package com.calleza.kukadian

import android.os.Handler
import android.view.View
import com.calleza.kukadian.base.BaseActivity
import com.bellelin.arch.base.BaseViewModel
import app.databinding.ElectrocardiogramViewBinding
import tasks.ElectrocardiogramTask

/**
 * Test screen that starts an ElectrocardiogramTask on its view; it has no click or data handling.
 */
class TestActivity : BaseActivity<BaseViewModel, ElectrocardiogramViewBinding>() {
    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
    }

    override fun initView() {
        mBinding?.run {
            // Waits 2000 ms on the current thread's looper before starting the task, so the
            // electrocardiogram view is laid out first.
            Handler().postDelayed({
                val task = ElectrocardiogramTask(electrocardiogram)
                // The task is stored on the view before it is posted, so the view already holds it
                // when it first runs.
                electrocardiogram.task = task
                // Posted through the view: a view already detached (the screen left) holds it and
                // never runs it.
                electrocardiogram.post(task)
            }, 2000)
        }
    }

    /**
     * The layout set here must inflate to ElectrocardiogramViewBinding, since that is the binding
     * type this activity declares.
     */
    override fun getLayoutId(): Int {
        return R.layout.test_activity
    }
}
