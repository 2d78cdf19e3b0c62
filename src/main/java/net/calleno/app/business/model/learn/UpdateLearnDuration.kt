package net.calleno.app.business.model.learn

/**
 * Seconds spent reading.
 */
data class UpdateLearnDuration(
    var duration: Int = 0,
)
