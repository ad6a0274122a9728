/*
 * Hosts four page fragments in a pager tied to a bottom navigation view, loads user info at
 * startup, and turns the back key into a two-press exit. initView fills fragmentList, hands it
 * with the pager and navigation view to bindingVpNaviControl and selects the home item. onKeyDown
 * keeps exitTime between presses to decide whether to warn or leave.
 */
package com.calleza.kukadian.ui.main

import android.content.Intent
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding.MainBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.ui.home.HomeFragment
import com.calleza.kukadian.ui.mine.MineFragment
import com.calleza.kukadian.ui.tools.ToolsFragment
import com.calleza.kukadian.ui.works.WorksFragment
import com.calleza.kukadian.utils.bindingVpNaviControl
import com.calleza.kukadian.base.BaseActivity
import kotlin.system.exitProcess

class MainActivity : BaseActivity<MainViewModel, MainBinding>() {

    /**
     * Its order is the order given to bindingVpNaviControl.
     */
    private var fragmentList = ArrayList<Fragment>()

    /**
     * 第一次点击返回时间
     */
    private var exitTime = 0L

    override fun getLayoutId(): Int = R.layout.main_activity

    override fun onNoRepeatClick(v: View) {}

    override fun initView() {
        mBinding.run {
            fragmentList.apply {
                add(HomeFragment())
                add(WorksFragment())
                add(ToolsFragment())
                add(MineFragment())
            }
            // Returning true consumes long presses, so the navigation view's default long-press
            // handling does not run.
            navMain.setOnLongClickListener { true }

            bindingVpNaviControl(this@MainActivity, vpMain, navMain, fragmentList)

            mBinding.navMain.selectedItemId = R.id.navigation_home
            // With four pages, a limit of 4 keeps every other page in range, so switching tabs
            // does not recreate them.
            vpMain.offscreenPageLimit = 4
        }
    }

    override fun initData() {
        mViewModel.getUserInfo()
    }

    private var mBitmap: Bitmap? = null


    /**
     * 系统全局按钮点击事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always warns; a second press 1500 ms later
            // leaves, while one 2500 ms later warns again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showLongToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
                return true
            } else {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                // Opens the home screen, then ends the whole process, not just this activity.
                exitProcess(0)
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
