/*
 * Advert data, with free-form key-value extras attached to it.
 */
package net.calleno.app.business.model

/**
 * An advert kept by its position code; width and height give its aspect ratio.
 */
data class CourseAdVo(
    var id: String? = null,
    var title: String? = null,
    var advertPositionCode: String? = null,
    var coverUrl: String? = null,
    var width: Float = 0f,
    var height: Float = 0f,
    var extras: List<AdvertExtra>? = null,
)

/**
 * One extra as a key-value pair; both parts may be null.
 */
data class AdvertExtra(
    var key: String? = null,
    var value: String? = null,
)
