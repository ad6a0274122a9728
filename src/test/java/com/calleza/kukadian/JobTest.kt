package com.calleza.kukadian

import android.os.Environment
import android.os.Looper
import backend.BackendServer
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.BaseRequest
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.http.RetrofitManager
import com.bellelin.arch.utils.SPUtils
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.ipc.receiver.LebIpcReceiver
import com.jeremyliao.liveeventbus.utils.AppUtils
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

/** A job's test: the real screens against the backend stand-in, started on a free port for each test. */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var backend: BackendServer

    @Before
    fun startBackend() {
        // A fresh backend on a free port for every test, so no state carries over between tests.
        backend = BackendServer.start(0)
        RetrofitManager.baseUrl = backend.url()
        // The storage endpoint takes the base URL without its trailing slash.
        OssManager.endpoint = backend.url().trimEnd('/')
    }

    @After
    fun stopBackend() = backend.stop()

    /** SPUtils outlives a test here: drop a user LiveData whose posted value an earlier test never delivered. */
    @Before
    fun freshUserLive() = SPUtils::class.java.getDeclaredField("userLive").run { isAccessible = true; set(null, null) }

    /** LiveEventBus keeps its application and cross-process receiver in statics; each test has a new application. */
    @Before
    fun busOnThisApp() {
        val app = RuntimeEnvironment.getApplication()
        // Points LiveEventBus at this test's application instead of an earlier test's.
        AppUtils::class.java.getDeclaredField("sApplication").apply { isAccessible = true }.set(null, app)
        val bus = LiveEventBusCore.get()
        // Registers the receiver again only if this application has none. The flag is reset first
        // so registerReceiver does not skip the registration.
        if (shadowOf(app).registeredReceivers.none { it.broadcastReceiver is LebIpcReceiver }) {
            LiveEventBusCore::class.java.getDeclaredField("isRegisterReceiver").apply { isAccessible = true }.set(bus, false)
            LiveEventBusCore::class.java.getDeclaredMethod("registerReceiver").apply { isAccessible = true }.invoke(bus)
        }
    }

    /** The device's storage is mounted and has room (Robolectric's StatFs reports none): Aria checks it before each download. */
    @Before
    fun freeStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Total, free and available blocks of 1 shl 20 (1,048,576) each on "/".
        ShadowStatFs.registerStats("/", 1 shl 20, 1 shl 20, 1 shl 20)
    }

    /** Signs a user in through the backend and stores it, as the login screen does; only a test makes it VIP. */
    fun signIn(vip: Boolean = false): UserBean {
        // Logs in with a fixed phone number through the real request layer.
        val user = runBlocking { BaseRequest.getInstance().loginWithPhone("13800000000") }.data
        SPUtils.setUser(user)
        if (!vip) return user
        // Makes the user VIP on the backend, then re-reads the user so the stored copy carries the
        // VIP flag.
        backend.makeVip(user.userId)
        return runBlocking { BaseRequest.getInstance().getUserInfo() }.data.also { SPUtils.setUser(it) }
    }

    /** Runs the main looper until [done] holds, as the backend's replies come in. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        // Sleeps 10 ms per round so network threads can progress between idles. The assert fails
        // with "timed out" when [done] never holds.
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }
}
