/*
 * Course card data; learnCount is 0 when absent.
 */
package net.calleno.app.business.model

data class HomeCourseItem(
    var id: String? = null,
    var title: String? = null,
    var coverUrl: String? = null,
    var learnCount: Int = 0,
)
