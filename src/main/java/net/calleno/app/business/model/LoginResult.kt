/*
 * Logged-in user data with its token; every field is nullable.
 */
package net.calleno.app.business.model

data class LoginResult(
    var id: Long? = null,
    var nickName: String? = null,
    var avatarUrl: String? = null,
    var token: String? = null,
    var mobile: String? = null,
)
