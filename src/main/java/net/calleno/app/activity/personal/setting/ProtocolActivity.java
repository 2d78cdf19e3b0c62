/*
 * Shows a web page whose address is passed in the launch intent. start stores the URL under the
 * "BUSINESS_TYPE" extra, and initView applies the immersive bar and toolbar setup before reading
 * that extra and loading it into the layout's web view.
 */
package net.calleno.app.activity.personal.setting;

import android.content.Context;
import android.content.Intent;

import com.gyf.immersionbar.ImmersionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.calleno.app.R;
import net.calleno.app.activity.base.BaseActivity;
import net.calleno.app.databinding.ActivityProtocolBinding;

/**
 * 协议页面，加载传入的网址
 */
public final class ProtocolActivity extends BaseActivity<ActivityProtocolBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_protocol;
    }

    public static final Companion Companion = new Companion(null);
    public static void start(Context context, String url) { Companion.start(context, url); }

    @Override
    public void initView() {
        immersionBar();
        // Marks the toolbar as the title bar so the immersive status bar leaves space above it.
        ImmersionBar.setTitleBar(this, this.getMBinding().photoToolbar);
        initToolbarNav(this.getMBinding().photoToolbar, false);
        Intent intent = this.getIntent();
        // The URL travels under the "BUSINESS_TYPE" key, so start and this read must keep using
        // the same key.
        String stringExtra = intent == null ? null : intent.getStringExtra("BUSINESS_TYPE");
        // With no URL the web view is left empty and no error is shown.
        if (stringExtra != null)
            this.getMBinding().webView.loadUrl(stringExtra);

    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, String url) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(url, "url");
            // A null url throws at the check above before any intent is built.
            Intent intent = new Intent(context, ProtocolActivity.class).putExtra("BUSINESS_TYPE", url);
            context.startActivity(intent);
        }
    }
}
