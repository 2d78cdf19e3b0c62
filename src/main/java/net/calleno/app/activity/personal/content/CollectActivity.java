/*
 * Opens the "my content" screen and picks which fragment fills it from an int passed in the launch
 * intent. Callers go through start, which puts the value under the "BUSINESS_TYPE" extra that
 * initView reads back.
 */
package net.calleno.app.activity.personal.content;

import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.calleno.app.R;
import net.calleno.app.activity.base.BaseActivity;
import net.calleno.app.databinding.ActivityCollectBinding;

/**
 * 我的内容
 */
public final class CollectActivity extends BaseActivity<ActivityCollectBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    public static final Companion Companion = new Companion(null);
    /**
     * Static entry point that forwards to Companion.start, so Java callers need not reach through
     * the Companion field.
     */
    public static void start(Context context, int businessType) { Companion.start(context, businessType); }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // A missing extra also reads as 0, so an intent without it shows LearnFragment.
        var businessType = intent.getIntExtra("BUSINESS_TYPE", 0);
        var fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Only 0 selects LearnFragment; any other value, such as start(context, 1) or
        // start(context, -1), selects CollectFragment.
        fragmentTransaction.add(R.id.controller, businessType == 0 ? new LearnFragment() : new CollectFragment()).commit();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker argument is ignored; this constructor only exists to reach the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, int businessType) {
            Intrinsics.checkNotNullParameter(context, "context");
            var intent = new Intent(context, CollectActivity.class);
            intent.putExtra("BUSINESS_TYPE", businessType);
            context.startActivity(intent);
        }
    }
}
