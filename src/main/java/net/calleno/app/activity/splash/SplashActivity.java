/*
 * Runs the launch screen: asks for privacy consent once, then starts analytics, requests adverts
 * and counts down before opening MainActivity. initView first creates both view models, then
 * either goes straight to afterAgree when consent is stored or shows PrivacyDialog. Consent from
 * either dialog path saves "IS_AGREE" and calls afterAgree, and the countdown starts once the
 * advert result arrives. Ticks from SplashViewModel go to onTick, which updates the label and
 * leaves the screen at zero; tapping the label skips ahead the same way.
 */
package net.calleno.app.activity.splash;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SPUtils;

import com.umeng.commonsdk.UMConfigure;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import net.calleno.app.BuildConfig;
import net.calleno.app.MainActivity;
import net.calleno.app.R;
import net.calleno.app.activity.base.BaseActivity;
import net.calleno.app.business.splash.AdvertViewModel;
import net.calleno.app.business.splash.SplashViewModel;
import net.calleno.app.databinding.ActivitySplashBinding;
import net.calleno.app.utils.ViewExtKt;
import net.calleno.app.widget.dialog.PrivacyDialog;
import net.calleno.app.widget.dialog.RefuseDialog;

public final class SplashActivity extends BaseActivity<ActivitySplashBinding> implements PrivacyDialog.PrivacyConfirmListener, RefuseDialog.RefuseListener {
    /**
     * Defaults to this activity; the setter replaces it and rejects null.
     */
    private RefuseDialog.RefuseListener mListener = this;

    /**
     * Backs mViewModel through a notNull delegate, so reading it before setMViewModel in initView
     * throws.
     */
    private final ReadWriteProperty mViewModelDelegate;
    private final ReadWriteProperty mAdvertModelDelegate;

    private final AdvertViewModel getMAdvertModel() {
        // Index 1 of delegatedProperties describes mAdvertModel; index 0 describes mViewModel, and
        // each getter and setter must use its own index.
        return (AdvertViewModel) this.mAdvertModelDelegate.getValue(this, delegatedProperties[1]);
    }

    private final SplashViewModel getMViewModel() {
        return (SplashViewModel) this.mViewModelDelegate.getValue(this, delegatedProperties[0]);
    }

    private final void setMAdvertModel(AdvertViewModel advertViewModel) {
        mAdvertModelDelegate.setValue(this, delegatedProperties[1], advertViewModel);
    }

    private final void setMViewModel(SplashViewModel splashViewModel) {
        this.mViewModelDelegate.setValue(this, delegatedProperties[0], splashViewModel);
    }

    /**
     * Property descriptors passed to the delegates, in the order mViewModel then mAdvertModel.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(SplashActivity.class, "mViewModel",
                            "getMViewModel()Lnet/calleno/app/business/splash/SplashViewModel;", 0)),
            Reflection.mutableProperty1(
                    new MutablePropertyReference1Impl(SplashActivity.class, "mAdvertModel",
                            "getMAdvertModel()Lnet/calleno/app/business/splash/AdvertViewModel;", 0))

    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    /**
     * A tick of 2 shows "2秒"; a tick of 0 or less starts MainActivity and finishes this screen so
     * Back does not return to it.
     */
    private final void onTick(int i) {
        ViewExtKt.visible(this.getMBinding().tick);
        if (i > 0) {
            this.getMBinding().tick.setText(i + "秒");
        } else {
            MainActivity.Companion.start(this);
            this.finish();
        }

    }

    private final void afterAgree() {
        // Analytics is started only here, after consent, never in initView before the user agrees.
        UMConfigure.init(this, BuildConfig.UMENG_APP_KEY, BuildConfig.FLAVOR_market, UMConfigure.DEVICE_TYPE_PHONE, null);
        UMConfigure.setLogEnabled(false);
        this.getMAdvertModel().postAdverts();
        // The advert result is not inspected, so any value it emits starts a three-step countdown.
        this.getMAdvertModel().getAdvertsResult().observe(this, advertsResp -> {
            getMViewModel().startDelay(3);
        });
    }

    @Override
    public void initView() {
        immersionBar();
        // Both view models must be set before the observers below read them through the delegates.
        this.setMViewModel((new ViewModelProvider(this)).get(SplashViewModel.class));
        this.setMAdvertModel((new ViewModelProvider(this)).get(AdvertViewModel.class));
        this.getMViewModel().getTicks().observe(this, (ticks) -> {
            this.onTick(ticks);
        });
        this.getMBinding().tick.setOnClickListener(it -> {
            // A tap behaves like the last tick and leaves the splash screen at once.
            onTick(0);
        });
        var isAgree = SPUtils.getInstance().getBoolean("IS_AGREE", false);
        if (isAgree) {
            afterAgree();
            return;
        }
        // Without stored consent nothing else runs until a dialog path calls afterAgree.
        new PrivacyDialog().setConfirmListener(this).onShow(getSupportFragmentManager().beginTransaction());
    }

    /**
     * The dialog hands over its views so this activity can attach the agree button's handler
     * itself.
     */
    @Override
    public void bindView(PrivacyDialog.PrivacyModel model, PrivacyDialog dialog) {
        Intrinsics.checkNotNullParameter(model, "v");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // This path stores consent, then runs afterAgree as onConfirm does: UMConfigure.init, the
        // advert request and then the countdown.
        model.getAgreeBtn().setOnClickListener(view -> {
            dialog.dismiss();
            SPUtils.getInstance().put("IS_AGREE", true);
            this.afterAgree();
        });
    }

    @Override
    public void onConfirm() {
        // Saving the flag first means the next launch skips the dialog and goes straight to
        // afterAgree in initView.
        SPUtils.getInstance().put("IS_AGREE", true);
        this.afterAgree();
    }

    public RefuseDialog.RefuseListener getMListener() {
        return mListener;
    }

    public void setMListener(RefuseDialog.RefuseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        mListener = listener;
    }


    public SplashActivity() {
        Delegates delegates = Delegates.INSTANCE;
        // notNull delegates hold no value until set and throw IllegalStateException if read first.
        this.mViewModelDelegate = delegates.notNull();
        this.mAdvertModelDelegate = delegates.notNull();
    }

}
