/*
 * Listener that setHotWordsText hands to every hot-word span it creates.
 */
package net.calleno.app.widget.colortext;

/**
 * Receives the index, in the hot word list, of the clicked hot word.
 */
public interface ITextviewClickable {
    void onSpanClick(int position);
}
