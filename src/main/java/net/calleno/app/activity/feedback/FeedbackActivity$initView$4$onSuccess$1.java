package net.calleno.app.activity.feedback;

import android.content.DialogInterface;

/**
 * Dismiss listener of the success tip: the feedback screen closes once the tip has gone.
 */
final class FeedbackActivity$initView$4$onSuccess$1 implements DialogInterface.OnDismissListener {
    private final FeedbackActivity this$0;

    FeedbackActivity$initView$4$onSuccess$1(FeedbackActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        this$0.finish();
    }
}
