/*
 * Binds each PermissionVo to an item_permission row, setting its icon resource and its title and
 * details text.
 */
package net.calleno.app.widget.dialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import net.calleno.app.R;
import net.calleno.app.business.model.PermissionVo;

public final class PermissionAdapter extends BaseQuickAdapter<PermissionVo, BaseViewHolder> {


    public PermissionAdapter() {
        // Starts with no data; items arrive later through setNewInstance.
        super(R.layout.item_permission, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, PermissionVo item) {
        ImageView icon = holder.getView(R.id.icon);
        TextView title = holder.getView(R.id.title);
        TextView details = holder.getView(R.id.details);
        icon.setImageResource(item.getIcon());
        // String.valueOf makes a null title or details show as the text null instead of failing.
        title.setText(String.valueOf(item.getTitle()));
        details.setText(String.valueOf(item.getDetails()));
    }
}
