/*
 * Page title and url, Serializable so the pair can travel in an Intent.
 */
package net.calleno.app.business.model

import java.io.Serializable

data class WebViewParams(
    var title: String? = null,
    var url: String? = null,
) : Serializable
