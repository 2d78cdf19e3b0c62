/*
 * Switches the view's paint to fill-and-stroke in init, so each glyph's outline is also stroked
 * 0.8 px wide and the text looks thicker.
 */
package net.calleno.app.widget.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** Text drawn with a thin stroke, between regular and bold. */
class MediumBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0.8f
    }
}
