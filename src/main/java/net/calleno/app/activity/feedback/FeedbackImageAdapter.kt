/*
 * Shows the feedback images the user picked as rounded thumbnails with delete buttons, plus one
 * trailing add cell while fewer than 8 images are held. The item count and the view type both come
 * from canAdd(). Image cells are type 1, and the extra last cell is type 2. The add cell calls
 * chooseImage() on the hosting FeedbackActivity. updateImageList replaces the whole list and
 * redraws it.
 */
package net.calleno.app.activity.feedback

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import net.calleno.app.R

class FeedbackImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This single list drives the count, the types and the bindings. getImageList hands out this
     * same list, so a caller that changes it must also call a notify method.
     */
    private val mImageList: MutableList<Uri> = mutableListOf()
    /**
     * 是否还可添加图片 最多8张
     */
    fun canAdd() = mImageList.size < 8

    fun getImageList(): MutableList<Uri> {
        return mImageList
    }

    override fun getItemCount(): Int {
       // With 3 images the count is 4 and position 3 is the add cell. With 8 images the count is 8
       // and there is no add cell.
       return if (canAdd()) mImageList.size + 1 else mImageList.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (canAdd() && position == itemCount - 1) {
            2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item view's context must be a FeedbackActivity, because the cast runs for every
        // bind.
        val activity = holder.itemView.context as FeedbackActivity
        val itemType = getItemViewType(position)
        if (itemType == 1) {
            val imageHolder = holder as ImageViewHolder
            Glide.with(imageHolder.imageView).asBitmap().load(mImageList[position]).placeholder(R.drawable.ic_feedback_image_def).apply(
                RequestOptions()
                .transforms(CenterCrop(), RoundedCorners(SizeUtils.dp2px(5f)))
            ).into(imageHolder.imageView)
            // The Uri is captured instead of the position, so the delete still targets this image
            // after earlier items shift. remove() drops only the first equal Uri when duplicates
            // exist.
            val image = mImageList[position]
            imageHolder.deleteBtn.setOnClickListener {
                // Removes the image this cell shows and then redraws everything, which brings the
                // add cell back once the count drops below 8.
                mImageList.remove(image)
                notifyDataSetChanged()
            }
        } else {
            holder.itemView.setOnClickListener {
                activity.chooseImage()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            ImageViewHolder(view.inflate(R.layout.item_feedback_image, parent, false))
        } else {
            AddImageViewHolder(view.inflate(R.layout.item_feedback_add, parent, false))
        }
    }

    fun updateImageList(images: List<Uri>) {
        // Clearing first makes the adapter hold exactly the given images in the given order.
        mImageList.clear()
        mImageList.addAll(images)
        notifyDataSetChanged()
    }
}
