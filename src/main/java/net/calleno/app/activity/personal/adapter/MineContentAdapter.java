/*
 * Fills each row of the "my content" menu list from a MineContentMenu item. The item's icon string
 * is looked up by name among the app's mipmap resources, and its title is shown as text.
 */
package net.calleno.app.activity.personal.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import net.calleno.app.R;
import net.calleno.app.business.model.MineContentMenu;

/**
 * 我的内容数据
 */
public final class MineContentAdapter extends BaseQuickAdapter<MineContentMenu, BaseViewHolder> {
    public MineContentAdapter() {
        super(R.layout.item_mine_content, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineContentMenu mineContentMenu) {
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(mineContentMenu, "item");
        ImageView imageView = baseViewHolder.getView(R.id.icon);
        TextView textView = baseViewHolder.getView(R.id.title);
        // The icon is stored as a resource name, not an id, so getIdentifier resolves it at bind
        // time; when no mipmap has that name it returns 0.
        imageView.setImageResource(this.getContext().getResources().getIdentifier(mineContentMenu.getIcon(),"mipmap",getContext().getPackageName()));
        textView.setText(mineContentMenu.getTitle());
    }
}
