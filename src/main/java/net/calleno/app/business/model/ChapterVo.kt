package net.calleno.app.business.model

/**
 * One chapter's markdown; progress is the user's saved position as a fraction (0 to 1).
 */
data class ChapterVo(
    var title: String? = null,
    var content: String? = null,
    var progress: Double? = null,
    var shareUrl: String? = null,
)
