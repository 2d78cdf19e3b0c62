/*
 * Adds a fling to a text view that already scrolls through ScrollingMovementMethod. Touches are
 * fed to a VelocityTracker, and the velocity at lift starts a Scroller. computeScroll then moves
 * the scroll position on each frame until the Scroller finishes.
 */
package net.calleno.app.widget.scrolltext

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatTextView

/** A text view that scrolls its own text and keeps moving (flings) after the finger lifts. */
class InertiaScrollTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private val flinger = Scroller(context)
    private var tracker: VelocityTracker? = null

    /** How far the text can scroll: its laid-out height beyond the visible height. */
    val scrollHeight: Int
        get() = maxOf(0, (layout?.height ?: 0) + totalPaddingTop + totalPaddingBottom - height)

    init {
        movementMethod = ScrollingMovementMethod.getInstance()
    }

    override fun computeScroll() {
        if (flinger.computeScrollOffset()) {
            scrollTo(0, flinger.currY)
            postInvalidateOnAnimation()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // A new touch stops any running fling, so the finger takes over from the current
            // position.
            flinger.forceFinished(true)
            tracker = VelocityTracker.obtain()
        }
        tracker?.addMovement(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            tracker?.let {
                it.computeCurrentVelocity(1000)
                // The velocity is in pixels per second and is negated because a downward swipe
                // (positive y) must lower scrollY. The fling is clamped to 0..scrollHeight; for
                // example, a 600 px layout with 10 px top and bottom padding in a 400 px view
                // gives 0..220.
                flinger.fling(0, scrollY, 0, -it.yVelocity.toInt(), 0, 0, 0, scrollHeight)
                it.recycle()
                postInvalidateOnAnimation()
            }
            tracker = null
        }
        return super.onTouchEvent(event)
    }
}
