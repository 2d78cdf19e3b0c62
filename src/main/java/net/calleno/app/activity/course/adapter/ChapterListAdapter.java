/*
 * Binds each ChapterList item to the item_chapter_item layout by writing its title into the title
 * TextView.
 */
package net.calleno.app.activity.course.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.calleno.app.R;
import net.calleno.app.business.model.ChapterList;

public final class ChapterListAdapter extends BaseQuickAdapter<ChapterList, BaseViewHolder> {
    public ChapterListAdapter() {
        // No initial data is passed; items must be supplied later through the adapter's data
        // methods.
        super(R.layout.item_chapter_item, null);
    }

    /**
     * 绑定数据到视图上
     *
     * @param holder 显示每个项的上下文
     * @param item 数据项
     */
    @Override
    protected void convert(BaseViewHolder holder, ChapterList item) {

        // 绑定数据到视图上
        TextView textView = holder.getView(R.id.title);
        textView.setText(String.valueOf(item.getTitle()));
    }
}
