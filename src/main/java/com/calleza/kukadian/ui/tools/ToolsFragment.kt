/*
 * Shows a two-column grid of tool entries, split into two sections, and opens a different editing
 * screen for each tool. initView builds the menu list, gives it to a PhotoSpecialAdapter and sets
 * a span lookup that reads the same list. The adapter's click callback passes a tapped entry's
 * menuId to jumpToRepairActivity, which picks the target activity and fills its Bundle.
 */
package com.calleza.kukadian.ui.tools

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.RecyclerListBinding
import com.calleza.kukadian.R
import com.calleza.kukadian.adapter.PhotoSpecialAdapter
import com.calleza.kukadian.ui.repair.PhotoPreviewActivity
import com.calleza.kukadian.ui.repair.ResourceConvertActivity
import com.calleza.kukadian.ui.repair.StylesPreviewActivity
import com.calleza.kukadian.utils.jumpToActivity
import com.gyf.immersionbar.ImmersionBar
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.model.bean.CommonMenuBean

class ToolsFragment: BaseVmDbFragment<BaseViewModel, RecyclerListBinding>() {
    lateinit var gridAdapter: PhotoSpecialAdapter

    lateinit var linearAdapter: PhotoSpecialAdapter

    /**
     * Sets the status bar to light (non-dark) text through ImmersionBar, after the base class has
     * done its own setup.
     */
    override fun initImmersionBar() {
        super.initImmersionBar()
        val bar = ImmersionBar.with(this)
        bar.statusBarDarkFont(false)
        bar.init()
    }

    override fun initView() {
        // Entries with a negative menuId and no drawable are section headers. All other entries
        // are tools whose positive menuId becomes the "taskType" passed to the next screen. The
        // order of this list is the on-screen order.
        val gridList: ArrayList<CommonMenuBean> = arrayListOf(
            CommonMenuBean(-1, "AI特效", "", null),
            CommonMenuBean(19, "视频转动漫", "当下最火🔥", mActivity.resources.getDrawable(R.drawable.icon_tools_vtv, null)),
            CommonMenuBean(18, "照片转动漫", "制作卡通头像", mActivity.resources.getDrawable(R.drawable.icon_tools_ptp, null)),
            CommonMenuBean(16, "动态照片","AI智能合成", mActivity.resources.getDrawable(R.drawable.icon_tools_four, null)),
            CommonMenuBean(6,  "无损放大", "等比例高清放大", mActivity.resources.getDrawable(R.drawable.icon_tools_five, null)),
            CommonMenuBean(-2, "照片特效", "", null),
            CommonMenuBean(12, "年轻特效", "回到年轻时的你", mActivity.resources.getDrawable(R.drawable.icon_tools_six, null)),
            CommonMenuBean(11, "变老特效", "感受变老后的你", mActivity.resources.getDrawable(R.drawable.icon_tools_seven, null)),
            CommonMenuBean(15, "抠图换背景", "一键特效大片", mActivity.resources.getDrawable(R.drawable.icon_tools_eight, null)),
            CommonMenuBean(3,  "照片变卡通", "漫画书里的你", mActivity.resources.getDrawable(R.drawable.icon_tools_nine, null)),
            CommonMenuBean(2, "照片风格化", "多种照片特效合集", mActivity.resources.getDrawable(R.drawable.icon_tools_ten, null)),
            CommonMenuBean(13, "异性的自己", "有趣的性别互换，化身异性的自己", mActivity.resources.getDrawable(R.drawable.icon_tools_twelve, null)),
            CommonMenuBean(17, "AI素描", "将照片转为AI铅笔素描照", mActivity.resources.getDrawable(R.drawable.icon_tools_thirteen, null)),
        )
        val linearList: MutableList<CommonMenuBean> = ArrayList()
        // The layout binding gets this fragment as its click listener.
        mBinding.clickListener = this

        gridAdapter = PhotoSpecialAdapter(mActivity)
        gridAdapter.setOnItemClickListener(object: PhotoSpecialAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, data: CommonMenuBean) {
                // Only positive ids navigate, so tapping a section header (ids -1 and -2) does
                // nothing.
                if(data.menuId > 0){jumpToRepairActivity(data.menuId)}
            }
        })
        gridAdapter.refreshList(gridList)

        // Two spans per row. Each tool cell takes one span, so two tools sit side by side.
        val manager = GridLayoutManager(mActivity, 2)
        // section titles span the full row
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Positions are looked up in gridList, the same list given to the adapter, so the two
            // must stay in step. For example, position 0 is the first header and returns 2, which
            // fills the whole row. Position 1 is the first tool and returns 1, which takes half a
            // row. Headers are recognised by their menuName text, so renaming a header in the list
            // also requires changing it here.
            override fun getSpanSize(position: Int): Int {
                if(gridList.get(position).menuName == "AI特效"){return 2}
                if(gridList.get(position).menuName == "照片特效"){return 2}
                return 1
            }
        }
        mBinding.recyclerView.layoutManager = manager
        mBinding.recyclerView.adapter = gridAdapter
    }

    /**
     * Routes by menuId: 2, 3 and 13 open StylesPreviewActivity; 18 and 19 open
     * ResourceConvertActivity; every other id opens PhotoPreviewActivity. Each destination
     * receives the id as "taskType".
     */
    fun jumpToRepairActivity(type: Int){
        val bundle = Bundle()
        bundle.putInt("taskType", type)
        when(type){
            2,3,13 -> {jumpToActivity(StylesPreviewActivity::class.java, true, false, bundle)}
            18,19  -> {
                bundle.putBoolean("tools", true)
                // Id 18 gives picType 0 and id 19 gives picType 1. The "tools" flag goes only to
                // ResourceConvertActivity.
                var picType = if (type == 18) 0 else 1
                bundle.putInt("picType", picType)
                jumpToActivity(ResourceConvertActivity::class.java, true, false, bundle)
            }
            else -> {jumpToActivity(PhotoPreviewActivity::class.java, true, false, bundle)}
        }
    }

    override fun initData() {
    }


    override fun getLayoutId(): Int {
        return R.layout.tools_fragment
    }

    override fun onNoRepeatClick(v: View) {
    }

}
