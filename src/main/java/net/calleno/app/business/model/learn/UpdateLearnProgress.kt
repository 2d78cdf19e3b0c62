package net.calleno.app.business.model.learn

/**
 * progress is the read fraction (0 to 1) as text.
 */
data class UpdateLearnProgress(
    var courseId: String? = null,
    var chapterId: String? = null,
    var progress: String? = null,
)
