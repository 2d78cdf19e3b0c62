/*
 * Carries the token returned after sending an SMS code.
 */
package net.calleno.app.business.model

data class SmsSendResult(
    var token: String? = null,
)
