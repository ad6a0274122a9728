/*
 * Shared helpers for the app's screens. They wire a ViewPager2 to the bottom navigation bar, write
 * to the clipboard, and build task titles from the style table and the task-type codes. They also
 * gate navigation on the login and VIP state kept by SPUtils, and show or hide DialogX wait and
 * tip dialogs. The functions are independent top-level calls with no shared state except two
 * things: styleArray, which getPhotoStyleTitle reads, and the stored user behind SPUtils, which
 * isCanUse and both jumpToActivity versions consult.
 */
package com.calleza.kukadian.utils

import com.calleza.kukadian.base.BaseActivity
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.calleza.kukadian.KuKaApp
import com.calleza.kukadian.R
import com.calleza.kukadian.ui.login.LoginActivity
import com.calleza.kukadian.ui.member.MemberActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.bellelin.arch.model.bean.PhotoStyleBean
import com.bellelin.arch.model.bean.TaskParamsBean
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.loge
import tracker.UserTracker
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Random
import kotlin.math.floor
import org.json.JSONException
import org.json.JSONObject

/**
 * Maps each style key, as carried in TaskParamsBean.option, to its display label;
 * getPhotoStyleTitle looks keys up here, so a key missing from this list shows as its raw text.
 */
var styleArray = arrayListOf<PhotoStyleBean>().apply {
    add(PhotoStyleBean("cartoon", "卡通画风格"))
    add(PhotoStyleBean("pencil", "铅笔风格"))
    add(PhotoStyleBean("color_pencil", "彩色铅笔画风格"))
    add(PhotoStyleBean("warm", "彩色糖块油画风格"))
    add(PhotoStyleBean("wave", "神奈川冲浪里油画风格"))
    add(PhotoStyleBean("lavender", "薰衣草油画风格"))
    add(PhotoStyleBean("mononoke", "奇异油画风格"))
    add(PhotoStyleBean("scream", "呐喊油画风格"))
    add(PhotoStyleBean("gothic", "哥特油画风格"))
}


/**
 * 绑定ViewPager2与底部导航栏
 */
fun bindingVpNaviControl(
    activity: BaseActivity<*, *>,
    vp: ViewPager2,
    navi: BottomNavigationView,
    fragments: List<Fragment>
) {
    // Pages are the given fragments in list order; the menu handler below uses fixed indexes 0 to
    // 3, so the list is expected to hold the four tab pages in menu order.
    vp.adapter = object : FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment = fragments[position]
        override fun getItemCount(): Int = fragments.size
    }
    // Swiping is off, so the page changes only through the navigation bar and the two stay in step
    // without a page-change callback.
    vp.isUserInputEnabled = false
    // A null tint list shows the menu icons in their own colours instead of a single tint.
    navi.itemIconTintList = null
    navi.setOnNavigationItemSelectedListener {
        when (it.itemId) {
            R.id.navigation_home -> vp.setCurrentItem(0, false)
            R.id.navigation_works_show -> vp.setCurrentItem(1, false)
            R.id.navigation_tools -> vp.setCurrentItem(2, false)
            R.id.navigation_mine -> vp.setCurrentItem(3, false)
            else -> vp.setCurrentItem(0, false)
        }
        // Returning true lets the bar mark the tapped item as selected.
        return@setOnNavigationItemSelectedListener true
    }
}

fun ClipboardManager.clearClipboard() {
    try {
        setPrimaryClip(primaryClip!!)
        setText("")
    } catch (t: Exception) {
        t.printStackTrace()
        loge(t.message.toString(), "clearClipboard")
    }
}

fun ClipboardManager.copyContent(content: String, activity: Activity, typeLabel: String = "OcrText") {
    try {
        val clipData = ClipData.newPlainText(typeLabel, content)
        setPrimaryClip(clipData)
    } catch (t: Exception) {
        t.printStackTrace()
        loge(t.message.toString(), "copyContent")
    }
}

/**
 * Returns the server's Content-Type header for an http or https URL. It returns an empty string
 * when the input is null, empty, not http-prefixed, or when the request throws. Reading the header
 * is what opens the connection, and it yields null when the server sends no such header.
 */
fun getMIMETypeFromUrl(strUrl: String?): String? {
    if (strUrl.isNullOrEmpty() || !strUrl.startsWith("http")) {
        return ""
    }
    try {
        val url = URL(strUrl)
        val connection = url.openConnection() as HttpURLConnection
        // Disconnecting closes the connection's stream and socket.
        return connection.contentType.also { connection.disconnect() }
    } catch (e: Exception) {
        Log.e("web-view", e.message.toString())
        return ""
    }
}

fun getPhotoStyleTitle(bean: TaskParamsBean): String {
    // The result starts with the task-type name. For type 2 with option pencil it becomes
    // 图像风格转换铅笔风格. Type 3 adds the anime variant, with maskId appended when animeType is
    // anime_mask. Every other type gets the name alone.
    var str = getTaskTypeName(bean.taskType)
    str += if (bean.taskType == 2) {
        val index = styleArray.indexOfFirst { it.key == bean.option }
        if (index == -1) {
            bean.option
        } else {
            styleArray[index].value
        }
    } else if (bean.taskType == 3) {
        if (bean.animeType == "anime_mask") "戴口罩的二次元动漫人像${bean.maskId}"
        else "二次元动漫图"
    } else {
        ""
    }
    return str
}

fun Any.getRandomIndex(bound: Int): Int {
    // Returns a value from 0 to bound minus 1; Random.nextInt throws IllegalArgumentException when
    // bound is zero or negative.
    return Random().nextInt(bound)
}

fun getRvSpanCount(mActivity: Activity, rv: RecyclerView, viewWidth: Int): Int {
    val screenWidth = ScreenUtils.getScreenWidth(mActivity)
    // Integer division already drops the remainder, so a 1080 px screen with 350 px items gives 3
    // columns; a zero viewWidth throws ArithmeticException.
    var spanCount = floor((screenWidth.div(viewWidth)).toDouble()).toInt()
    // An item wider than the screen gives 0, which is raised to one column.
    if (spanCount <= 0) {
        spanCount = 1
    }
    return spanCount
}

fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    // Collects the name of every package the package manager reports, then checks for an exact
    // match with pkg.
    val packageManager = context.packageManager
    val packageInfos = packageManager.getInstalledPackages(0)
    val allApps: MutableList<String> = ArrayList()
    if (packageInfos != null) {
        for (i in packageInfos.indices) {
            val packageInfo = packageInfos[i]
            val packName = packageInfo.packageName
            allApps.add(packName)
        }
    }
    return allApps.contains(pkg)
}

fun isCanUse(): Boolean {
    // True only when a user is stored and that user is VIP or SPUtils reports audit mode; with no
    // stored user it is false even in audit mode.
    return if (SPUtils.getUser() != null) {
        SPUtils.getUser()?.isVIP!! || SPUtils.isAudit()
    } else {
        false
    }
}

/**
 * Reports whether at least one activity can handle ACTION_VIEW for the URI, so callers can test
 * before launching and avoid an ActivityNotFoundException.
 */
fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val mIntent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager = activity.packageManager
    val activities = packageManager.queryIntentActivities(mIntent, 0)
    return activities.size > 0
}

fun isWatermarkVideo(originUrl: String): Boolean {
    // Plain substring checks against a fixed list of video-sharing host names, so a match anywhere
    // in the URL, including its path or query, counts.
    return originUrl.contains("gifshow.com") || originUrl.contains("kuaishou.com")
            || originUrl.contains("chenzhongtech.com") || originUrl.contains("kwaiad.com")
            || originUrl.contains("douyin.com") || originUrl.contains("share.huoshan.com")
            || originUrl.contains("weishi.qq.com") || originUrl.contains("pipix.com")
            || originUrl.contains("toutiaoimg.cn") || originUrl.contains("toutiao.com")
            || originUrl.contains("ixigua.com") || originUrl.contains("miaopai.com")
            || originUrl.contains("izuiyou.com") || originUrl.contains("meipai.com")
}

fun launchApp(pkg: String) { // 通过包名打开应用
    // The launch intent is null when the package is not installed or has no launcher activity, and
    // then nothing is started.
    val intent = KuKaApp.mContext.packageManager.getLaunchIntentForPackage(pkg)
    if (intent != null) {
        KuKaApp.mContext.startActivity(intent)
    }
}

fun Any.sendVolcanoEvent(amount:Double, eventName:String) {
    // Builds a payment event: eventName goes into goods_type, the time is stored both as epoch
    // milliseconds and as a local date string, and the tracker receives the object under the fixed
    // name finish_payment.
    val jsonData = JSONObject()
    try {
        //事件名
        jsonData.put("event_name", "付费")
        jsonData.put("goods_type", eventName)
        jsonData.put("amount", amount)
        jsonData.put("app_id", "YOUR_APP_ID")
        jsonData.put("app_name", "酷卡点")
        jsonData.put("time", System.currentTimeMillis().toString())
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = sdf.format(System.currentTimeMillis())
        jsonData.put("event_date", time)
    } catch (e: JSONException) {
    }
    // A JSONException skips the remaining puts, yet the object is still logged and reported with
    // the fields added so far.
    loge(jsonData.toString(), "sendVolcanoEvent")

    //上报事件
    UserTracker.instance.onEvent("finish_payment", jsonData)
}

fun Activity.jumpToMarket(activity: Activity) {
    // Opens this app's own store page through a market: URI, checked with isIntentSafe first; when
    // no store app can handle it, a toast is shown instead.
    val str = String.format("market://details?id=%s", AppUtils.getAppPackageName(activity))
    val uri = Uri.parse(str)
    if (isIntentSafe(activity, uri)) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } else {
        ToastUtils.showLongToast(activity, "无法打开应用市场")
    }
}

fun Activity.jumpToActivity(cls: Class<*>,
                        isLogin: Boolean = true,
                        isVip: Boolean = false,
                        bundle: Bundle? = null){
    // Checks run in order. With isLogin and no stored user, it opens LoginActivity and stops. With
    // isVip and a stored non-VIP user, it opens MemberActivity and stops. Otherwise it starts cls,
    // with the bundle as extras if one is given.
    if (isLogin){
        if (SPUtils.getUser() == null) {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }
    }
    if (isVip){
        // The check compares with false, so a missing user yields null and passes; a call with
        // isLogin = false and isVip = true therefore reaches cls while logged out.
        if (SPUtils.getUser()?.isVIP == false){
            val intent = Intent(this, MemberActivity::class.java)
            startActivity(intent)
            return
        }
    }
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun Fragment.jumpToActivity(cls: Class<*>,
                            isLogin: Boolean = true,
                            isVip: Boolean = false,
                            bundle: Bundle? = null){
    // Same gates and order as the Activity version; intents are built from the host activity and
    // started through the fragment.
    if (isLogin){
        if (SPUtils.getUser() == null) {
            val intent = Intent(activity, LoginActivity::class.java)
            startActivity(intent)
            return
        }
    }
    if (isVip){
        if (SPUtils.getUser()?.isVIP == false){
            val intent = Intent(activity, MemberActivity::class.java)
            startActivity(intent)
            return
        }
    }
    val intent = Intent(activity, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}

fun showWaitDialog(message: String = "加载中...") {
    loge("显示加载框", "LogUtil")
    // A wait dialog shown here has no timeout, so it stays up until one of the hideWaitDialog
    // functions dismisses it.
    WaitDialog.show(message)
        .setOnBackPressedListener { _: WaitDialog? ->
            // 按下返回键时返回true
            return@setOnBackPressedListener true
        }
}

fun showCompleteDialog(type: Int, message: String) {
    loge("完成加载框", "LogUtil")
    // Type 2 shows a success tip and any other value shows an error tip, each for 1000 ms.
    TipDialog.show(message,
        if (type == 2) WaitDialog.TYPE.SUCCESS
        else WaitDialog.TYPE.ERROR, 1000)
}

fun showErrorDialog(message: String) {
    TipDialog.show(message, WaitDialog.TYPE.ERROR, 1000)
}

fun showSuccessDialog(message: String) {
    loge("完成加载框", "LogUtil")
    TipDialog.show(message, WaitDialog.TYPE.SUCCESS, 1000)
}

fun hideWaitDialog() {
    loge("隐藏加载框", "LogUtil")
    WaitDialog.dismiss()
}

fun Activity.hideWaitDialog() {
    // Dismisses through this activity rather than through the global WaitDialog.dismiss() call
    // used above.
    WaitDialog.dismiss(this)
}

fun getTaskTypeName(type: Int): String {
    // Maps task-type codes 1 to 17 to display names; any other code, including 0 or negatives,
    // gets the generic 图像处理.
    return when (type) {
        1 -> "黑白图像上色"
        2 -> "图像风格转换"
        3 -> "人像动漫化"
        4 -> "图像去雾"
        5 -> "图像对比度增强"
        6 -> "图像无损放大"
        7 -> "拉伸图像恢复"
        8 -> "照片修复"
        9 -> "图像清晰度增强"
        10 -> "图像色彩增强"
        11 -> "变老"
        12 -> "变年轻"
        13 -> "异性的自己"
        14 -> "视频截图修复"
        15 -> "抠图换背景"
        16 -> "动态照片"
        17 -> "AI素描"
        else -> "图像处理"
    }
}
