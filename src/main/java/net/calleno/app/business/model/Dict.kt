/*
 * One dictionary entry of a type; sort may be null.
 */
package net.calleno.app.business.model

data class Dict(
    var type: String? = null,
    var label: String? = null,
    var value: String? = null,
    var sort: Int? = null,
)
