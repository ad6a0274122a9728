/*
 * Robolectric tests of the shared architecture layer. They cover the auto-loading recycler adapter
 * and the loadListData function that feeds it, a fragment base used without data binding, and
 * BifacialView's delimiter. They also cover user storage in SPUtils and the cache size and
 * clearing helpers. Each test drives the real classes with small inputs and checks the visible
 * result.
 */
package com.bellelin.arch

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseAutoLoadRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.clearAllCache
import com.bellelin.arch.utils.getTotalCacheSize
import com.bellelin.arch.widget.BifacialView
import com.calleza.kukadian.R
import com.google.gson.Gson
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ArchRulesTest {
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Passes 2 to its base class and counts preload requests. Its view holders wrap plain views,
     * since only the bound positions matter.
     */
    private class Adapter : BaseAutoLoadRecyclerAdapter<Int>(RuntimeEnvironment.getApplication(), 2) {
        var preloads = 0
        init { setOnPreload { preloads++ } }
        override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int) = BaseRecyclerViewHolder(View(mActivity))
    }

    /**
     * Binds a throwaway holder at a position; binding is what can trigger a preload.
     */
    private fun Adapter.bind(position: Int) = onBindViewHolder(BaseRecyclerViewHolder(View(ctx)), position)

    @Test
    fun autoLoadAsksForTheNextPageNearTheEndOnlyAndStopsOnTheLastPage() {
        val adapter = Adapter().apply { refreshList((1..10).toList()) }
        // With 10 items, binding position 7 asks for nothing, while 8 and 9 together ask only
        // once. The request fires near the end of the list and isn't repeated for the same page.
        adapter.bind(7)
        assertEquals(0, adapter.preloads)
        adapter.bind(8)
        adapter.bind(9)
        assertEquals(1, adapter.preloads)
        // After five more items and setHasMore(false), binding the last position, 14, asks for
        // nothing.
        adapter.appendToList((11..15).toList())
        adapter.setHasMore(false)
        adapter.bind(14)
        assertEquals(1, adapter.preloads)
    }

    @Test
    fun loadListDataReplacesOnRefreshAndAppendsOnLoadMore() {
        val adapter = Adapter()
        val rv = RecyclerView(ctx)
        val srl = SmartRefreshLayout(ctx)
        // A refresh state replaces the list and a non-refresh state appends to it, giving 1, 2, 3.
        // A later refresh with 9 replaces everything.
        loadListData(ListDataUiState(true, isRefresh = true, listData = arrayListOf(1, 2)), adapter, rv, srl)
        loadListData(ListDataUiState(true, isRefresh = false, listData = arrayListOf(3)), adapter, rv, srl)
        assertEquals(listOf(1, 2, 3), adapter.list)
        loadListData(ListDataUiState(true, isRefresh = true, listData = arrayListOf(9)), adapter, rv, srl)
        assertEquals(listOf(9), adapter.list)
        // a failed next page keeps what is shown and reports the error
        var failed = ""
        loadListData(ListDataUiState(false, "断网"), adapter, rv, srl) { _, msg -> failed = msg }
        assertEquals(listOf(9) to "断网", adapter.list to failed)
        // an empty first page empties the list
        loadListData(ListDataUiState(true, isRefresh = true, isFirstEmpty = true), adapter, rv, srl)
        assertEquals(emptyList<Int>(), adapter.list)
    }

    /**
     * Turns off data binding, the immersion bar and the view model, so the base class has to
     * inflate the plain layout and still call initView.
     */
    class PlainFragment : BaseVmDbFragment<BaseViewModel, ViewDataBinding>() {
        var started = false
        override fun getLayoutId() = R.layout.include_empty
        override fun isDataBindingEnabled() = false
        override fun isImmersionBarEnabled() = false
        override fun isUseViewModel() = false
        override fun initView() { started = true }
        override fun initData() {}
        override fun onNoRepeatClick(v: View) {}
    }

    @Test
    fun aFragmentWithoutDataBindingShowsItsPlainLayout() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = PlainFragment()
        // commitNow runs the fragment through creation at once, so started and the view can be
        // checked right after.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertTrue(fragment.started)
        assertNotNull(fragment.requireView().findViewById<View>(R.id.tv_empty))
    }

    @Test
    fun bifacialViewMovesItsDelimiterWhenToldAfterLayout() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = BifacialView(host)
        // Laid out 200 wide, the delimiter starts at 100, the middle. setDelimiterPosition(25)
        // moves it to 50, which is 25 percent of 200. Idling the main looper lets layout and
        // posted work run before each check.
        host.setContentView(view, ViewGroup.LayoutParams(200, 100))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(100, view.delimiterX)
        view.setDelimiterPosition(25)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, view.delimiterX)
    }

    @Test
    fun spUtilsKeepsTheUserUntilLogout() {
        // The user is stored as JSON under the user key of the kukadian preferences, which the
        // test reads back raw. logout clears it, so getUser returns null.
        SPUtils.setUser(Gson().fromJson("""{"userId":5,"token":"t5"}""", UserBean::class.java))
        val reread = ctx.getSharedPreferences("kukadian", 0).getString("user", null)
        assertEquals(5, Gson().fromJson(reread, UserBean::class.java).userId)
        assertEquals("t5", SPUtils.getUser()!!.token)
        SPUtils.logout()
        assertNull(SPUtils.getUser())
    }

    @Test
    fun cacheSizeAndClearAgree() {
        // 1024 bytes in a top-level file plus 1536 in a subdirectory make 2560 bytes, shown as
        // 2.50KB, so nested files count and the size is divided by 1024. After clearing, 0 bytes
        // shows as 0B.
        File(ctx.cacheDir, "a").writeBytes(ByteArray(1024))
        File(ctx.cacheDir, "d").apply { mkdirs() }.resolve("b").writeBytes(ByteArray(1536))
        assertEquals("2.50KB", getTotalCacheSize(ctx))
        clearAllCache(ctx)
        assertEquals("0B", getTotalCacheSize(ctx))
    }
}
