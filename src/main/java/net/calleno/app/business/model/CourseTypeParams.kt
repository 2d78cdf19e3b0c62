/*
 * Paging query for a category: page 1, 20 per page unless set.
 */
package net.calleno.app.business.model

data class CourseTypeParams(
    var categoryId: String? = null,
    var pageIndex: Int = 1,
    var pageSize: Int = 20,
)
