package net.calleno.app.activity.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.calleno.app.R;

/**
 * The layout's R.id.iv_image must be an ImageView, or construction throws ClassCastException. If
 * the id is absent, the field stays null.
 */
public final class AddImageViewHolder extends RecyclerView.ViewHolder {
    // 定义一个名为 AddImageViewHolder 的类，继承自 RecyclerView.ViewHolder
    private final ImageView imageView;
    // 定义一个名为 imageView 的私有最终类型为 ImageView 的变量
    public AddImageViewHolder(View itemView) {
        // 定义一个名为 AddImageViewHolder 的构造函数，接收一个视图作为参数
        super(itemView);
        // 获取一个名为 iv_image 的控件，并将其存到 imageView 变量中
        imageView = itemView.findViewById(R.id.iv_image);
    }

    // 定义一个名为 getImageView 的方法，返回 imageView 的内容
    public final ImageView getImageView() {
        return imageView;
    }
}
