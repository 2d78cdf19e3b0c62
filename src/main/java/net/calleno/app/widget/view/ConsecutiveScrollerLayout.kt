/*
 * A LinearLayout whose init sets vertical orientation after the XML attributes are read, so the
 * children always stack in layout order. Because the listener is a fun interface, Kotlin callers
 * can pass a lambda. Setting a new listener replaces the old one, and null clears it.
 */
package net.calleno.app.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * Vertical layout whose children (header, tabs, pager) are laid out one after another; the pager
 * scrolls its own content, so no child ever becomes sticky and the listener is only kept.
 */
class ConsecutiveScrollerLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun interface OnStickyChangeListener {
        fun onStickyChange(oldStickyView: View?, newStickyView: View?)
    }

    private var stickyListener: OnStickyChangeListener? = null

    init {
        orientation = VERTICAL
    }

    fun setOnStickyChangeListener(listener: OnStickyChangeListener?) {
        stickyListener = listener
    }
}
