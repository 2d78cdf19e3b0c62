/*
 * Permission row: an int icon (0 by default), a title and details.
 */
package net.calleno.app.business.model

data class PermissionVo(
    var icon: Int = 0,
    var title: String? = null,
    var details: String? = null,
)
