/*
 * Builds a two-level reading catalog: each chapter row has a title and a nested section list
 * driven by CatalogSectionAdapter. Two fields record the selection: the selected chapter row and,
 * within it, the selected section index. A tap on a title or a section first reports that item to
 * the listener. It then updates both fields and redraws every row, and convert uses the fields to
 * colour the selected title and highlight the chosen section.
 */
package net.calleno.app.activity.course.read

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.calleno.app.R
import net.calleno.app.business.model.ChapterList
import net.calleno.app.widget.view.MediumBoldTextView

class CatalogChapterAdapter(var mListener: OnSectionListener) :
    BaseQuickAdapter<ChapterList, BaseViewHolder>(R.layout.item_catalog_chapter) {
    /**
     * Layout position of the selected chapter row; -1 means no row is selected.
     */
    var selectPosition = -1
    /**
     * Section index inside the selected row; -1 means the chapter title itself is selected.
     */
    var selectCha = -1

    override fun convert(holder: BaseViewHolder, item: ChapterList) {
        val title = holder.getView<MediumBoldTextView>(R.id.title)
        val chapterRv = holder.getView<RecyclerView>(R.id.chapterRv)
        // true for the light reading theme
        val theme = SPUtils.getInstance().getBoolean("IS_WHITE", true)
        // The theme colour is set first and is overwritten below only for the selected row.
        title.setTextColor(
            ContextCompat.getColor(
                context,
                if (theme) R.color.color_222222 else R.color.color_white
            )
        )
        title.text = item.title.toString()
        chapterRv.layoutManager = LinearLayoutManager(context)
        val catalogSectionAdapter = CatalogSectionAdapter()
        chapterRv.adapter = catalogSectionAdapter
        catalogSectionAdapter.setNewInstance(item.children as MutableList<ChapterList>?)
        title.setOnClickListener {
            // Only an explicit false blocks the click; a null hasContent still selects the
            // chapter.
            if (item.hasContent == false) {
                return@setOnClickListener
            }
            mListener.onSectionClickListener(item)
            //记录选中位置
            selectPosition = holder.layoutPosition
            selectCha = -1
            notifyDataSetChanged()
        }
        // Example: tapping section 2 in row 3 sets the fields to 3 and 2, so row 3's title keeps
        // its theme colour and section 2 is highlighted, while every other row passes -1.
        if (selectPosition == holder.layoutPosition) {
            title.setTextColor(
                ContextCompat.getColor(
                    context, if (selectCha == -1) {
                        R.color.colorPrimary
                    } else {
                        if (theme) R.color.color_222222 else R.color.color_white
                    }
                )
            )
            catalogSectionAdapter.setSelect(selectCha)
        } else {
            // Clears any highlight a recycled holder may still show from another row.
            catalogSectionAdapter.setSelect(-1)
        }
        catalogSectionAdapter.notifyDataSetChanged()
        catalogSectionAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as ChapterList
            mListener.onSectionClickListener(bean)
            //记录选中位置
            selectPosition = holder.layoutPosition
            selectCha = position
            notifyDataSetChanged()
        }
    }

    /**
     * The listener receives either a chapter item or a section item, with no flag telling which
     * one.
     */
    interface OnSectionListener {
        fun onSectionClickListener(chapterListBean: ChapterList)
    }
}
