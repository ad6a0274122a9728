/*
 * Walks the browsing screens under Robolectric against the local backend. Each test builds
 * MainActivity, selects a bottom-bar tab, and finds that tab's fragment with one. It taps list
 * rows through tap, which scrolls and idles so the row's holder exists. Each route is checked by
 * taking the next started intent with next, which also asserts the target screen, and then reading
 * its extras. Preview screens are driven through pick, which clears the shared click guard and
 * answers the system picker. What those screens send to repair is read back by posted from the
 * broadcast the event bus made for it.
 */
package com.calleza.kukadian.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.KeyEvent
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.model.bean.PhotoSpecialBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.http.BaseRequest
import kotlinx.coroutines.runBlocking
import com.calleza.kukadian.JobTest
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.CategoryListAdapter
import com.calleza.kukadian.adapter.HomeExamplesAdapter
import com.calleza.kukadian.ui.home.CategoryFragment
import com.calleza.kukadian.ui.home.HomeFragment
import com.calleza.kukadian.ui.login.LoginActivity
import com.calleza.kukadian.ui.main.MainActivity
import com.calleza.kukadian.ui.repair.ImageRemoveTextActivity
import com.calleza.kukadian.ui.repair.PhotoPreviewActivity
import com.calleza.kukadian.ui.repair.PhotoRepairActivity
import com.calleza.kukadian.ui.repair.ResourceConvertActivity
import com.calleza.kukadian.ui.repair.StylesPreviewActivity
import com.calleza.kukadian.ui.tools.ToolsFragment
import com.calleza.kukadian.ui.works.WorksFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** J1–J6: the tabs, home examples, works categories, tools, effect preview and style preview, as the user reaches them. */
class BrowseJobTest : JobTest() {
    /**
     * Moves the main looper's clock 50 ms and runs what falls due, which is enough for a layout
     * pass and posted work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * This scrolls first because only laid-out rows have holders; the !! fails the test if the row
     * is still not bound.
     */
    private fun RecyclerView.tap(i: Int) {
        scrollToPosition(i); idle()
        findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    /**
     * nextStartedActivity removes the intent it returns, so back-to-back calls see successive
     * starts. The assert fails on a start to any other screen.
     */
    private fun next(a: Activity, cls: Class<*>): Intent =
        shadowOf(a).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * Setting selectedItemId selects the item as a tap on the bottom bar would, so the pager
     * follows it.
     */
    private fun main(tab: Int = R.id.navigation_home) = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { it.mBinding.navMain.selectedItemId = tab; idle() }

    /**
     * first throws when no fragment of that type passes test, which fails the test at that point.
     */
    private inline fun <reified F : Fragment> List<Fragment>.one(test: (F) -> Boolean = { true }) = filterIsInstance<F>().first(test)

    private fun bean(i: Intent, key: String) = i.getSerializableExtra(key) as PhotoSpecialBean

    /** Picks a photo on a preview screen: the system picker needs no storage permission. */
    private fun pick(a: Activity, tap: () -> Unit): Uri {
        // the click guard drops a tap within 0.5 s of the last one, which a test's fresh clock may seem to be
        Class.forName("com.bellelin.arch.utils.NoRepeatClickListenerKt").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        tap()
        // The request must be ACTION_GET_CONTENT. That same request is then answered with
        // RESULT_OK and the photo Uri.
        val picker = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Nothing reads this Uri; it is only compared with the data of the intent started next.
        val photo = Uri.parse("content://media/photo/1")
        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        return photo
    }

    /** The "repairBean" the screen posted across processes, as the repair screen's bus receives it. */
    private fun posted() = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
        .last { it.getStringExtra("leb_ipc_key") == "repairBean" }
        .getBundleExtra("leb_ipc_bundle")!!.getSerializable("leb_ipc_value") as PhotoRepairSubmitBean

    @Test
    fun tabsSwitchPagesTheUserIsFetchedAndBackShowsTheHint() {
        // signIn returns the user, and the backend makes that id VIP before the main screen asks
        // for it.
        backend.makeVip(signIn().userId)
        val main = main()
        // The main screen fetches the user, so the stored user turns VIP once that reply lands.
        waitFor { SPUtils.getUser()!!.isVIP }
        // Each bottom item must show its pager page. The list ends on home, so the back press
        // below is made from the home tab.
        for ((id, page) in listOf(R.id.navigation_works_show to 1, R.id.navigation_tools to 2, R.id.navigation_mine to 3, R.id.navigation_home to 0)) {
            main.mBinding.navMain.selectedItemId = id
            assertEquals(page, main.mBinding.vpMain.currentItem)
        }
        // a second press within 2 s ends the process (exitProcess), which a test cannot take
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun homePagesStopsOnTheLastPageRefreshesAndOpensConversion() {
        signIn()
        val main = main()
        val home = main.supportFragmentManager.fragments.one<HomeFragment>()
        val rv = home.mBinding.recyclerView
        // The backend serves ten examples a page, so 15 rows means page 2 has loaded after page 1.
        waitFor { rv.adapter!!.itemCount == 15 } // page 1, then page 2 as its rows show
        val counts = mutableListOf<Int>()
        // observeForever delivers the current result at once, so counts starts at 15 and grows
        // only when a new result comes.
        home.mViewModel.examplesResult.observeForever { counts += rv.adapter!!.itemCount }
        // The 300 ms of real time lets a load-more reply arrive if a request was made.
        rv.scrollToPosition(14); idle(); Thread.sleep(300); idle()
        assertEquals(listOf(15), counts) // no request past the last page
        rv.scrollToPosition(0); idle()
        val srl = home.mBinding.refreshLayout // the user pulls the list down from its top
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Actions 0,
        // 2 and 1 are down, move and up.
        fun touch(action: Int, y: Float) = srl.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100f, y, 0))
        // Down at y 10, thirty moves 30 px apart down to y 910, then up there: a 900 px drag.
        touch(0, 10f); for (y in 1..30) touch(2, 10f + y * 30); touch(1, 910f)
        waitFor { idle(); counts.size >= 2 }
        // The refresh replaces the list with page 1 alone, hence 10 rows.
        assertEquals(10, counts[1]) // replaced; page 2 then follows as the rows show again
        waitFor { idle(); srl.state == com.scwang.smart.refresh.layout.constant.RefreshState.None } // the header closes
        rv.tap(1)
        // The tapped example goes to the conversion screen under exampleBean, and its catalogue id
        // is 102.
        assertEquals(102, bean(next(main, ResourceConvertActivity::class.java), "exampleBean").id)
    }

    @Test
    fun homeShowsTheEmptyStateOnlyWhenThereIsNothing() {
        signIn()
        val home = main().supportFragmentManager.fragments.one<HomeFragment>()
        waitFor { home.mBinding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals(android.view.View.GONE, home.mBinding.emptyLayout.root.visibility)
        // With the server down, the first page of the main screen built next fails.
        backend.stop() // nothing comes: the first page fails
        val none = main().supportFragmentManager.fragments.one<HomeFragment>().mBinding.emptyLayout.root
        waitFor { none.visibility == android.view.View.VISIBLE }
    }

    @Test
    fun coversOfUnknownWidthShowSquare() {
        signIn()
        // A width of 0 gives a cover whose width is unknown.
        val bean = runBlocking { BaseRequest.getInstance().getCategoryExampleList("", 1) }.data.data[0].copy(width = 0)
        val app = RuntimeEnvironment.getApplication()
        for (adapter in listOf(HomeExamplesAdapter(app, 2), CategoryListAdapter(app, 18))) {
            adapter.refreshList(listOf(bean))
            // The holder is made and bound by hand with a FrameLayout as parent, so no
            // RecyclerView layout is involved.
            val row = adapter.onCreateViewHolder(FrameLayout(app), 0).also { adapter.onBindViewHolder(it, 0) }.itemView
            val lp = row.findViewById<android.view.View>(R.id.iv_second)!!.layoutParams
            // Equal sides mean the cover is drawn square.
            assertEquals(lp.width, lp.height)
        }
    }

    @Test
    fun worksTabsRouteEachCategoryKind() {
        signIn()
        val main = main(R.id.navigation_works_show)
        val works = main.supportFragmentManager.fragments.one<WorksFragment>()
        // There are five tabs once the categories have loaded.
        waitFor { works.mBinding.tabLayout.tabCount == 5 }
        idle()
        // A category's page is found by its categoryId argument.
        fun list(id: Int) = works.childFragmentManager.fragments.one<CategoryFragment> { it.arguments!!.getInt("categoryId") == id }.mBinding.rvPhotos
        for (tab in listOf(1, 3, 0)) { works.mBinding.tabLayout.getTabAt(tab)!!.select(); idle() } // categories 1, 18, 0
        // Waits until categories 0, 1 and 18 all have rows.
        waitFor { listOf(0, 1, 18).all { list(it).adapter!!.itemCount > 0 } }
        list(0).tap(0) // cid 2
        // The style preview must get taskType 2 from that row.
        assertEquals(2, next(main, StylesPreviewActivity::class.java).getIntExtra("taskType", -1))
        list(0).tap(2) // cid 8
        // The photo preview must get taskType 8 from that row.
        assertEquals(8, next(main, PhotoPreviewActivity::class.java).getIntExtra("taskType", -1))
        list(1).tap(0)
        // Category 1's first example goes to the photo preview as photoBean, id 11.
        assertEquals(11, bean(next(main, PhotoPreviewActivity::class.java), "photoBean").id)
        list(18).tap(0)
        // Category 18's first example goes to the conversion screen as exampleBean, id 101.
        assertEquals(101, bean(next(main, ResourceConvertActivity::class.java), "exampleBean").id)
        SPUtils.logout()
        list(18).tap(0) // the conversion screen needs a user
        // next asserts that the login screen was started instead.
        next(main, LoginActivity::class.java)
    }

    @Test
    fun toolsRouteByTaskTypeAndHeadersIgnoreTaps() {
        signIn()
        val main = main(R.id.navigation_tools)
        val rv = main.supportFragmentManager.fragments.one<ToolsFragment>().mBinding.recyclerView
        rv.tap(0)
        // Row 0 is a header, so its tap starts nothing.
        assertNull(shadowOf(main).nextStartedActivity)
        rv.tap(1)
        // Row 1 opens the chooser with taskType 19, picType 1 and tools true, which matches the
        // tools extras the video conversion test uses.
        next(main, ResourceConvertActivity::class.java).run {
            assertEquals(listOf(19, 1, true), listOf(getIntExtra("taskType", -1), getIntExtra("picType", -1), getBooleanExtra("tools", false)))
        }
        rv.tap(4)
        assertEquals(6, next(main, PhotoPreviewActivity::class.java).getIntExtra("taskType", -1))
        rv.tap(10)
        assertEquals(2, next(main, StylesPreviewActivity::class.java).getIntExtra("taskType", -1))
    }

    @Test
    fun previewWithoutExampleLoadsTypeExamplesAndType8GoesToTextRemoval() {
        signIn()
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java,
            Intent().putExtra("taskType", 8)).setup().get()
        // With taskType 8 and no example, the preview loads the examples of that type itself. The
        // catalogue has one, with id 381.
        waitFor { preview.stylesAdapter.itemCount == 1 }
        assertEquals(381, preview.stylesAdapter.list!![0].id)
        val photo = pick(preview) { preview.findViewById<android.view.View>(R.id.tv_to_repair)!!.performClick() }
        // The picked Uri must travel as the data of the text-removal screen's intent.
        assertEquals(photo, next(preview, ImageRemoveTextActivity::class.java).data)
    }

    @Test
    fun previewWithExamplePostsItsStyleToRepair() {
        signIn()
        val example = runBlocking { BaseRequest.getInstance().getCategoryExamplesList(2, 1) }.data.data[1] // 22, "pencil"
        val preview = Robolectric.buildActivity(PhotoPreviewActivity::class.java, Intent().putExtra("photoBean", example)).setup().get()
        val photo = pick(preview) { preview.findViewById<android.view.View>(R.id.tv_to_repair)!!.performClick() }
        assertEquals(photo, next(preview, PhotoRepairActivity::class.java).data)
        // The posted bean carries the example's taskType and option.
        assertEquals(listOf(2, "pencil"), posted().run { listOf(taskType, option) })
    }

    @Test
    fun stylePreviewSendsThePickedPhotoToRepairInStyleMode() {
        signIn()
        val styles = Robolectric.buildActivity(StylesPreviewActivity::class.java, Intent().putExtra("taskType", 3)).setup().get()
        val photo = pick(styles) { styles.mBinding.sameIcon.performClick() }
        assertEquals(photo, next(styles, PhotoRepairActivity::class.java).data)
        // The posted bean has the preview's taskType 3 and its style flag set.
        assertEquals(listOf(3, true), posted().run { listOf(taskType, isStyles) })
    }
}
