/*
 * Runs the photo repair, text removal and repair record screens against the local backend, which
 * also serves as the object store. picked writes the backend's sample picture into the cache as
 * the chosen photo. openRepair posts the submit bean on the event bus before it builds
 * PhotoRepairActivity. Tests then wait for the upload to set the original's store URL, tap the
 * title to submit, and move the looper in 3 s steps until the result URL arrives. tasks reads the
 * backend's stored tasks over HTTP to check what the app sent.
 */
package com.calleza.kukadian

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.arialyy.aria.core.Aria
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.arch.utils.SPUtils
import com.calleza.kukadian.ui.mine.MyRepairRecordsActivity
import com.calleza.kukadian.ui.repair.ImageRemoveTextActivity
import com.calleza.kukadian.ui.repair.PhotoRepairActivity
import com.calleza.kukadian.utils.ScrollerImagesView
import com.google.gson.JsonParser
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Locale
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

/** J7/J8/J13: repair a picked photo, remove text from it, see the records; the VIP check on the way. */
class PhotoRepairJobTest : JobTest() {
    /**
     * Read on each use, since each test has a new application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The photo the picker hands back: a file Uri over the stand-in's sample picture. */
    private fun picked(): Uri = Uri.fromFile(File(app.cacheDir, "picked.png").apply {
        // Each call overwrites the same cache file, so within a test the Uri points at the same
        // path.
        writeBytes(BackendServer::class.java.getResourceAsStream("/backend/before.png")!!.readBytes())
    })

    /** As PhotoPreviewActivity does: post the sticky bean, then open the repair screen on the Uri. */
    private fun openRepair(bean: PhotoRepairSubmitBean, uri: Uri): PhotoRepairActivity {
        // The idle after posting delivers the bean before the activity is created.
        LiveEventBus.get<PhotoRepairSubmitBean>("repairBean").postAcrossProcess(bean)
        shadowOf(Looper.getMainLooper()).idle()
        return Robolectric.buildActivity(PhotoRepairActivity::class.java, Intent(app, PhotoRepairActivity::class.java).setData(uri)).setup().get()
    }

    /**
     * Waits until the upload has set the original's store URL on the submit bean.
     */
    private fun uploaded(act: PhotoRepairActivity) = waitFor { act.mSubmitBean.ossOriginImageUrl.isNotEmpty() }

    /** Moves the 3 s polling clock on until [done]. */
    private fun poll(done: () -> Boolean) = waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); done() }

    /** The user's repair tasks as the backend holds them, with the fields sent. */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Asks the backend for page 1 of tasks with the stored user's token and unwraps data.data into
     * a list of JSON objects. It needs a signed-in user.
     */
    private fun tasks() = OkHttpClient().newCall(Request.Builder().url(backend.url() + "repair/tasks?pageIdx=1")
        .header("token", SPUtils.getUser()!!.token).build()).execute().body!!.string()
        .let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject["data"].asJsonArray.map { t -> t.asJsonObject } }

    @Test
    fun repairShowsResultAndListsRecordThatReopens() {
        signIn(vip = true)
        val act = openRepair(PhotoRepairSubmitBean(taskType = 1), picked())
        uploaded(act)
        // The part of the upload URL after ".example/" is the store key, and the bytes stored
        // under it must equal the picked file.
        val key = act.mSubmitBean.ossOriginImageUrl.substringAfter(".example/")
        assertTrue(backend.`object`(key)!!.contentEquals(File(app.cacheDir, "picked.png").readBytes()))
        // Tapping the title submits the task, and polling moves the clock on until the result URL
        // is set.
        act.onNoRepeatClick(act.mBinding.titleView)
        poll { act.mSubmitBean.repairedImageUrl.isNotEmpty() }
        // The result URL sits under the backend's address, and the rest of it is a key the backend
        // holds.
        assertNotNull(backend.`object`(act.mSubmitBean.repairedImageUrl.substringAfter(backend.url())))
        // the before/after view gets the result and the original
        val shown = { name: String -> ScrollerImagesView::class.java.getDeclaredField(name).apply { isAccessible = true }.get(act.mBinding.imageScroller) as Bitmap? }
        // The before and after bitmaps are private fields of ScrollerImagesView, so they are read
        // by reflection.
        waitFor { shown("mOldBitmap") != null && shown("mNewBitmap") != null }
        // The sample picture is 120 px wide, so the old bitmap keeps the original's width.
        assertEquals(120, shown("mOldBitmap")!!.width)

        val records = Robolectric.buildActivity(MyRepairRecordsActivity::class.java).setup().get()
        // The records screen lists one task with status 2 whose image is the repair result.
        waitFor { records.adapter.itemCount == 1 }
        val record = records.adapter.getItem(0)!!
        assertEquals(2, record.status)
        assertEquals(act.mSubmitBean.repairedImageUrl, record.imageUrl)
        // The list is measured and laid out at 320x480 by hand so that row 0 has a view holder to
        // click.
        records.mBinding.listView.run { measure(exactly(320), exactly(480)); layout(0, 0, 320, 480) }
        records.mBinding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val again = Robolectric.buildActivity(PhotoRepairActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        assertEquals(record.imageUrl, again.mSubmitBean.repairedImageUrl)
        // A screen reopened from a record has only the result URL. The original's URL is empty and
        // the title offers to save.
        assertEquals("", again.mSubmitBean.ossOriginImageUrl)
        assertEquals("保存图片", again.mBinding.titleView.text)
        assertEquals(1, tasks().size)
        // 保存图片: Aria downloads the result into the app's folder
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        again.onNoRepeatClick(again.mBinding.titleView)
        // For up to 20 s the looper moves on one second at a time until the saved toast shows. The
        // saved file must then match the stored bytes.
        waitFor(20_000) { ShadowLooper.idleMainLooper(1, SECONDS); ShadowToast.getTextOfLatestToast() == "图片已保存至手机相册" }
        val saved = File(MyFileUtils.getRootFolder()!!).listFiles()!!.single { it.name.endsWith(".png") }
        assertTrue(saved.readBytes().contentEquals(backend.`object`(record.imageUrl.substringAfter(backend.url()))))
    }

    @Test
    fun recordsAskForEachNextPageOnceAndCloseTheFooter() {
        signIn()
        val records = Robolectric.buildActivity(MyRepairRecordsActivity::class.java).setup().get()
        // The first page loads on start and leaves page at 2.
        waitFor { records.mViewModel.page == 2 }
        // the list's preload and the footer both ask before the page comes
        records.loadData(false)
        // Two loads before the reply must raise page only once, to 3. The sleep and idle give a
        // second request time to land if one had been sent.
        records.loadData(false)
        waitFor { records.mViewModel.page == 3 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, records.mViewModel.page)
        val footer = records.mBinding.refreshLayout
        // autoLoadMore drives the footer. The page must reach 4 and the footer must return to
        // RefreshState.None.
        footer.autoLoadMore()
        waitFor { ShadowLooper.idleMainLooper(16, MILLISECONDS); records.mViewModel.page == 4 && footer.state == RefreshState.None }
    }

    @Test
    fun removeTextSendsTheFramedRectangle() {
        // in a locale that writes a decimal comma
        val locale = Locale.getDefault()
        // Under this locale decimals are formatted with a comma, so the rectangle numbers are sent
        // under that separator. The old default is restored even if the test fails.
        Locale.setDefault(Locale.GERMANY)
        try { removeText() } finally { Locale.setDefault(locale) }
    }

    private fun removeText() {
        signIn(vip = true)
        val uri = picked()
        // The activity receives the picked photo as its data Uri.
        val cut = Robolectric.buildActivity(ImageRemoveTextActivity::class.java, Intent(app, ImageRemoveTextActivity::class.java).setData(uri)).setup().get()
        val frame = cut.mBinding.cutView
        // The frame has no size until layout, and the drag below depends on that size.
        waitFor { frame.width > 0 }
        val t = SystemClock.uptimeMillis()
        // A down at the top-left followed by a move to the frame's centre marks the top-left
        // quarter.
        for ((action, x, y) in listOf(Triple(MotionEvent.ACTION_DOWN, 0f, 0f), Triple(MotionEvent.ACTION_MOVE, frame.width / 2f, frame.height / 2f))) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Tapping repair starts PhotoRepairActivity. It is built from the started intent and then
        // uploads and submits.
        cut.mBinding.repairText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val act = Robolectric.buildActivity(PhotoRepairActivity::class.java, shadowOf(cut).nextStartedActivity).setup().get()
        uploaded(act)
        poll { act.mSubmitBean.repairedImageUrl.isNotEmpty() }
        // The task's rectangle parameter is a JSON string holding an array, and its first entry is
        // the framed area in photo pixels.
        val rect = JsonParser.parseString(tasks()[0]["params"].asJsonObject["rectangle"].asString).asJsonArray[0].asJsonObject
        // the top-left quarter of the 120x160 photo, within the two-decimal scale's rounding
        assertEquals(60.0, rect["width"].asDouble, 2.0)
        assertEquals(80.0, rect["height"].asDouble, 2.0)
        assertEquals(0, rect["left"].asInt)
        assertEquals(0, rect["top"].asInt)
    }

    @Test
    fun savingWithNoResultOrAGoneOneSaysSo() {
        signIn(vip = true)
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val act = openRepair(PhotoRepairSubmitBean(taskType = 1), picked())
        uploaded(act)
        // With no result yet, saving shows a toast asking for a successful image and does not
        // download.
        act.mBinding.kukaTitle.titleView.performClick()
        assertEquals("请选择合成成功的图片", ShadowToast.getTextOfLatestToast())
        // a result the store no longer holds, on a download set to give up at once
        act.mSubmitBean.repairedImageUrl = backend.url() + "results/gone.png"
        // Aria's retry count is set to 0 so the missing file fails at once. The old value is
        // restored afterwards so later tests keep it.
        val config = Aria.get(app).downloadConfig
        val retries = config.getReTryNum()
        config.setReTryNum(0)
        try {
            act.mBinding.kukaTitle.titleView.performClick()
            // Waits until the wait dialog's message turns to the download failure text.
            waitFor { ShadowLooper.idleMainLooper(); WaitDialog.getMessage() == "下载失败" }
        } finally {
            config.setReTryNum(retries)
        }
    }

    @Test
    fun uploadThatCannotReachTheStoreShowsTheFailure() {
        signIn(vip = true)
        // A server started and stopped at once leaves a port with nothing listening, so the upload
        // cannot connect.
        OssManager.endpoint = BackendServer.start(0).apply { stop() }.url().trimEnd('/')
        openRepair(PhotoRepairSubmitBean(taskType = 1), picked())
        // Allows up to 30 s for the wait dialog to show a message starting with the connection
        // failure text.
        waitFor(30_000) { ShadowLooper.idleMainLooper(); WaitDialog.getMessage()?.startsWith("Failed to connect") == true }
    }

    @Test
    fun failedTaskShowsTheServersMessage() {
        signIn(vip = true)
        // the upload lands in another store, so the backend finds no object for the task
        val elsewhere = BackendServer.start(0)
        // The upload goes to a second backend, so the first backend has no object for the task and
        // marks it failed.
        OssManager.endpoint = elsewhere.url().trimEnd('/')
        try {
            val act = openRepair(PhotoRepairSubmitBean(taskType = 1), picked())
            uploaded(act)
            act.onNoRepeatClick(act.mBinding.titleView)
            // Status -1 is the failed state on the backend. The next poll then waits for the app's
            // toast.
            poll { tasks().firstOrNull()?.get("status")?.asInt == -1 }
            poll { ShadowToast.getTextOfLatestToast() != null }
            // The toast joins the server's code and message, and no result URL is set.
            assertEquals("code=216100-msg=无效参数，请重试", ShadowToast.getTextOfLatestToast())
            assertEquals("", act.mSubmitBean.repairedImageUrl)
        } finally {
            elsewhere.stop()
        }
    }

    @Test
    fun nonVipGetsTheVipDialogAndNoTask() {
        signIn(vip = false)
        val act = openRepair(PhotoRepairSubmitBean(taskType = 1), picked())
        uploaded(act)
        // No dialog shows before the tap. Submitting as a non-VIP shows the dialog with the
        // open-member button and sends no task.
        assertNull(ShadowDialog.getLatestDialog())
        act.onNoRepeatClick(act.mBinding.titleView)
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_open_member))
        assertTrue(tasks().isEmpty())
    }
}
