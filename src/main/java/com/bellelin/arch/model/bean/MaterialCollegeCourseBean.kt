/*
 * Holds one course record and turns its stored values into display strings. Money fields on the
 * nested good are divided by 100 and formatted to two decimals after a yen sign. The feeType code
 * picks a label in place of a price, and two helpers also read the saved user from SPUtils and
 * treat rank 8 as a special case.
 */
package com.bellelin.arch.model.bean

import com.bellelin.arch.utils.SPUtils
import java.io.Serializable
import java.text.DecimalFormat

/**
 * 资料学院课程
 * @property id 课程id
 * @property goodId 商品id
 * @property title 资料名
 * @property subtitle 当前课程副标题
 * @property categoryId 分类id
 * @property categoryName 分类名称
 * @property cover 封面
 * @property reputation 当前课程评分
 * @property courseType 课程类型
 * @property feeType 收费类型(0=免费，1=会员免费，3=年月会员免费，4=永久会员免费)
 * @property panId 网盘id
 * @property catalogue 课程目录
 * @property posters 当前课程封面下的海报信息
 **/
data class MaterialCollegeCourseBean(
    val catalogue: List<CatalogueBean>,
    val categoryId: Int,
    val categoryName: String,
    val courseType: Int,
    val cover: String,
    val coverOrigin: String,
    val details: List<PosterBean>,
    val feeType: Int,
    val good: Good,
    val goodId: Int,
    val goodName: String,
    val id: Int,
    val isPay: Boolean,
    val isValid: Boolean,
    val pan: Pan,
    val panId: Int,
    val panSecret: String,
    val panUrl: String,
    val posters: List<PosterBean>,
    val quantity: Int,
    val recommend: Boolean,
    val reputation: Double,
    val subtitle: String,
    val title: String,
    val video: Any,
    val videoOrigin: String,
    val weight: Int
) : Serializable {
    fun getOriginalPrice(): String {
        // For example, a good.price of 1999 becomes "¥19.99".
        return "${'\u00A5'}${DecimalFormat("0.00").format(good.price/100.0)}"
    }
    //实际价格
    fun getActualPrice(): String{
        // Only feeType 0 and 1 get a label; every other code, including 3 and 4, shows
        // good.actualPrice.
        when(feeType) {
            0 -> {
                return "免费"
            }
            1 -> {
                return "会员免费"
            }
            else -> {
                return "${'\u00A5'}${DecimalFormat("0.00").format(good.actualPrice/100.0)}"
            }
        }
    }

    //最终价格，rank为8的用户或免费课程为0
    fun getFinalPrice(): String{
        val user = SPUtils.getUser()
        // If no user is saved, user?.rank is null and never equals 8, so only feeType 0 gives ¥0.
        if (user?.rank == 8 || feeType == 0){
            return "${'\u00A5'}0"
        }
        return "${'\u00A5'}${DecimalFormat("0.00").format(good.actualPrice/100.0)}"
    }

    /**
     * Unlike the two methods above, this ignores both feeType and the user.
     */
    fun getActualPriceNo(): String{
        return "${'\u00A5'}${DecimalFormat("0.00").format(good.actualPrice/100.0)}"
    }

    //获取资料学院课程商品评分
    fun getReputationNum(): String {
        // A reputation of 4.5 is shown as "4.50".
        val decimalFormat = DecimalFormat("0.00")
        return decimalFormat.format(reputation)
    }

    fun getGoodsVipPrice(): String{
        val user = SPUtils.getUser()
        if (user?.rank == 8){
            // The amount is shown with a leading minus sign.
            return "-${'\u00A5'}${DecimalFormat("0.00").format(good.actualPrice/100.0)}"
        }
        return "不可用，开通免费下载"
    }

    fun getFeeTypeStr(): String{
        return when (feeType) {
            // Codes 0 and 1 return an empty string here because getActualPrice already labels
            // them.
            3 -> "年月会员免费"
            4 -> "永久会员免费"
            else -> ""
        }
    }

}
