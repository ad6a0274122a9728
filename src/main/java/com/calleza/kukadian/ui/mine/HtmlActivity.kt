/*
 * Loads the URL passed in the "courseType" extra into a WebView and sets the title bar text. URLs
 * containing "_100" or "_101" get fixed titles, and any other page takes its title from the loaded
 * document. Web links stay inside the WebView, while other schemes are parsed as intent URIs and
 * handed to an external activity.
 */
package com.calleza.kukadian.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.CourseBaseBinding
import com.calleza.kukadian.R
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import java.net.URISyntaxException

class HtmlActivity : BaseVmDbActivity<BaseViewModel, CourseBaseBinding>(){

    private var mUrl = ""
    private var mType = 1

    override fun getLayoutId(): Int {
        return R.layout.html_activity
    }

    override fun initData() {
    }

    override fun initView() {
        // A missing extra becomes an empty string, so the substring checks below still run and
        // fall through to the empty title.
        mUrl = intent.getStringExtra("courseType")?:""

        mBinding.run {
            val titleText = mBinding.inpaintingTitle.titleText
            val back = mBinding.inpaintingTitle.backIcon

            // For example, a URL containing "agreement_100.html" gets the user agreement title and
            // one containing "_101" gets the privacy policy title. The page-title callback below
            // leaves both of these alone.
            titleText.text = if (mUrl.contains("_100")) {
                "用户协议"
            } else if (mUrl.contains("_101")) {
                "隐私政策"
            } else {""}


            back.setOnClickListener {
                finish()
            }

            courseWebView.apply {

                settings.run {

                    javaScriptEnabled = true // 启用JS
                    domStorageEnabled = true // 启用DOM存储
                    loadsImagesAutomatically = true // 加载图片
                    blockNetworkImage = false // 不阻止网络图片
                    useWideViewPort = false
                    loadWithOverviewMode = false
                    allowFileAccess = true // 允许WebView访问Android本地文件系统
                    setAppCacheEnabled(true) // 启用WebView离线存储
                    // Serves cached content whenever it exists, even if stale, and goes to the
                    // network only when nothing is cached.
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // 优先使用缓存，没有缓存时使用网络

                }

                loadUrl(mUrl)

                // Links starting with http: or https: are reloaded in this same view and reported
                // as handled, and any other scheme is turned into an Intent.
                webViewClient = object : WebViewClient() {

                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        val url = request.url.toString()

                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url)
                            return true
                        } else {
                            try {
                                // The URI is parsed in intent: form. Adding the BROWSABLE category
                                // and clearing both component and selector means only activities
                                // that accept browsable links by action and data can receive it.
                                val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                intent.component = null
                                intent.selector = null
                                try {
                                    startActivity(intent)
                                    return true
                                } catch (e: ActivityNotFoundException) {
                                    Log.e(TAG, "ActivityNotFoundException: ${e.localizedMessage}")
                                }
                            } catch (e: URISyntaxException) {
                                Log.e(TAG, "URISyntaxException: ${e.localizedMessage}")
                            }
                        }
                        // Reached after logging when parsing fails or no activity handles the
                        // intent, and returning false lets the WebView attempt the load itself.
                        return false
                    }
                }

                webChromeClient = object : WebChromeClient() {

                    override fun onReceivedTitle(view: WebView?, title: String?) {
                        super.onReceivedTitle(view, title)

                        // Repeats the substring checks from the initial title so fixed titles are
                        // not overwritten. A null or empty page title shows "详情" instead.
                        if (!mUrl.contains("_100") && !mUrl.contains("_101")) {
                            titleText.text = if (title?.isEmpty() == true || title == null) {
                                "详情"
                            } else {
                                title
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

}
