/*
 * A WebView with JavaScript and DOM storage turned on. A plain WebViewClient keeps navigation
 * inside this view. A chrome client forwards each received page title to the view's context, but
 * only when that context implements OnTitleCallback; otherwise the title is dropped.
 */
package net.calleno.app.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** The app's web view; a hosting screen that implements OnTitleCallback receives each page title. */
class X5ViewWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    interface OnTitleCallback {
        fun getTitle(title: String?)
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                (context as? OnTitleCallback)?.getTitle(title)
            }
        }
    }
}
