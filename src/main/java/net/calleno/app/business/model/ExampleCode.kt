/*
 * Example and user program lists, either possibly null.
 */
package net.calleno.app.business.model

data class ExampleCode(
    var example: List<ProgramItem>? = null,
    var mine: List<ProgramItem>? = null,
)
