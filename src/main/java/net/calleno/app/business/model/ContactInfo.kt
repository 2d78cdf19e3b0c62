/*
 * Support contact channels; any of them may be null when absent.
 */
package net.calleno.app.business.model

data class ContactInfo(
    var email: String? = null,
    var qq: String? = null,
    var wechat: String? = null,
)
