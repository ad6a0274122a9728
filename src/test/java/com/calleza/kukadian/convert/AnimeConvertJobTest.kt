/*
 * Drives picture and video conversion end to end under Robolectric against the local backend that
 * BaseRequest talks to. Each flow signs in, opens the chooser screen with open, and picks a file
 * with pick, which answers the picker's startActivityForResult with a file Uri. It then taps
 * convert, and nextScreen moves the looper clock a second at a time until the wanted next activity
 * starts. convert chains the chooser, progress and result screens and returns the result
 * controller, which the tests destroy. Other tests post a task on the LiveEventBus key
 * getTaskDetails before they build the progress screen. The tests also read the backend's task
 * lists and objects directly, and check errors, records and the share reply through toasts.
 */
package com.calleza.kukadian.convert

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AiTaskBinding
import app.databinding.ConvertResultBindingImpl
import app.databinding.PreviewItemBinding
import backend.BackendServer
import com.bellelin.arch.http.OssManager
import com.bellelin.arch.http.BaseRequest
import com.bellelin.arch.model.bean.AITaskDetails
import com.bellelin.arch.utils.MD5
import com.bellelin.arch.utils.MyFileUtils
import com.calleza.kukadian.JobTest
import com.calleza.kukadian.ui.douyinapi.DouYinEntryActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.repair.ConvertActivity
import com.calleza.kukadian.ui.repair.ResourceConvertActivity
import com.calleza.kukadian.ui.task.AiConvertRecordActivity
import com.calleza.kukadian.ui.task.ConvertResultActivity
import com.calleza.kukadian.ui.task.CovertRecordChildFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.dialogs.WaitDialog
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

/** J9–J12: choose a picture or video, convert it, follow the progress, save/share/publish the result, see the records. */
class AnimeConvertJobTest : JobTest() {
    /**
     * A getter, so every use reads the application of the test now running instead of one captured
     * when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val homeExample get() = Bundle().apply {
        // This is fetched from the backend at each use, so each test gets an example from its own
        // server. With an empty category id the backend answers with its hot examples, and the
        // first one on page 1 is sent under exampleBean.
        putSerializable("exampleBean", runBlocking { BaseRequest.getInstance().getCategoryExampleList("", 1) }.data.data[0])
    }

    /**
     * Every file gets the bytes of the backend's static before.png whatever its name, so "me.mp4"
     * holds a picture too. A later call with the same name overwrites the file.
     */
    private fun file(name: String) = File(app.externalCacheDir, name).apply { writeBytes(backend.`object`("static/before.png")!!) }

    /**
     * A RecyclerView only has holders for rows that are laid out. So the list scrolls first and
     * gets 100 ms of looper time for layout before the holder is looked up; the !! fails the test
     * if the row is still missing.
     */
    private fun RecyclerView.row(pos: Int): View {
        scrollToPosition(pos)
        ShadowLooper.idleMainLooper(100, MILLISECONDS)
        return findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** Taps "+" and picks [file] in the system picker. */
    private fun ResourceConvertActivity.pick(file: File) {
        // Row 0 is the "+" row, and its click starts the system picker for a result.
        mBinding.recyclerView.row(0).performClick()
        val pick = shadowOf(this).nextStartedActivityForResult
        // Answering that same request with RESULT_OK and a file Uri hands the pick to the activity
        // as the picker would.
        shadowOf(this).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private fun open(extras: Bundle) = Robolectric.buildActivity(ResourceConvertActivity::class.java,
        Intent(app, ResourceConvertActivity::class.java).putExtras(extras)).setup()

    /** Advances the looper clock a second at a time (polling, timers) until [activity] starts the next screen. */
    private fun nextScreen(activity: Activity, screen: Class<*>): Intent {
        var next: Intent? = null
        waitFor(30_000) {
            ShadowLooper.idleMainLooper(1, SECONDS)
            // nextStartedActivity removes the intent it returns and gives null when none is left.
            // So generateSequence drains every start made since the last round and keeps the first
            // one aimed at the wanted screen; the rest are dropped. Once found, next is kept by
            // the elvis and the loop ends.
            next = next ?: generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            next != null
        }
        return next!!
    }

    /** Picks [file], converts it, follows the progress and opens the result screen. */
    private fun convert(extras: Bundle, file: File): ActivityController<ConvertResultActivity> {
        val choose = open(extras).get()
        choose.pick(file)
        choose.mBinding.convertButton.performClick()
        // The progress screen is built from the very intent the chooser started, so it gets the
        // extras the chooser passed.
        val progress = Robolectric.buildActivity(ConvertActivity::class.java, nextScreen(choose, ConvertActivity::class.java)).setup().get()
        val result = nextScreen(progress, ConvertResultActivity::class.java)
        // This is checked only after the result screen was started. By then the progress screen
        // shows the success title and has finished itself.
        assertEquals("动漫作品生成成功", progress.mBinding.nameText.text)
        assertTrue(progress.isFinishing)
        return Robolectric.buildActivity(ConvertResultActivity::class.java, result).setup()
    }

    @Test
    fun pictureFromHomeIsConvertedSavedSharedAndPublished() {
        signIn(vip = true)
        // INTERNET is granted at install on a device; the storage pair as the user would in the dialog
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The home example's extras with a picture file, so the backend gets a picture task.
        val screen = convert(homeExample, file("me.png"))
        val result = screen.get()
        // single() also fails unless the user has exactly one picture task, which shows the
        // conversion was submitted once.
        val task = runBlocking { BaseRequest.getInstance().getPicTaskList("", 1) }.data.data.single()
        // userImg is the backend's base URL plus the object key, so cutting the base off reads
        // back the upload itself. A non-empty object shows the chosen file reached storage.
        assertTrue(backend.`object`(task.userImg.substringAfter(backend.url()))!!.isNotEmpty())
        // A picture result keeps the video player hidden.
        assertEquals(View.GONE, result.mBinding.videoPlayer.visibility)
        // save: Aria downloads the stand-in's output, then a second save says it is there
        val saved = File(MyFileUtils.getRootFolder() + MD5.getMD5(task.resultImg) + ".png")
        // The backend's grey-scale output for this task, which the saved copy must equal byte for
        // byte.
        val output = backend.`object`(task.resultImg.substringAfter(backend.url()))!!
        result.mBinding.coverImage.performClick()
        // The download goes over real sockets, so the looper clock moves a second per round until
        // the saved toast shows.
        waitFor(20_000) { ShadowLooper.idleMainLooper(1, SECONDS); ShadowToast.getTextOfLatestToast() == "图片已保存至手机相册" }
        assertTrue(saved.readBytes().contentEquals(output))
        // A second tap finds the file already there and shows its toast at once, with no wait.
        result.mBinding.coverImage.performClick()
        assertEquals("您已下载，可前往相册查看", ShadowToast.getTextOfLatestToast())
        // share: a chooser with the FileProvider URI
        result.mBinding.resultImage.performClick()
        // The share tap starts a chooser, and the send intent it wraps is under EXTRA_INTENT. Its
        // stream must be a FileProvider content URI ending in the saved file's name.
        val send = shadowOf(result).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString()
            .matches(Regex("content://com.calleza.kukadian.fileprovider/\\w+/.*${saved.name}")))
        // publish on a later visit (slip #3): the saved file goes to Douyin, which this device lacks
        screen.destroy()
        // A new result screen with no extras at all, built after the first was destroyed.
        val again = Robolectric.buildActivity(ConvertResultActivity::class.java).setup()
        (again.get().mBinding as ConvertResultBindingImpl).actionText.performClick()
        // The publish action is expected to end in the version-check toast.
        assertEquals("版本不符合", ShadowToast.getTextOfLatestToast())
        again.destroy()
    }

    @Test
    fun videoFromToolsEndsOnPlayingResult() {
        signIn(vip = true)
        // The tools extras with picType 1 make the chooser take a video. The file holds picture
        // bytes, but the backend hands a video upload back unchanged under a key ending in ".mp4".
        val screen = convert(Bundle().apply { putBoolean("tools", true); putInt("picType", 1) }, file("me.mp4"))
        val result = screen.get()
        // single() again proves that exactly one video task was made.
        val task = runBlocking { BaseRequest.getInstance().getVideoTaskList("", 1) }.data.data.single()
        assertTrue(task.resultVideo.endsWith(".mp4"))
        // A video result shows the player and hides the icon.
        assertEquals(View.VISIBLE, result.mBinding.videoPlayer.visibility)
        assertEquals(View.GONE, result.mBinding.iconImage.visibility)
        screen.destroy() // leaves Aria, whose listeners outlive a test
    }

    @Test
    fun deletingInFrontOfTheSelectionKeepsItAndRecentFilesComeBack() {
        signIn(vip = true)
        val screen = open(homeExample)
        // Seven picks, p1 to p7.
        val files = (1..7).map { file("p$it.png") }
        // Each pick adds a row. The comments below expect the newest right after the "+" row, so
        // row 1 is p7 and row 2 is p6.
        files.forEach { screen.get().pick(it) }
        val list = screen.get().mBinding.recyclerView
        list.row(2).performClick() // p6
        // The row's icon view deletes its item; DataBindingUtil finds the binding that the adapter
        // attached to the row view.
        DataBindingUtil.getBinding<PreviewItemBinding>(list.row(1))!!.iconView.performClick() // delete p7
        ShadowLooper.idleMainLooper()
        // The selection survives the removal of the row in front of it: it is still p6, which is
        // files[5].
        assertEquals(files[5].absolutePath, screen.get().mViewModel.resourceUrl.value)
        // A full teardown, so whatever the screen keeps on stop or destroy has run before the
        // chooser opens again.
        screen.pause().stop().destroy()
        val back = open(homeExample).get()
        ShadowLooper.idleMainLooper()
        // Six files remain after the delete, yet only five come back, so the recent list is
        // expected to hold at most five.
        assertEquals(6, back.mBinding.recyclerView.adapter!!.itemCount) // "+" and the 5 most recent
    }

    @Test
    fun waitingHintAndButtons() {
        signIn(vip = true)
        // no task to follow: the screen only ticks
        LiveEventBus.get<AITaskDetails>("getTaskDetails").post(null)
        // The null task was posted on getTaskDetails before this screen is built, so the screen
        // has no task to poll.
        val progress = Robolectric.buildActivity(ConvertActivity::class.java).setup().get()
        // the 15th tick (45 %) is due at 30 s; each animated step of the bar takes a frame of the looper clock
        ShadowLooper.idleMainLooper(31, SECONDS)
        // From that tick on, the hint text changes and the price text is shown.
        assertTrue(progress.mBinding.nameText.text.startsWith("人太多啦"))
        assertEquals(View.VISIBLE, progress.mBinding.priceText.visibility)
        progress.mBinding.priceText.performClick()
        // The price text leads to the main screen, and the desc text closes this one.
        assertEquals(MainActivity::class.java.name, shadowOf(progress).nextStartedActivity.component!!.className)
        progress.mBinding.descText.performClick()
        assertTrue(progress.isFinishing)
    }

    @Test
    fun failedTaskSaysSoAndCloses() {
        signIn(vip = true)
        // nothing.mp4 was never uploaded. The backend's first query moves the task to processing,
        // and the second finds no source and marks the task failed.
        val task = runBlocking { BaseRequest.getInstance().submitVideoTask(backend.url() + "nothing.mp4") }.data
        LiveEventBus.get<AITaskDetails>("getTaskDetails").post(task)
        val progress = Robolectric.buildActivity(ConvertActivity::class.java).setup().get()
        // Each round moves the clock a second, so the screen's queries go out until it finishes
        // itself.
        waitFor { ShadowLooper.idleMainLooper(1, SECONDS); progress.isFinishing }
        assertEquals("生成失败，请重新尝试", ShadowToast.getTextOfLatestToast())
        // a task the backend no longer knows: the failed query ends the screen too
        LiveEventBus.get<AITaskDetails>("getTaskDetails").post(task.copy(taskNo = "gone"))
        // The copy with an unknown taskNo gets the backend's 404 answer, which closes this screen
        // as well.
        val lost = Robolectric.buildActivity(ConvertActivity::class.java).setup().get()
        waitFor { ShadowLooper.idleMainLooper(1, SECONDS); lost.isFinishing }
        assertEquals("任务不存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreadablePickOrUnreachableStoreIsShown() {
        signIn(vip = true)
        // A server started on a free port and stopped at once leaves an endpoint where nothing
        // listens, so the upload's connection is refused. The trailing "/" of url() is cut to
        // leave a bare host and port.
        OssManager.endpoint = BackendServer.start(0).apply { stop() }.url().trimEnd('/') // a store that cannot be reached
        val choose = open(homeExample).get()
        val unreadable = Uri.parse("content://media/picked/1")
        // The Uri answers a display-name query through the RoboCursor, but its stream throws on
        // the first read. So the pick has a name and no bytes.
        shadowOf(app.contentResolver).setCursor(unreadable, RoboCursor().apply {
            setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf<Any>("me.png"))) })
        shadowOf(app.contentResolver).registerInputStream(unreadable, object : InputStream() { override fun read(): Int = throw IOException("unreadable") })
        choose.mBinding.recyclerView.row(0).performClick()
        // The same picker round trip as pick, but with the content Uri.
        shadowOf(choose).receiveResult(shadowOf(choose).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(unreadable))
        assertEquals("图片位置信息有误，请重新选择图片", ShadowToast.getTextOfLatestToast())
        // The failed pick adds no row, so only "+" is left.
        assertEquals(1, choose.mBinding.recyclerView.adapter!!.itemCount)
        // a readable one cannot be uploaded
        choose.pick(file("me.png"))
        choose.mBinding.convertButton.performClick()
        // idleMainLooper() with no argument runs only what is due now. The loop waits for the wait
        // dialog to carry the socket error.
        waitFor(30_000) { ShadowLooper.idleMainLooper(); WaitDialog.getMessage()?.startsWith("Failed to connect") == true }
    }

    @Test
    fun recordsListBothKindsOpenResultsAndThrottleRowRefresh() {
        signIn(vip = true)
        val api = BaseRequest.getInstance()
        // Two status queries take a picture task from waiting through processing to done, so its
        // grey-scale result is stored.
        val pic = runBlocking { api.submitPicTask(backend.url() + "static/before.png").data.also { repeat(2) { _ -> api.getPicTaskDetails(it.taskNo) } } }
        // The same two queries end a video task that has no upload as failed.
        val failed = runBlocking { api.submitVideoTask(backend.url() + "nothing.mp4").data.also { repeat(2) { _ -> api.getVideoTaskDetails(it.taskNo) } } }
        // This task is never queried, so it is still waiting. As the newest task it heads the
        // picture list, because the backend lists tasks newest first.
        val waiting = runBlocking { api.submitPicTask(backend.url() + "static/before.png").data }
        val records = Robolectric.buildActivity(AiConvertRecordActivity::class.java).setup().get()
        // FragmentStateAdapter tags each page "f" plus its item id, so the pages are found by that
        // tag.
        fun tab(i: Int) = records.supportFragmentManager.findFragmentByTag("f$i") as CovertRecordChildFragment
        records.mBinding.viewPager.currentItem = 1 // the video tab loads when shown
        // Two picture tasks show in tab 0 and one video task in tab 1.
        waitFor { ShadowLooper.idleMainLooper(); tab(0).mAdapter.itemCount == 2 && tab(1).mAdapter.itemCount == 1 }
        val pics = tab(0).mBinding.recordList
        assertEquals(waiting.taskNo, tab(0).mAdapter.list!![0].taskNo)
        // a status tap refreshes that row; a second one within 30 s does not
        val status = { row: View -> DataBindingUtil.getBinding<AiTaskBinding>(row)!!.statusText }
        // A waiting task has queueingSecond 1 from the backend, shown as 0 minutes 1 second.
        assertEquals("排队中，预计等待0分钟1秒，点击刷新", status(pics.row(0)).text)
        status(pics.row(0)).performClick()
        // The tap queries the backend, which moves the task from status 0 to 1.
        waitFor { ShadowLooper.idleMainLooper(); tab(0).mAdapter.list!![0].status == 1 }
        assertEquals("生成中，点击刷新", status(pics.row(0)).text)
        status(pics.row(0)).performClick()
        // Half a second of real time lets a second query come back if one went out. Such a query
        // would have moved the status to 2, so a status of 1 shows none was made.
        Thread.sleep(500); ShadowLooper.idleMainLooper()
        assertEquals(1, tab(0).mAdapter.list!![0].status)
        // a done record opens its result; a failed one says so
        assertEquals(pic.taskNo, tab(0).mAdapter.list!![1].taskNo)
        // The done picture task is the second row.
        assertEquals("生成成功", status(pics.row(1)).text)
        pics.row(1).performClick()
        assertEquals(ConvertResultActivity::class.java.name, shadowOf(records).nextStartedActivity.component!!.className)
        // The failed video heads tab 1.
        assertEquals("生成失败", status(tab(1).mBinding.recordList.row(0)).text)
        tab(1).mBinding.recordList.row(0).performClick()
        assertEquals("生成失败请重新尝试", ShadowToast.getTextOfLatestToast())
        assertEquals(failed.taskNo, tab(1).mAdapter.list!![0].taskNo)
        // a pull whose page does not come ends all the same
        backend.stop()
        val pull = tab(0).mBinding.refreshLayout
        // autoRefresh starts a pull-to-refresh as if the user had pulled.
        pull.autoRefresh()
        // Steps of 16 ms, about one frame, let the header animation run. The loop ends when the
        // page request has failed and the header is back at rest.
        waitFor { ShadowLooper.idleMainLooper(16, MILLISECONDS); tab(0).mViewModel.result.value!!.isSuccess.not() && pull.state == RefreshState.None }
    }

    @Test
    fun douyinAnswerIsShown() {
        // The reply carries type 4, error code -2 and sub error code 20013 in the extras the entry
        // screen reads. The screen is expected to show them as the cancel message and finish.
        val answer = Intent(app, DouYinEntryActivity::class.java).putExtra("_bytedance_params_type", 4)
            .putExtra("_bytedance_params_error_code", -2).putExtra("_bytedance_params_sub_error_code", 20013)
        val entry = Robolectric.buildActivity(DouYinEntryActivity::class.java, answer).setup().get()
        assertEquals("用户手动取消，用户手动取消发布", ShadowToast.getTextOfLatestToast())
        assertTrue(entry.isFinishing)
    }
}
