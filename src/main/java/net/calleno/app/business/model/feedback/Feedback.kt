package net.calleno.app.business.model.feedback

/**
 * imageList holds local file paths.
 */
data class Feedback(
    var content: String? = null,
    var contact: String? = null,
    var imageList: List<String>? = null,
)
