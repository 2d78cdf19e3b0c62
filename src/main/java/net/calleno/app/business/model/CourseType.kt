/*
 * Course summary; learnCount is 0 when absent.
 */
package net.calleno.app.business.model

import java.io.Serializable

data class CourseType(
    var id: String? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var learnCount: Int = 0,
) : Serializable
