/*
 * Supplies the home header banner with one full-size image page per BannerVo. Each page is a plain
 * ImageView created in code, and it shows the item's cover URL when bound.
 */
package net.calleno.app.activity.home

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter
import net.calleno.app.business.model.BannerVo
import net.calleno.app.utils.loadImgUrl

/**
 * 首页头部Banner
 */
class HomeHeadBannerAdapter(datas: List<BannerVo>) : BannerAdapter<BannerVo, HomeHeadBannerAdapter.HomeHeadViewHolder>(
    datas
) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): HomeHeadViewHolder {
        val imageView = ImageView(parent.context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        imageView.layoutParams = params
        // FIT_XY stretches the cover to fill the page, ignoring its aspect ratio.
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        return HomeHeadViewHolder(imageView)
    }

    override fun onBindView(holder: HomeHeadViewHolder?, data: BannerVo?, position: Int, size: Int) {
        data?.let { it ->
            holder?.imageView?.apply {
                // A null coverUrl is passed on as the text "null".
                loadImgUrl(data.coverUrl.toString())
            }

        }
    }

    class HomeHeadViewHolder(view: ImageView) : RecyclerView.ViewHolder(
        view
    ) {
        var imageView: ImageView = view
    }
}
