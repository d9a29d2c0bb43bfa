/*
 * Binds one answer-image row. showImage builds an ImageLoaderConfig from the VO's imagePath with
 * an error picture for failures, hands it to the shared ImageLoader for ivImage, and attaches a
 * click handler that reports the VO. VO.create keeps the ExamImage's path and the record itself.
 */
package com.lorsatix.ygzj.score.modules.study.examination.list.fragment.item

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.nekocode.itempool.Item

import com.lorsatix.template.data.DO.study.ExamImage
import com.lorsatix.ygzj.score.R
import com.evrotia.common.utils.log.AppLog
import com.evrotia.imageloader.ImageLoader
import com.evrotia.imageloader.fresco.ImageLoaderConfig
import com.evrotia.imageloader.widget.FixImageView

/**
 * Shows one answer image. Tapping it calls dispatchEvent with Item.CLICK_EVENT_TYPE and this VO.
 */
class ImgAnswerItem : Item<ImgAnswerItem.VO>() {
    companion object

    /**
     * source keeps the ExamImage, so the VO sent with a click event carries the full record.
     */
    class VO(
            val imagePath: String?,
            val source: Any?
    ) {
        companion object {
            fun create(vo: ExamImage): VO = VO(
                    vo.imagePath,
                    vo
            )
        }
    }

    override fun createItemView(inflater: LayoutInflater, parent: ViewGroup): View
    = inflater.inflate(R.layout.examination_item_img_answer, parent, false)

    override fun bindData(data: VO) {
        showImage(data)
    }

    fun showImage(vo: VO) {
        // Any exception while binding is logged instead of being thrown out of bindData.
        try {
            val view = viewHolder.itemView

            // A null path is logged as the text "null---", because Kotlin's nullable string
            // concatenation does this.
            Log.i("ImgAnswerItem===", vo.imagePath + "---")

            val mImageLoaderConfig = ImageLoaderConfig.builder()
                    .setUrl(vo.imagePath)
                    .setActualScaleType(1)
                    .setFailureResId(R.mipmap.ic_error_picture)
                    .setTargetView(view.findViewById<FixImageView>(R.id.ivImage))
                    .build()
            ImageLoader.getInstance().loadImage(view.context, mImageLoaderConfig)

            // A new listener is set on every bind and captures this vo, so a recycled row reports
            // the image it shows now, not one from an earlier bind.
            view.findViewById<FixImageView>(R.id.ivImage).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // report the tapped image to the item's listener
                    dispatchEvent(Item.CLICK_EVENT_TYPE, vo)
                }
            })
        } catch (e: Exception) {
            AppLog.logException(e)
        }
    }
}
