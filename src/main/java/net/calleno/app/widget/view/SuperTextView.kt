/*
 * Builds a horizontal row in code. The left TextView takes its text from android:text and has zero
 * base width with weight 1, so it fills all spare space. This pushes the right value view to the
 * end of the row. Index 0 in the attribute lookup is android:text, the only attribute requested.
 */
package net.calleno.app.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/** A settings row: android:text on the left, a value set by setRightString on the right. */
class SuperTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val rightView = TextView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        addView(TextView(context).apply { text = a.getText(0) }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        a.recycle()
        addView(rightView)
    }

    fun setRightString(text: String?) {
        rightView.text = text
    }
}
