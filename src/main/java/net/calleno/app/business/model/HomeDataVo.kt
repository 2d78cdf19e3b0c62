/*
 * Home payload: banner entries and section rows, either possibly null.
 */
package net.calleno.app.business.model

data class HomeDataVo(
    var banners: List<BannerVo>? = null,
    var sections: List<HomeCourseType>? = null,
)
