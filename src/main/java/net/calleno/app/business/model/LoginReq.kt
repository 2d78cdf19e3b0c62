package net.calleno.app.business.model

/**
 * token is the one the SMS request returned.
 */
data class LoginReq(
    var mobileNumber: String? = null,
    var verifyCode: String? = null,
    var token: String? = null,
)
