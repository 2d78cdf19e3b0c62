/*
 * Adds ImageView extension functions that load a URL, Uri or resource id through Glide, each with
 * a fixed mix of crop, circle or rounded-corner transform, decode size, disk cache mode and
 * placeholder. Most loaders skip the request for a null or blank path, so the view keeps whatever
 * it already shows. imageBackground supplies a random solid color that several loaders use as
 * placeholder and error drawable.
 */
package net.calleno.app.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.blankj.utilcode.util.ImageUtils
import net.calleno.app.R

/**
 * circleCrop() url && imageView
 */
fun ImageView.loadImgCircularUrl(url: String?) {
    if (!url.isNullOrBlank()) {
        // Glide.with(this) ties the request to the view's host, and the circle crop makes the
        // image round whatever its shape.
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(this)
    }
}

fun ImageView.loadImgCircularUrl(url: String?, aBoolean: Boolean) {
    if (!url.isNullOrBlank()) {
        // With aBoolean true, a random color from imageBackground shows while loading and on
        // failure; false behaves like the one-argument overload.
        if (aBoolean) {
            Glide.with(this)
                .load(url)
                //占位颜色 自己改
                .placeholder(imageBackground())
                .error(imageBackground())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(this)

        } else {
            Glide.with(this)
                .load(url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(this)
        }
    }
}

fun ImageView.loadImgUrl(imgPath: String?, roundedCorners: Int = 1) {
    if (!imgPath.isNullOrBlank()) {
        // roundedCorners is a radius in pixels, and the default of 1 leaves the corners almost
        // square. No crop runs before the rounding.
        Glide.with(this)
            .load(imgPath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCorners)))
            .into(this)
    }
}

fun ImageView.loadImgUrlCompress(imgPath: String?, roundedCorners: Int = 1) {
    if (!imgPath.isNullOrBlank()) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bounds.
        // override(220, 300) makes Glide decode at 220 by 300 pixels instead of the view's size.
        Glide.with(context)
            .load(imgPath)
            .transforms(CenterCrop(), RoundedCorners(roundedCorners))
            .override(220, 300)
            .into(this)
    }
}

fun ImageView.loadImgUrls(imgPath: String?, roundedCorners: Int = 1) {
    if (!imgPath.isNullOrBlank()) {
        // Uses the same transforms as loadImgUrlCompress but sizes to the view.
        // DiskCacheStrategy.ALL caches both the source and the transformed image.
        Glide.with(context)
            .load(imgPath)
            .transforms(CenterCrop(), RoundedCorners(roundedCorners))
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(this)
    }
}

fun ImageView.loadImgUrlBg(
    imgPath: String?,
    roundedCorners: Int = 1,
    cache: DiskCacheStrategy = DiskCacheStrategy.ALL
) {
    // Only null is skipped here, so an empty string still reaches Glide. Placeholder and error
    // each call imageBackground, so they may get different colors.
    if (imgPath != null) {
        Glide.with(context)
            .load(imgPath)
            .transforms(CenterCrop(), RoundedCorners(roundedCorners))
            .diskCacheStrategy(cache)
            .placeholder(imageBackground())
            .error(imageBackground())
            .into(this)
    }
}

fun ImageView.loadImgUrlPlaceholder(
    imgPath: String?,
    defaultImage: Int = 0
) {
    // defaultImage is passed to placeholder as a drawable resource id; 0 shows none.
    if (!imgPath.isNullOrBlank()) {
        Glide.with(this)
            .load(imgPath)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(1)))
            .placeholder(defaultImage)
            .into(this)
    }
}

/**
 * 只指定高度，宽度传 Target.SIZE_ORIGINAL
 */
fun ImageView.loadImgSizeUrl(imgPath: String?, sizeWh: Int = 160) {
    if (!imgPath.isNullOrBlank()) {
        // The width stays at the source size, and the height is requested as sizeWh pixels, 160 by
        // default.
        Glide.with(this)
            .load(imgPath)
            .override(com.bumptech.glide.request.target.Target.SIZE_ORIGINAL, sizeWh)
            .into(this)
    }
}

/**
 * A CustomTarget lets the bitmap be blurred, with 35 passed to ImageUtils.stackBlur, before it is set. No
 * placeholder is shown, and the previous image stays until the blurred one is ready.
 */
fun ImageView.loadGaussianBlurImgUrl(url: String?) {
    if (!url.isNullOrBlank()) {
        Glide.with(context)
            .asBitmap()
            .load(url)
            .dontAnimate()
            .into(object : CustomTarget<Bitmap>() {
                // Clearing does nothing, so the blurred bitmap stays on the view after the target
                // is released.
                override fun onLoadCleared(placeholder: Drawable?) {}
                // Glide calls this on the main thread, so stackBlur runs there before
                // setImageBitmap.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    this@loadGaussianBlurImgUrl.setImageBitmap(
                        ImageUtils.stackBlur(
                            resource,
                            35
                        )
                    )
                }
            })
    }
}

fun ImageView.loadImgUrlChat(
    imgPath: Uri,
    radius: Int = 1
) {
    Glide.with(context)
        .load(imgPath)
        .transforms(CenterCrop(), RoundedCorners(radius))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .placeholder(R.mipmap.ic_launcher) //一个传入下载图片完成之前ImageView显示的Drawable。
        .error(R.mipmap.ic_launcher)
        .into(this)
}

fun ImageView.loadImgDefault(imgPath: String?, errorDrawable: Int) {
    // A null imgPath still goes to Glide, which then shows errorDrawable. That one resource serves
    // as both placeholder and error.
    Glide.with(this)
        .load(imgPath)
        .placeholder(ContextCompat.getDrawable(context, errorDrawable))
        .error(ContextCompat.getDrawable(context, errorDrawable))
        .into(this)
}

fun imageBackground(): Drawable {
    // IntRange(0, 7) covers exactly the eight indices of colors. Both gradient stops get the same
    // color, so each call returns a new solid fill.
    val colors = arrayListOf<String>("#A3A6B9", "#C8BC98", "#BDABA9", "#DBBFB2", "#B1C5A3", "#AF9AB2", "#8FA3A7", "#B6ADAD", )
    val itr = IntRange(0, 7).random()
    val color = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            Color.parseColor(colors[itr]),
            Color.parseColor(colors[itr]),
        )
    )
    return color
}

fun ImageView.loadImgResource(resourceId: Int, roundedCorners: Int = 1) {
    Glide.with(this)
        .load(resourceId)
        .apply(RequestOptions.bitmapTransform(RoundedCorners(roundedCorners)))
        .into(this)
}
