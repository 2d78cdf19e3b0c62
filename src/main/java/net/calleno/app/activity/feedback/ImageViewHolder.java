package net.calleno.app.activity.feedback;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import net.calleno.app.R;

/**
 * Holds the image and delete views of one item. R.id.iv_image must be an ImageView, or
 * construction throws ClassCastException. R.id.btn_delete may be any View. A missing id leaves
 * that field null.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    // 定义一个名为 ImageViewHolder 的类，继承自 RecyclerView.ViewHolder
    private final ImageView imageView;
    // 定义一个名为 imageView 的私有最终类型为 ImageView 的变量
    private final View deleteBtn;
    // 定义一个名为 deleteBtn 的私有最终类型为 View 的变量
    public ImageViewHolder(View itemView) {
        // 定义一个名为 ImageViewHolder 的构造函数，接收一个视图作为参数
        super(itemView);
        // 获取一个名为 iv_image 的控件，并将其存到 imageView 变量中
        imageView = itemView.findViewById(R.id.iv_image);

        // 获取一个名为 btn_delete 的控件，并将其存到 deleteBtn 变量中
        deleteBtn = itemView.findViewById(R.id.btn_delete);
    }

    // 定义一个名为 getDeleteBtn 的方法，返回 deleteBtn 的内容
    public final View getDeleteBtn() {
        return deleteBtn;
    }

    // 定义一个名为 getImageView 的方法，返回 imageView 的内容
    public final ImageView getImageView() {
        return imageView;
    }
}
