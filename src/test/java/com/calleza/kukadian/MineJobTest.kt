/*
 * Covers the Mine tab and the screens reached from it, each against the backend that JobTest
 * starts for the test. mineTab selects the Mine item in MainActivity's bottom navigation, lets the
 * main looper run briefly, and returns the single MineFragment then attached. The RecyclerView
 * helpers tap or read a row by adapter position, so that row must already be bound. Tests either
 * sign in through JobTest.signIn before opening a screen or go through the real login screen.
 */
package com.calleza.kukadian

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PayDialogBindingBase
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.ui.login.LoginActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.member.MemberActivity
import com.calleza.kukadian.ui.mine.HtmlActivity
import com.calleza.kukadian.ui.mine.MineFragment
import com.calleza.kukadian.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** J14–J20: the Mine tab, log in, buy VIP, customer service, settings, agreements. */
class MineJobTest : JobTest() {

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
     * throws instead of silently tapping nothing.
     */
    private fun RecyclerView.tap(row: Int) = findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    private fun RecyclerView.desc(row: Int) = findViewHolderForAdapterPosition(row)!!.itemView.findViewById<TextView>(R.id.v_b2)!!.text.toString()
    /**
     * Moves the main looper's clock 100 ms ahead and runs anything posted with a delay up to that
     * point.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun mineTab(): Pair<MainActivity, MineFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mBinding.navMain.selectedItemId = R.id.navigation_mine
        idle()
        return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    @Test
    fun loginThenMineTabShowsUser() {
        val (main, mine) = mineTab()
        // With no user stored, the name field starts empty.
        assertEquals("", mine.mBinding.nameText.text.toString())
        mine.mBinding.avatarImage.performClick()
        // Tapping the avatar while signed out started LoginActivity, and that intent is used to
        // build the screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.mBinding.agreeCheckBox.isChecked = true
        login.onNoRepeatClick(login.mBinding.loginButton)
        waitFor { login.isFinishing }
        idle()
        // After the login and an idle, the fragment shows the nickname of the stored user.
        assertEquals(SPUtils.getUser()!!.nickName, mine.mBinding.nameText.text.toString())
        mine.mBinding.recordList.tap(0)
        assertEquals(MemberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun customerServiceOpensOnlyForUser() {
        val (main, mine) = mineTab()
        // Row 1 starts nothing while signed out. After signIn it opens a screen whose title extra
        // is checked.
        mine.mBinding.recordList.tap(1)
        assertNull(shadowOf(main).nextStartedActivity)
        signIn()
        mine.mBinding.recordList.tap(1)
        assertEquals("专属人工客服", shadowOf(main).nextStartedActivity.getStringExtra("title"))
    }

    @Test
    fun buyingLeavesUserNotVip() {
        signIn()
        val member = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        // The plan list is filled from the backend before the buy button is tapped. The purchase
        // ends on a toast and the stored user stays non-VIP.
        waitFor { member.mBinding.memberList.adapter!!.itemCount > 0 }
        member.onNoRepeatClick(member.mBinding.openMemberText)
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        assertFalse(SPUtils.getUser()!!.isVIP!!)
        // Pressing back while not VIP keeps the screen open and shows a dialog. Tapping that
        // dialog's dismiss icon then finishes the screen.
        member.onBackPressed()
        assertFalse(member.isFinishing)
        val dismiss = ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_dialog_dismiss)!!
        assertEquals("还未开通会员，确定离开吗？", DataBindingUtil.findBinding<PayDialogBindingBase>(dismiss)!!.titleText.text)
        dismiss.performClick()
        assertTrue(member.isFinishing)
    }

    @Test
    fun logoutFromSettingsClearsUser() {
        signIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Row 4 opens a logout dialog. Confirming it clears the stored user and finishes the
        // settings screen.
        settings.mBinding.listView.tap(4)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout_confirm)!!.performClick()
        assertNull(SPUtils.getUser())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun clearingCacheEmptiesIt() {
        // A 2048-byte cache file makes the cache row read 2.00KB, since 2048 / 1024 = 2 shown with
        // two decimals.
        val junk = File(RuntimeEnvironment.getApplication().cacheDir, "junk").apply { writeBytes(ByteArray(2048)) }
        val list = Robolectric.buildActivity(SettingActivity::class.java).setup().get().mBinding.listView
        assertEquals("2.00KB", list.desc(1))
        list.tap(1)
        idle()
        // After the tap and an idle, the row reads 0B and the file is gone.
        assertEquals("0B", list.desc(1))
        assertFalse(junk.exists())
    }

    @Test
    fun agreementPagesGetTheirTitles() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Rows 2 and 3 each open HtmlActivity with their own title, and both are checked from one
        // settings screen.
        for ((row, title) in listOf(2 to "用户协议", 3 to "隐私政策")) {
            settings.mBinding.listView.tap(row)
            val html = Robolectric.buildActivity(HtmlActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            assertEquals(title, html.mBinding.inpaintingTitle.titleText.text)
        }
    }
}
