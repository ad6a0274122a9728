/*
 * Receives the DouYin SDK callback intent, turns a share result into a readable toast and log
 * line, and then closes itself. onCreate builds the API from this activity and passes the
 * launching intent to handleIntent, with this activity as the handler whose callbacks receive the
 * result. onResp is where responses arrive, and it finishes the activity whatever the response
 * type.
 */
package com.calleza.kukadian.ui.douyinapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi
import factory.DouYinOpenApiFactory
import impl.DouYinOpenApiImpl
import sharing.ShareResponse

class DouYinEntryActivity : Activity(), IApiEventHandler {

    private val TAG = "DouYinEntryActivity->"
    lateinit var douYinOpenApi : DouYinOpenApi


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        douYinOpenApi= DouYinOpenApiFactory.create(this)
        (douYinOpenApi as DouYinOpenApiImpl).handleIntent(intent,this)
    }

    override fun onReq(req: BaseReq) {
        /**
         * 这一项可以不需要填
         */

    }

    override fun onErrorIntent(intent: Intent) {
        Toast.makeText(this, "initent出错啦", Toast.LENGTH_LONG).show()
    }

    /**
     * Type 2 is cast to an authorization response and type 4 to a share response. Other types show
     * nothing, and every type closes the activity.
     */
    override fun onResp(baseResp: BaseResp) {
        var responseText = ""
        if (baseResp.type == 2 ){

            val resp =baseResp as Authorization.Response

        }
        else if (baseResp.type==4)
        {

            /**
             * 分享结果，错误原因都在这里头
             */
            var share=baseResp as ShareResponse
            // The top-level code picks the first part of the message, and any unlisted code gives
            // an empty part.
            var errorCodeText = when (baseResp.errorCode) {
                -5 -> "文件解析错误，"
                -4 -> "第三方未获取分享权限或获取权限失败，"
                -3 -> "发送失败，"
                -2 -> "用户手动取消，"
                -1 -> "未知错误，"
                0 -> "分享成功"
                else -> ""
            }

            var subCodeMsg = ""
            // Sub-codes only add detail on failure. For example, errorCode -2 with subErrorCode
            // 20013 gives the -2 text followed by the 20013 text, while errorCode 0 gives only the
            // success text whatever the sub-code is.
            if (share.errorCode != 0) {
                subCodeMsg = when (share.subErrorCode) {
                    20002 -> "无效请求参数"
                    20003 -> "授权失败/无权限 或者应用包名与官网填写不对应"
                    20004 -> "用户手动取消登录"
                    20005 -> "用户未授权使用相册"
                    20006 -> "请求授权时网络出错"
                    20007 -> "视频不支持"
                    20008 -> "分享图文不支持"
                    20010 -> "解析媒体资源失败，包含图片,视频 或者正在发布另一次分享"
                    20011 -> "视频尺寸或比例不支持"
                    20012 -> "视频格式不支持（要求mp4）"
                    20013 -> "用户手动取消发布"
                    20015 -> "用户存为草稿"
                    20017 -> "无效的链接"
                    20018 -> "无效的用户"
                    22001 -> "不支持的分辨率 android 独有"
                    else -> ""
                }
            }

            responseText = errorCodeText + subCodeMsg
            Toast.makeText(this, responseText, Toast.LENGTH_LONG).show()
            Log.e(
                TAG,
                "分享" + ",errorCode: " + share.errorCode + "subcode" + share.subErrorCode
                        + " Error Msg : " + share.errorMsg
            )


        }

        // Finishing here returns control to the caller once a response has been handled.
        this.finish()


    }
}
