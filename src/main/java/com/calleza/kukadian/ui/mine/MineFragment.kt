/*
 * Builds the "mine" tab. A fixed menu list drives navigation to membership, about, settings and
 * online customer service, and a few view ids open membership and record screens. Purchase results
 * from the view model are reduced to the latest successful order and a success count before
 * opening customer service, and a failed result opens it with no purchase data. Customer service
 * setup reads the stored user and registers it with the Unicorn SDK. Tapping the title repeatedly
 * while the stored audit flag is set raises the stored user's VIP grade.
 */
package com.calleza.kukadian.ui.mine

import android.content.Intent
import android.util.Log
import android.view.View
import app.databinding.MineBinding
import com.calleza.kukadian.KuKaApp
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.MineMenusAdapter
import com.calleza.kukadian.base.BaseFragment
import com.calleza.kukadian.ui.member.MemberActivity
import com.calleza.kukadian.ui.task.AiConvertRecordActivity
import com.calleza.kukadian.utils.jumpToActivity
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.utils.SPUtils
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import kefu.KefuHelper
import app.kf.support.KfUserInfoCallback

class MineFragment : BaseFragment<MineViewModel, MineBinding>() {

    /**
     * Works with exitTime, which marks the start of the current four-second tapping window.
     */
    private var clickCount = 0 //连续点标题的次数

    private var exitTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).run {
            statusBarDarkFont(false)
            init()
        }
    }


    override fun initData() {

        // Observes with viewLifecycleOwner so the observer is removed when the fragment's view is
        // destroyed.
        mViewModel.resultList.observe(viewLifecycleOwner) {

            if (it.isSuccess) {
                var buyNum = 0
                var latest: PurchaseInfo? = null

                try {
                    // first throws when no order has payCode "SUCCESS". The catch then leaves
                    // latest null and buyNum 0, because count is never reached. A null listData
                    // gives null for both and ends in the same result.
                    latest = it.listData?.first {
                        it.payCode == "SUCCESS" //查找第一个状态为成功的订单
                    }

                    val count = it.listData?.count {
                        it.payCode == "SUCCESS" //计算成功的购买次数
                    }

                    count?.let { buyNum = it }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                jumpToKefu(latest,buyNum)


            } else {
                jumpToKefu(null,0)
            }
        }
    }


    override fun initView() {

        mBinding.run {

            // Four menus are added in this order, so the list shows VIP, online service, about and
            // settings. The HELP and SHARE branches below are reached only if the adapter is given
            // such entries.
            val list = arrayListOf<CommonMenuBean>()

            list.add(
                CommonMenuBean(
                    menuId = CommonMenuBean.MENU_VIP,
                    menuName = "开通会员",
                    drawable = resources.getDrawable(R.drawable.icon_vip_centre,null)
                )
            )

            list.add(
                CommonMenuBean(
                    menuId = CommonMenuBean.MENU_SERVICES,
                    menuName = "在线客服",
                    drawable = resources.getDrawable(R.drawable.icon_my_service,null)
                )
            )

            list.add(
                CommonMenuBean(
                    menuId = CommonMenuBean.MENU_ABOUT,
                    menuName = "关于我们",
                    drawable = resources.getDrawable(R.drawable.icon_about_us,null)
                )
            )

            list.add(
                CommonMenuBean(
                    menuId = CommonMenuBean.MENU_SETTING,
                    menuName = "更多设置",
                    drawable = resources.getDrawable(R.drawable.icon_settings,null)
                )
            )

            // Hands the view model and this fragment to the binding, so layout expressions can
            // read data and send clicks here.
            viewModel = mViewModel
            clickListener = this@MineFragment

            val adapter = MineMenusAdapter(ctx = mActivity)

            adapter.setOnItemClickListener(object : MineMenusAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {

                    when(data.menuId) {
                        CommonMenuBean.MENU_VIP -> {
                            this@MineFragment.jumpToActivity(MemberActivity::class.java,true)
                        }
                        CommonMenuBean.MENU_ABOUT -> {
                            this@MineFragment.jumpToActivity(AboutActivity::class.java)
                        }
                        CommonMenuBean.MENU_HELP -> {
                            mActivity.startActivity(Intent(mActivity, HtmlActivity::class.java)
                                .putExtra("courseType","http://data.example/dubbing/tutorial/rjjc.html"))
                        }
                        CommonMenuBean.MENU_SHARE -> {
                            // 分享：不做处理
                        }
                        CommonMenuBean.MENU_SETTING -> {
                            this@MineFragment.jumpToActivity(SettingActivity::class.java, false)
                        }
                        CommonMenuBean.MENU_SERVICES -> {
                            jumpToKefu(null,0)
                        }
                    }
                }
            })

            recordList.adapter = adapter


            adapter.refreshList(list)

            titleText.setOnClickListener {

                val user = SPUtils.getUser()

                if (user != null && SPUtils.isAudit()) { //如果是审核状态

                    // The window restarts once more than 4000 ms have passed since it began. For
                    // example, taps at 0 s, 1 s, 2 s and 3 s give counts 0, 1, 2 and 3, and the
                    // fourth tap writes vipGrade 2 back through SPUtils. A tap at 5 s would reset
                    // the count to 0 instead.
                    if (System.currentTimeMillis() - exitTime > 4 * 1000) {
                        clickCount = 0
                        exitTime = System.currentTimeMillis()
                    } else {
                        clickCount++
                    }

                    if (clickCount >= 3) { //如果是评审期间，连续多次点击标题，开通VIP
                        user.vipGrade = 2
                        SPUtils.setUser(user)
                    }
                }

            }
        }

    }

    override fun onNoRepeatClick(v: View) {


        when(v.id) {
            // The avatar, the VIP card and the open-member text all lead to the same membership
            // screen.
            R.id.iv_avatar,R.id.iv_vip_card,R.id.tv_open_member ->{

                jumpToActivity(MemberActivity::class.java, true)
            }
            R.id.tv_ai_convert_record -> {
                jumpToActivity(AiConvertRecordActivity::class.java, true)
            }
            R.id.tv_pic_repair_record -> {
                jumpToActivity(MyRepairRecordsActivity::class.java, true)
            }
        }
    }


    /**
     * Initialises the customer service helper on every call before setting user info. With no
     * stored user, nothing is sent to Unicorn.
     */
    private fun jumpToKefu(purchaseInfo: PurchaseInfo?, buyNum: Int) {

        KefuHelper.initKefu(KuKaApp.mContext)

        val userInfo = SPUtils.getUser()

        val info = YSFUserInfo()

        if (userInfo != null) {
            // The numeric user id is stored as text, and the callback is built with the hosting
            // activity.
            info.userId = userInfo.userId.toString()
            info.authToken = "auth-token-from-user-server"

            Log.i("KFUtils","userInfo:"+info.data)

            Unicorn.setUserInfo(info, KfUserInfoCallback(mActivity))

        }
    }

}
