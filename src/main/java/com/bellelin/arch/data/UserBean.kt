/*
 * Holds a user's profile as a Serializable record that prints itself as JSON and derives VIP state
 * from two fields: vipGrade above zero drives isVIP and vipType, while rank 8 marks senior VIP and
 * makes vipDueDate return a permanent label instead of a date.
 */
package com.bellelin.arch.data

import androidx.annotation.Keep
import com.google.gson.Gson
import java.io.Serializable
import java.text.SimpleDateFormat

@Keep
data class UserBean(
    val alipayId: String,    //支付宝Id
    val appId: Int,          //应用Id
    val authorizationCode: String,  //授权码
    val cashBalance: Int,  //现金余额
    val city: String,        //城市
    val country: String,     //国家
    val createTime: String,  //创建时间
    val createTimeTimestamp: String,  //创建时间戳
    val headUrl: String,
    val invitationCode: String,    //邀请码
    val nickName: String,    //昵称
    val openId: String,      //微信ID
    val phoneNum: Any,       //电话号
    val pointBalance: Int,   //积分余额
    val province: String,    //省份
    val remark: Any,
    val sex: Int,            //性别
    val signSerialDay: Int,  //连续签到天数
    val status: String,      //状态
    val token: String,       //token
    val unionId: String,
    val updateTime: String,  //修改时间
    val userId: Int,         //用户ID
    val userType: Int,       //用户类型
    val vipExpireDate: Long, //会员到期时间（秒）
    var vipGrade: Int,
    var rank: Int  //8(高级vip)

) : Serializable {
    /**
     * Builds a new Gson on each call and outputs every field as JSON.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }

    /**
     * Negative grades are clamped to zero, so vipGrade -1 gives 0 and 3 gives 3.
     */
    val vipType: Int
    get() = if (vipGrade > 0) vipGrade else 0
    val isSeniorVIP: Boolean
        get() = rank == 8

    val isVIP: Boolean
        get() = vipGrade > 0

    fun vipDueDate(): String {
        var vipDateStr = ""
        // Rank 8 ignores vipExpireDate entirely.
        if (rank==8){
            vipDateStr = "永久有效"
        }else{
            // The expiry is stored in seconds but format expects milliseconds, so 1700000000
            // becomes 1700000000000.
            val date = vipExpireDate * 1000
            val simpleDateFormat = SimpleDateFormat("会员到期时间：yyyy-MM-dd")
            vipDateStr =  simpleDateFormat.format(date)
        }
        return vipDateStr
    }
}
