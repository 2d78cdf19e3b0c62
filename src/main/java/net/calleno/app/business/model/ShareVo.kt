package net.calleno.app.business.model

/**
 * qqType is the QQ req_type sent with the share.
 */
data class ShareVo(
    var qqType: Int = 0,
    var title: String? = null,
    var content: String? = null,
    var imgUrl: String? = null,
    var htmlUrl: String? = null,
)
