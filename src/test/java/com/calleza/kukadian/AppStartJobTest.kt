/*
 * Exercises the app's first start and its login gate with real activities, against the backend
 * that JobTest starts. launch resolves the manifest's launcher intent to its activity class and
 * runs that activity to the resumed state. tapDialog clicks a view inside the most recently shown
 * dialog. The tests follow the accept and decline paths of the consent dialog. They then check
 * that a gated screen opened with no stored user leads to LoginActivity, which signs in only after
 * its agreement box is ticked.
 */
package com.calleza.kukadian

import android.app.Activity
import android.widget.TextView
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.ui.login.LoginActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.mine.AboutActivity
import com.calleza.kukadian.utils.jumpToActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J1 start: the manifest's launcher asks for privacy consent, then opens the four-tab main screen; J20 login gate. */
class AppStartJobTest : JobTest() {

    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }

    /**
     * Only the latest dialog is searched, so the tap lands on whichever dialog the previous step
     * left on top.
     */
    private fun tapDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<TextView>(id)!!.performClick()

    @Test
    fun consentOpensMainWithFourTabs() {
        val splash = launch()
        // Accepting consent should start MainActivity and finish the launcher.
        tapDialog(R.id.tv_dialog_confirm)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Robolectric does not launch the next activity by itself, so the captured intent is used
        // to build MainActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals(4, main.mBinding.navMain.menu.size())
        assertEquals(4, main.mBinding.vpMain.adapter!!.itemCount)
        // consent is remembered: the next launch goes straight on
        assertEquals(MainActivity::class.java.name, shadowOf(launch()).nextStartedActivity.component!!.className)
    }

    @Test
    fun declineStaysOnTheDialog() {
        val splash = launch()
        // The first decline keeps a dialog with the given title on screen and starts nothing. The
        // second decline finishes the launcher, again without starting another activity.
        tapDialog(R.id.tv_dialog_dismiss)
        assertEquals("温馨提示", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title)!!.text)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
        tapDialog(R.id.tv_dialog_dismiss)
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun gatedActionWithoutUserOpensLogin() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.jumpToActivity(AboutActivity::class.java)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        // While the agreement box is unticked, the tap neither finishes the screen nor stores a
        // user.
        login.onNoRepeatClick(login.mBinding.loginButton)
        assertFalse(login.isFinishing)
        assertNull(SPUtils.getUser())
        login.mBinding.agreeCheckBox.isChecked = true
        login.onNoRepeatClick(login.mBinding.loginButton)
        // The login goes through the backend, so the looper is run until the screen finishes.
        waitFor { login.isFinishing }
        assertTrue(SPUtils.getUser()!!.token.isNotEmpty())
    }
}
