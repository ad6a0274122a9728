/*
 * Builds the settings screen as a fixed menu list shown by MineMenusAdapter and handles taps on
 * it. Taps can clear caches, open the agreement or privacy page in HtmlActivity, or open the
 * account-cancellation dialog. The emptyText view and the dialog's confirm callback both log out
 * of SPUtils, Unicorn and UserTracker, in that order, and then close the screen.
 */
package com.calleza.kukadian.ui.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import app.databinding.TitleListBinding
import com.calleza.kukadian.KuKaApp
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.MineMenusAdapter
import com.calleza.kukadian.utils.OnDialogListener
import com.calleza.kukadian.utils.popupLogoutDialog
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.clearAllCache
import com.bellelin.arch.utils.getTotalCacheSize
import com.bellelin.arch.utils.getVersionName
import com.qiyukf.unicorn.api.Unicorn
import tracker.UserTracker

class SettingActivity : BaseVmDbActivity<BaseViewModel, TitleListBinding>(), OnDialogListener {
    lateinit var adapter: MineMenusAdapter

    override fun getLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun initView() {
        // Order matters here because the cache entry must stay at index 1. After clearing, the
        // click handler edits list[1] and notifies position 1.
        val list = arrayListOf(
            CommonMenuBean(
                menuId = CommonMenuBean.MENU_VERSION,
                menuName = "软件版本",
                menuDesc = getVersionName(this, mActivity),
                resources.getDrawable(R.drawable.icon_upgrade, null)
            ),
            CommonMenuBean(
                menuId = CommonMenuBean.MENU_CACHE,
                menuName = "清除缓存",
                menuDesc = getTotalCacheSize(KuKaApp.mContext),
                resources.getDrawable(R.drawable.icon_cache, null)
            ),
            CommonMenuBean(CommonMenuBean.MENU_AGREEMENT, "用户协议", "", resources.getDrawable(
                R.drawable.icon_user_agreement, null
            )),
            CommonMenuBean(CommonMenuBean.MENU_PRIVACY, "隐私政策", "",
                resources.getDrawable(R.drawable.icon_privacy_agreement, null)),
            CommonMenuBean(
                CommonMenuBean.MENU_CANCELLATION, "注销用户", "",
                resources.getDrawable(R.drawable.icon_logout, null))
        )
        adapter = MineMenusAdapter(mActivity)
        adapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                when (data.menuId) {
                    CommonMenuBean.MENU_CACHE -> {
                        // After the app cache is cleared, the size is measured again so the row
                        // shows what is left. The WebView is created only to clear the app's
                        // shared WebView cache, disk files included because of true, and is
                        // destroyed right afterwards. Unicorn then clears its own cache.
                        clearAllCache(KuKaApp.mContext)
                        list[1].menuDesc = getTotalCacheSize(KuKaApp.mContext)
                        adapter.notifyItemChanged(1)
                        val webView = WebView(this@SettingActivity)
                        webView.clearCache(true)
                        webView.destroy()
                        Unicorn.clearCache()
                    }
                    // Both document entries pass their address to HtmlActivity under the extra key
                    // courseType.
                    CommonMenuBean.MENU_AGREEMENT -> startActivity(
                        Intent(
                            mActivity,
                            HtmlActivity::class.java
                        ).putExtra("courseType", "https://www.vendor.example/docs/app_100.html")
                    )
                    CommonMenuBean.MENU_PRIVACY -> startActivity(
                        Intent(
                            mActivity,
                            HtmlActivity::class.java
                        ).putExtra("courseType", "https://www.vendor.example/docs/app_101.html")
                    )
                    CommonMenuBean.MENU_ABOUT -> startActivity(Intent(mActivity, AboutActivity::class.java))
                    CommonMenuBean.MENU_CANCELLATION -> {
                        popupLogoutDialog(mActivity)
                    }
                }
            }
        })
        mBinding.includedTitle.run {
            operationView.text = "更多设置"
            backButton.setOnClickListener { finish() }
        }

        mBinding.listView.adapter = adapter
        // The click handler keeps using this same list object, editing its cache entry in place
        // before notifying the adapter.
        adapter.refreshList(list)

        // Logs out at once, without the confirmation dialog, using the same steps as
        // onConfirmClick.
        mBinding.emptyText.setOnClickListener {
            SPUtils.logout()
            Unicorn.logout()
            UserTracker.logout(null)
            finish()
        }
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Ignores dialogType and value, so any confirm logs out of the stored session, Unicorn and the
     * tracker, then closes the screen.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        SPUtils.logout()
        Unicorn.logout()
        UserTracker.logout(null)
        finish()
    }

    override fun onCancelClick() {

    }
}
