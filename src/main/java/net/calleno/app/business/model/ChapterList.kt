/*
 * Describes one chapter node as nullable fields with child chapters nested recursively; it is
 * Serializable, so it can be passed as a Serializable.
 */
package net.calleno.app.business.model

import java.io.Serializable

data class ChapterList(
    var id: String? = null,
    var content: String? = null,
    var hasContent: Boolean? = null,
    var courseId: String? = null,
    var index: String? = null,
    var title: String? = null,
    var children: List<ChapterList>? = null,
) : Serializable
