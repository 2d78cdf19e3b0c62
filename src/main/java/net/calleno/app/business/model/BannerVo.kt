/*
 * Holds a banner's display, link, schedule, status and app fields; every property is a nullable
 * var defaulting to null.
 */
package net.calleno.app.business.model

data class BannerVo(
    var id: String? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var uri: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var status: String? = null,
    var appId: String? = null,
    var appName: String? = null,
    var statusText: String? = null,
)
