/*
 * Turns plain text into clickable hot-word text. Each match of each word gets its own span
 * carrying that word's index. The view gets link movement so that taps reach the spans.
 */
package net.calleno.app.widget.colortext

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.core.content.ContextCompat

object UtilityControl {
    /**
     * Shows text with every occurrence of each hot word as a clickable span in colorRes; a click
     * reports the word's index in hotWords.
     */
    fun setHotWordsText(tv: TextView, text: String, hotWords: Array<String>, colorRes: Int, listener: ITextviewClickable) {
        val color = ContextCompat.getColor(tv.context, colorRes)
        val spannable = SpannableString(text)
        hotWords.forEachIndexed { index, word ->
            var start = if (word.isEmpty()) -1 else text.indexOf(word)
            while (start >= 0) {
                spannable.setSpan(SpanClickable(listener, index, false, color, false, 0f), start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Searching resumes after the match, so only non-overlapping matches get spans: in
                // "aaa" the word "aa" is marked once, at 0.
                start = text.indexOf(word, start + word.length)
            }
        }
        tv.text = spannable
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = Color.TRANSPARENT
    }
}
