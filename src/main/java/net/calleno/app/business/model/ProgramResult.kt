/*
 * Text result of running a program; it may be null.
 */
package net.calleno.app.business.model

data class ProgramResult(
    var result: String? = null,
)
