/*
 * Adds nothing to MiniAppAdvertView except the code and XML-inflation constructors, which pass
 * their arguments straight to it.
 */
package net.calleno.app.widget.advert;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The advert row of the home list (root of item_home_ad); shows a mini-program advert.
 */
public class SmartAdvertView extends MiniAppAdvertView {
    public SmartAdvertView(Context context) {
        super(context);
    }

    public SmartAdvertView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
