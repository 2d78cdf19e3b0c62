/*
 * Home list row, typed so that a multi-type adapter can choose its layout.
 */
package net.calleno.app.business.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import net.calleno.app.utils.Constant

/**
 * A home row: type 1 a course section (items), type 2 an advert.
 */
data class HomeCourseType(
    var id: String? = null,
    var title: String? = null,
    var items: List<HomeCourseItem>? = null,
    var type: Int = Constant.HOME_ADAPTER_TYPE_COURSE,
    var advert: CourseAdVo? = null,
) : MultiItemEntity {
    /**
     * Mirrors type, so changing type changes which row layout the adapter uses.
     */
    override val itemType: Int
        get() = type
}
