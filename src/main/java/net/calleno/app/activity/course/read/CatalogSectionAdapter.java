/*
 * Adapter for chapter rows. convert indents each chapter title and colours one row in the primary
 * colour: the row whose layout position equals select. The other rows follow the IS_WHITE
 * preference, which is read on every bind. select starts at -1 and changes only through setSelect.
 */
package net.calleno.app.activity.course.read;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SPUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.calleno.app.R;
import net.calleno.app.business.model.ChapterList;

public final class CatalogSectionAdapter extends BaseQuickAdapter<ChapterList, BaseViewHolder> {

    /**
     * Layout position of the highlighted row. -1 matches no position, so nothing is highlighted.
     * setSelect does not redraw rows by itself.
     */
    private int select;

    public final int getSelect() {
        return select;
    }

    public final void setSelect(int select) {
        this.select = select;
    }

    public CatalogSectionAdapter() {
        // Row layout item_catalog_festival; no data is given at construction, so rows arrive
        // through later data calls.
        super(R.layout.item_catalog_festival, null);
        this.select = -1;
    }

    /**
     * 绑定数据到视图上
     *
     * @param holder 显示每个项的上下文
     * @param item   数据项
     */
    @Override
    protected void convert(BaseViewHolder holder, ChapterList item) {

        // 绑定数据到视图上
        final TextView textView = holder.getView(R.id.title);
        // The ideographic space plus three spaces indents the title.
        textView.setText("\u3000   " + item.getTitle());

        // 设置字体颜色
        final int activeColor;
        // Compared with the layout position, so select must use the same numbering; for example,
        // select 2 colours the third row.
        if (select == holder.getLayoutPosition()) {
            activeColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        } else {
            // IS_WHITE defaults to true when unset, which gives the 444444 text color.
            boolean isWhite = SPUtils.getInstance().getBoolean("IS_WHITE", true);
            // false selects cccccc instead.
            int color = isWhite ? R.color.color_444444 : R.color.color_cccccc;
            activeColor = ContextCompat.getColor(getContext(), color);
        }
        textView.setTextColor(activeColor);
    }
}
