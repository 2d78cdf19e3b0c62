/*
 * Binds each chapter group as a title plus a nested list of its children, shown through
 * ChapterListAdapter. Tapping a child opens the login screen when the user is signed out.
 * Otherwise it opens the reader for that child, but only if the child has content.
 */
package net.calleno.app.activity.course.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.calleno.app.R
import net.calleno.app.activity.account.LoginActivity
import net.calleno.app.activity.course.read.ReadActivity
import net.calleno.app.business.model.ChapterList
import net.calleno.app.utils.isLogin
import net.calleno.app.widget.view.MediumBoldTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ChapterTitleAdapter :
    BaseQuickAdapter<ChapterList, BaseViewHolder>(R.layout.item_chapter_title) {
    override fun convert(holder: BaseViewHolder, item: ChapterList) {
        val title = holder.getView<MediumBoldTextView>(R.id.title)
        val chapterRv = holder.getView<RecyclerView>(R.id.chapterRv)
        title.text = item.title.toString()
        // A new layout manager and child adapter are built on every bind, so a recycled row never
        // keeps the previous group's list.
        chapterRv.layoutManager = LinearLayoutManager(context)
        val chapterAdapter = ChapterListAdapter()
        chapterRv.adapter = chapterAdapter
        chapterAdapter.setNewInstance(item.children as MutableList<ChapterList>?)
        chapterAdapter.setOnItemClickListener { adapter, _, position ->
            if (!isLogin()) {
                LoginActivity.start(context)
                return@setOnItemClickListener
            }
            val chapterListBean = adapter.data[position] as ChapterList
            // Only an explicit true opens the reader; a false or null hasContent does nothing.
            if (chapterListBean.hasContent == true) {
                chapterListBean.id?.let {
                    // The course id comes from the parent group item, and the chapter id comes
                    // from the tapped child.
                    ReadActivity.start(context, item.courseId.toString(), it)
                }
            }
        }
    }
}
