/*
 * Binds one course card, filling its cover image, title and learner count from a CourseType.
 */
package net.calleno.app.activity.course.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.calleno.app.R
import net.calleno.app.business.model.CourseType
import net.calleno.app.utils.loadImgUrlBg
import net.calleno.app.utils.onMyriad

class CourseListAdapter : BaseQuickAdapter<CourseType, BaseViewHolder>(R.layout.item_learn_child) {

    override fun convert(holder: BaseViewHolder, item: CourseType) {
        val title = holder.getView<TextView>(R.id.title)
        val hot = holder.getView<TextView>(R.id.hot)
        val learnNum = holder.getView<TextView>(R.id.learnNum)
        val cover = holder.getView<ImageView>(R.id.cover)
        // A null coverUrl is replaced by a fixed string, so loadImgUrlBg always receives a
        // non-null value.
        cover.loadImgUrlBg(item.coverUrl ?: "1", 12)
        title.text = item.title.toString()
        // The count is formatted by onMyriad, and the Chinese suffix reads "people studying".
        learnNum.text = onMyriad(item.learnCount) + "人学习"
    }
}
