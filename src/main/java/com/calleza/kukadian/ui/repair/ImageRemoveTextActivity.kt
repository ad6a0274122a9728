/*
 * Lets the user mark a rectangle on a photo and hands it on as a text-removal job. The photo from
 * the intent's Uri is shown in imageView and also decoded separately to learn its pixel size. When
 * the button is pressed, the cut rectangle, measured in the cut view's own units, is scaled to
 * photo pixels. It is then packed as JSON into a PhotoRepairSubmitBean of task type 8, posted on
 * the event bus, and followed by opening PhotoRepairActivity with the same Uri.
 */
package com.calleza.kukadian.ui.repair

import com.bumptech.glide.request.target.SimpleTarget

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import com.bumptech.glide.Glide

import com.calleza.kukadian.R
import com.calleza.kukadian.base.BaseActivity
import com.calleza.kukadian.utils.isCanUse
import com.calleza.kukadian.utils.showVipRecommendDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.PhotoRepairSubmitBean
import com.bellelin.arch.model.bean.RectangleBean
import com.bellelin.arch.utils.GsonUtil
import com.bellelin.arch.utils.loge

import com.bumptech.glide.request.transition.Transition

import app.databinding.CutViewBaseBinding

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class ImageRemoveTextActivity : BaseActivity<BaseViewModel,CutViewBaseBinding>(){


    private var mUri: Uri? = null
    /**
     * Pixel size of the decoded photo, which stays 0 until the bitmap target fires.
     */
    private var mUriWidth: Int = 0
    private var mUriHeight: Int = 0
    /**
     * Photo pixels per unit of the cut rectangle's frame, kept separately for each axis.
     */
    private var mWidthScale: Double = 0.0
    private var mHeightScale: Double = 0.0



    override fun initView() {
        mUri = intent.data
        // Two decimals; scales like 2.4567 become 2.46, so coordinates are slightly rounded. The
        // decimal point stays a dot in every locale, as toDouble reads it.
        var format =  DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))

        mBinding?.apply {
            kukaTitle?.apply {
                backButton.setOnClickListener {
                    finish()
                }
                operationView.text = "图像去文字"
            }

            Glide.with(mActivity)
                .load(mUri)
                .into(imageView)

            // Only the size of this decoded bitmap is kept; the displayed image comes from the
            // load above.
            Glide.with(mActivity).asBitmap().load(mUri).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    mUriWidth = resource.width
                    mUriHeight = resource.height
                    loge("w=" + mUriWidth + "--" + "h=" + mUriHeight,TAG)
                }
            })

            cutView.aspect = -1f

            repairText.setOnClickListener {
                if (!isCanUse()){
                    mActivity.showVipRecommendDialog()
                }else if (mUriWidth == 0) {
                    // The photo's pixel size is not known until the full bitmap has loaded.
                    showShortToast("加载中...")
                }else{
                    // For example, a 1080-pixel-wide photo and a rectWidth of 440 give 2.4545...,
                    // which is formatted to 2.45.
                    mWidthScale =  format.format(mUriWidth.toDouble()/ cutView.rectWidth).toDouble()

                    mHeightScale = format.format(mUriHeight.toDouble()/ cutView.rectHeight).toDouble()
                    val rect = cutView.cutArr

                    val repairBean = PhotoRepairSubmitBean(taskType = 8)
                    val list = ArrayList<RectangleBean>()
                    // cutArr is read as left, top, right, bottom. With rect [100, 50, 300, 150]
                    // and both scales at 2.45, width is 200 × 2.45 = 490, height is 245, top is
                    // 122.5 and left is 245; toInt then truncates top to 122.
                    var width =(rect[2] - rect[0]).toDouble()*mWidthScale
                    var height =(rect[3] - rect[1]).toDouble()*mHeightScale
                    var top =(rect[1]).toDouble()*mHeightScale
                    var  left =(rect[0]).toDouble()*mWidthScale

                    loge("width=$width--height=$height--top=$top--left=$left--vw=$mWidthScale--vh=$mHeightScale",TAG)
                    // RectangleBean takes width, top, height and left in this positional order.
                    list.add(RectangleBean(width.toInt(),top.toInt(),height.toInt(),left.toInt()))

                    repairBean.rectangleList = GsonUtil.GsonString(list) ?: ""

                    // The bean travels on the event bus under this key rather than in the intent;
                    // only the Uri goes in the intent.
                    LiveEventBus.get<PhotoRepairSubmitBean>("repairBean").postAcrossProcess(repairBean)


                    var intent = Intent(mActivity, PhotoRepairActivity::class.java)
                    intent.data = mUri
                    startActivity(intent)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.image_remove_text_activity
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
    }
}
