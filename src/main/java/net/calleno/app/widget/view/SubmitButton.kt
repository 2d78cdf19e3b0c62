/*
 * Keeps the label from before any state change in idleText, and a non-null idleText marks the
 * button as busy. showState saves the label only on the first change, so chained states still
 * restore the original. Each state cancels any pending reset before it posts a new one.
 */
package net.calleno.app.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button that enters its progress state when tapped and ignores taps until reset. Success and
 * error show a mark for the given time and then reset.
 */
class SubmitButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatButton(context, attrs) {
    private var idleText: CharSequence? = null
    private val resetTask = Runnable { reset() }

    override fun performClick(): Boolean {
        // Returns false while the button is busy, so the click is dropped and listeners do not
        // fire twice.
        if (idleText != null) return false
        showProgress()
        return super.performClick()
    }

    fun showProgress() = showState("…", 0)

    fun showSucceed(delay: Long = 1000) = showState("✓", delay)

    fun showError(delay: Long = 1000) = showState("✕", delay)

    fun reset() {
        removeCallbacks(resetTask)
        idleText?.let { text = it }
        idleText = null
    }

    private fun showState(mark: String, delay: Long) {
        if (idleText == null) idleText = text
        removeCallbacks(resetTask)
        text = mark
        if (delay > 0) postDelayed(resetTask, delay)
    }
}
