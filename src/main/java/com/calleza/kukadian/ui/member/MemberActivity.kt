/*
 * Packages arrive in vipResult, fill the adapter, and the first one is preselected. The chosen
 * package's id, together with the radio group, picks between the view model's Alipay and WeChat
 * order calls. Either order reply triggers getUserInfo. infoBean then closes the screen if the
 * stored user is VIP and otherwise shows a toast. Back press does not leave for non-VIP users; it
 * shows a retention dialog that can itself start a payment.
 */
package com.calleza.kukadian.ui.member

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.VipMemberBinding
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.MemberPrivilegeAdapter
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.OnDialogListener
import com.calleza.kukadian.utils.showVipRetentionDialog

/** Buy VIP: lists the packages, orders the chosen one with the chosen pay method, then refreshes the user. */
class MemberActivity : BaseActivity<MemberViewModel, VipMemberBinding>() {
    private lateinit var adapter: MemberPrivilegeAdapter
    /**
     * The package to order; it stays null until a list arrives or an item is tapped.
     */
    private var chosen: MemberPackageBean? = null

    override fun getLayoutId(): Int = R.layout.member_activity

    override fun initView() {
        mBinding.includedTitle.titleView.text = "开通会员"
        mBinding.includedTitle.backButton.setOnClickListener { onBackPressed() }
        adapter = MemberPrivilegeAdapter(this)
        adapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MemberPackageBean) = choose(data)
        })
        mBinding.memberList.layoutManager = LinearLayoutManager(this)
        mBinding.memberList.adapter = adapter
        mBinding.openMemberText.setOnClickListener(this)
    }

    override fun initData() {
        // Preselects the first package so the pay button works without a tap; an empty list leaves
        // chosen null.
        mViewModel.vipResult.observe(this) { adapter.refreshList(it.goods); it.goods.firstOrNull()?.let(::choose) }
        // No pay app here: once the order is made, the user is read back to learn whether it was paid.
        mViewModel.mAlipayData.observe(this) { mViewModel.getUserInfo() }
        mViewModel.mWechatData.observe(this) { mViewModel.getUserInfo() }
        // Reads the stored user, not infoBean's value, so the outcome depends on SPUtils having
        // been updated first.
        mViewModel.infoBean.observe(this) { if (SPUtils.getUser()?.isVIP == true) finish() else showShortToast("支付未完成") }
        mViewModel.errorMsg.observe(this) { showShortToast(it) }
        mViewModel.getVipPackage()
    }

    private fun choose(data: MemberPackageBean) {
        // Identity comparison: only the exact instance passed is marked selected, and all others
        // are cleared.
        adapter.list.forEach { it.select = it === data }
        chosen = data
        adapter.notifyDataSetChanged()
    }

    private fun pay(wx: Boolean) {
        // Without a chosen package nothing is ordered; the id is sent as a string.
        val id = chosen?.id?.toString() ?: return
        if (wx) mViewModel.chooseWechatPay(id) else mViewModel.chooseAlipayPay(id)
    }

    /**
     * Any checked radio other than rb_wx, including none, means Alipay.
     */
    override fun onNoRepeatClick(v: View) = pay(mBinding.payMethodGroup.checkedRadioButtonId == R.id.rb_wx)

    override fun onBackPressed() {
        // VIP users leave normally. Others see the dialog instead and stay unless it starts a
        // payment.
        if (SPUtils.getUser()?.isVIP == true) return super.onBackPressed()
        showVipRetentionDialog(object : OnDialogListener {
            // The value "wx" pays by WeChat and any other value by Alipay; cancelling does
            // nothing.
            override fun onConfirmClick(dialogType: String, value: String) = pay(value == "wx")
            override fun onCancelClick() {}
        })
    }
}
