/*
 * Renders the home list's rows as one of two layouts chosen by the item's type: a course section
 * with a title and a two-column grid of courses, or an advert row. Each bind sets the row's
 * margins, builds a fresh LearnChildAdapter for the section's items, and opens course details on a
 * course tap. Advert rows hand their advert to the SmartAdvertView at the layout root.
 */
package net.calleno.app.activity.home

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.calleno.app.R
import net.calleno.app.activity.course.CourseDetailsActivity
import net.calleno.app.business.model.HomeCourseItem
import net.calleno.app.business.model.HomeCourseType
import net.calleno.app.utils.Constant
import net.calleno.app.widget.advert.SmartAdvertView

/**
 * 首页内容
 */
class HomeLearnAdapter : BaseMultiItemQuickAdapter<HomeCourseType, BaseViewHolder>() {

    /**
     * These type keys must match HomeCourseType.type. HomeFragment builds advert rows with
     * HOME_ADAPTER_TYPE_AD.
     */
    init {
        addItemType(Constant.HOME_ADAPTER_TYPE_COURSE, R.layout.item_home_learn)
        addItemType(Constant.HOME_ADAPTER_TYPE_AD, R.layout.item_home_ad)
    }

    override fun convert(holder: BaseViewHolder, item: HomeCourseType) {
        var params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With one header view before the data, the last data row has layout position data.size.
        // For example, with 3 sections plus an advert, the row at position 4 gets the 20 dp bottom
        // margin.
        if (holder.layoutPosition == data.size) {
            params.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(20f))
        } else {
            params.setMargins(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), SizeUtils.dp2px(12f), 0)
        }
        holder.itemView.layoutParams = params

        if (item.type == Constant.HOME_ADAPTER_TYPE_COURSE) {
            val titleView = holder.getView<TextView>(R.id.title)
            val learnRv = holder.getView<RecyclerView>(R.id.learnRv)
            titleView.text = item.title.toString()
           // A new child adapter and grid are made on every bind, so a recycled row never keeps
           // another section's courses or listener.
           val childAdapter = LearnChildAdapter()
            learnRv.apply {
                layoutManager = GridLayoutManager(this@HomeLearnAdapter.context, 2)
                adapter = childAdapter
            }
            // When items is null, the grid stays empty.
            item.items?.apply {
                childAdapter.setNewInstance(this as MutableList<HomeCourseItem>)
            }
            childAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data[position] as HomeCourseItem
                CourseDetailsActivity.start(context, item.id.toString())
            }
        } else if (item.type == Constant.HOME_ADAPTER_TYPE_AD) {
            // The root of item_home_ad must be a SmartAdvertView, or this cast fails.
            val smartAdvertView = holder.itemView as SmartAdvertView
            smartAdvertView.setAdvert(item.advert)
        }
    }
}
