// Stand-in for the QQ SDK's Tencent: it answers as the SDK does when QQ is not installed.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {
    private static final int ERROR_QQ_NOT_INSTALLED = -6;
    /** What the stand-in was last asked to share ("shareToQQ"/"shareToQzone") and with which params, for tests. */
    public static String lastShare;
    public static Bundle lastParams;

    private Tencent() {
    }

    /**
     * Ignores appId, context and authorities, unlike the SDK, which ties the instance to the given
     * app ID.
     */
    public static synchronized Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        lastShare = "shareToQQ";
        lastParams = params;
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        lastShare = "shareToQzone";
        lastParams = params;
        notInstalled(listener);
    }

    /**
     * Every share ends here with an error, even where QQ is installed, whereas the SDK would open
     * QQ instead.
     */
    private static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }
}
