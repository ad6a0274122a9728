/*
 * Shows a two-column staggered grid of examples with pull-to-refresh and paging, plus a muted,
 * looping video clipped to a rounded outline. HomeViewModel's getHotExamples is called in two
 * ways. It is called with true for the first page, on resume when the list is empty or on
 * pull-to-refresh. It is called with false for the following page, from the adapter's preload
 * callback. Each result arrives through examplesResult and is handed to the adapter, and tapping
 * an example opens ResourceConvertActivity with that item.
 */
package com.calleza.kukadian.ui.home

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding.HomeBindingBase
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.HomeExamplesAdapter
import com.calleza.kukadian.base.BaseFragment
import com.calleza.kukadian.ui.repair.ResourceConvertActivity
import com.calleza.kukadian.utils.CustomVideoOutlineProvider
import com.calleza.kukadian.utils.jumpToActivity
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.PhotoSpecialBean

class HomeFragment : BaseFragment<HomeViewModel, HomeBindingBase>() {
    /**
     * Read from the "fragmentType" argument that newInstance stores; stays 0 when there are no
     * arguments or no such key.
     */
    var mFragmentType=0;
    /**
     * 首页示例列表
     * adapter
     */
    private val mAdapter by lazy { HomeExamplesAdapter(mActivity,8) }

    companion object {
        @JvmStatic
        fun newInstance(type: Int): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putInt("fragmentType", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false)
            .init()
    }

    override fun getLayoutId(): Int =
        R.layout.home_fragment

    override fun initView() {
        arguments?.let {
            mFragmentType = it.getInt("fragmentType", 0)
        }

        mBinding.run {
            homeViewModel = mViewModel

            recyclerView.layoutManager= StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // 关闭 item 变化动画
            (recyclerView.itemAnimator as DefaultItemAnimator).run {
                supportsChangeAnimations = false
            }
            (recyclerView.itemAnimator as SimpleItemAnimator).run {
                supportsChangeAnimations = false
            }
            recyclerView.itemAnimator?.run {
                changeDuration = 0
            }

            mAdapter.apply {
                // Preload asks for the following page, because passing false keeps the view
                // model's page counter instead of resetting it to 1.
                setOnPreload { mViewModel.getHotExamples(false) }
                setOnItemClickListener(object : HomeExamplesAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int, data: PhotoSpecialBean) {
                        val b = Bundle()
                        // The tapped item travels to ResourceConvertActivity serialized under the
                        // "exampleBean" key.
                        b.putSerializable("exampleBean", data)
                        this@HomeFragment.jumpToActivity(ResourceConvertActivity::class.java, bundle = b)
                    }
                })
            }

            recyclerView.adapter = mAdapter

            refreshLayout.setOnRefreshListener {
                mViewModel.getHotExamples(true)
            }

            mViewModel.run {
                examplesResult.observe(viewLifecycleOwner) {
                    // hasMore is set before loadListData runs, so the adapter already knows
                    // whether another page exists when the new list is applied; failures are shown
                    // as a short toast of the returned code.
                    mAdapter.setHasMore(!it.isLastPage)
                    loadListData(it, mAdapter, recyclerView, refreshLayout) { isRefresh, code ->   showShortToast(code) }
                }
            }

            // Video setup failures are only printed, so they do not propagate out of initView
            // after the list has been set up.
            try {
                videoView.setOutlineProvider(CustomVideoOutlineProvider(mActivity,18f))
                videoView.setClipToOutline(true)

                videoView.setOnPreparedListener {
                    // The clip plays muted once prepared, and the completion listener restarts it,
                    // so it loops.
                    it.setVolume(0f,0f)
                    videoView.start()
                }

                videoView.setOnCompletionListener {
                    videoView.start()
                }

                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own; playback is just stopped.
                videoView.setOnErrorListener { mp, what, extra ->
                    videoView.stopPlayback()
                    true
                }

                // The URI names the raw resource by its numeric id under the app's own package.
                val path = "android.resource://" + mActivity.packageName + "/raw/" + R.raw.vip_mv
                videoView.setVideoURI(Uri.parse(path))
                videoView.start()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        mBinding.run {
            // Playback is stopped while the binding is still usable, before the base class runs
            // its own teardown.
            videoView.stopPlayback()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mBinding.run {
            videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // The first page is requested only when the list is empty, so returning to this screen
        // keeps pages already loaded; initData is empty, so this is where the first load starts.
        if (mAdapter.itemCount==0) {
            mViewModel.getHotExamples(true)
        }
        mBinding.run {
            videoView.resume()
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {

    }

}
