/*
 * A ClickableSpan that styles its run of text and reports taps by index. onClick hands the
 * position given at construction to the ITextviewClickable, so one listener can serve several
 * spans and tell them apart. updateDrawState applies underline, colour, bold and size on top of
 * the default link style.
 */
package net.calleno.app.widget.colortext;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpanClickable extends ClickableSpan implements View.OnClickListener {
    private final ITextviewClickable clickListener;
    private final int color;
    private final boolean isBold;
    private final boolean isUnderline;
    private final int position;
    private final float textSize;

    public SpanClickable(ITextviewClickable clickListener, int position, boolean isUnderline, int color, boolean isBold, float textSize) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.position = position;
        this.isUnderline = isUnderline;
        this.color = color;
        this.isBold = isBold;
        this.textSize = textSize;
    }

    public final ITextviewClickable getClickListener() {
        return this.clickListener;
    }

    public final int getColor() {
        return this.color;
    }

    public final int getPosition() {
        return this.position;
    }

    public final float getTextSize() {
        return this.textSize;
    }

    public final boolean isBold() {
        return this.isBold;
    }

    public final boolean isUnderline() {
        return this.isUnderline;
    }

    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // The listener receives only the position, not the widget.
        this.clickListener.onSpanClick(this.position);
    }

    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // super applies the default link colour and underline first, so the settings after it
        // override them.
        super.updateDrawState(ds);
        ds.setUnderlineText(this.isUnderline);
        ds.setColor(this.color);
        // When isBold is false the typeface is left as it was, not reset to normal.
        if (this.isBold) {
            ds.setTypeface(Typeface.DEFAULT_BOLD);
        }
        float textSize = this.textSize;
        // A size of zero or below keeps the paint's current size: 0f leaves the text size
        // unchanged, while 42f sets it to 42.
        if (textSize > 0.0f) {
            ds.setTextSize(textSize);
        }
    }
}
