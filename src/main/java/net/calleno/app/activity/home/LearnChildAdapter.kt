/*
 * Binds one course card in a section's grid: the cover image, the title, and a learner count
 * formatted by onMyriad followed by "人学习". It gets its data from the items list that
 * HomeLearnAdapter hands it.
 */
package net.calleno.app.activity.home

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.calleno.app.R
import net.calleno.app.business.model.HomeCourseItem
import net.calleno.app.utils.loadImgUrlBg
import net.calleno.app.utils.onMyriad

/**
 * 课程内容列表展示
 */
class LearnChildAdapter : BaseQuickAdapter<HomeCourseItem, BaseViewHolder>(R.layout.item_learn_child) {
    override fun convert(holder: BaseViewHolder, item: HomeCourseItem) {
        val titleView = holder.getView<TextView>(R.id.title)
        val hotView = holder.getView<TextView>(R.id.hot)
        val learnNumView = holder.getView<TextView>(R.id.learnNum)
        val coverView = holder.getView<ImageView>(R.id.cover)
        // When coverUrl is null, the fixed string "1" is loaded in its place.
        coverView.loadImgUrlBg(item.coverUrl ?: "1", 12)
        titleView.text = item.title.toString()
        // The learner count goes through onMyriad before the suffix is added.
        learnNumView.text = "${onMyriad(item.learnCount)}人学习"
    }

}
