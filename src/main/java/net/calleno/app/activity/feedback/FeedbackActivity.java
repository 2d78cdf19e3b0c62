/*
 * Feedback screen: the advice and contact fields are copied into FeedbackViewModel on every
 * keystroke, up to eight picked images are held by FeedbackImageAdapter, and the submit button
 * validates the input, turns image URIs into file paths and calls post on the view model. The view
 * model's feedback LiveData drives the outcome through a SimpleObserver, showing either a success
 * tip that closes the screen or an error tip. Image picking starts in chooseImage, which opens the
 * picker directly when permissions are granted and otherwise shows PermissionDialog, whose
 * callback is isAgree. initView must run before either getter of adapter or viewModel is used.
 */
package net.calleno.app.activity.feedback;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;

import com.blankj.utilcode.util.UriUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.youth.banner.itemdecoration.MarginDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import net.calleno.app.R;
import net.calleno.app.activity.base.BaseActivity;
import net.calleno.app.activity.base.SimpleObserver;
import net.calleno.app.business.feedback.FeedbackViewModel;
import net.calleno.app.business.repository.Resource;
import net.calleno.app.databinding.ActivityFeedbackBinding;
import net.calleno.app.utils.GlideEngine;
import net.calleno.app.widget.dialog.PermissionDialog;
import net.calleno.app.widget.view.TipsDialog;

public final class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> implements PermissionDialog.ActionListener {

    public static final Companion Companion = new Companion();
    /**
     * Static shortcut for Companion.start.
     */
    public static void start(Context context) { Companion.start(context); }

    /**
     * Kotlin notNull delegates: reading either property before its setter has run throws
     * IllegalStateException, so both are usable only after initView assigns them.
     */
    private final ReadWriteProperty adapterDelegate;
    private final ReadWriteProperty viewModelDelegate;

    /**
     * Property metadata passed to the delegates; index 0 is adapter and index 1 is viewModel,
     * matching the getters and setters below.
     */
    static final KProperty<?>[] delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(FeedbackActivity.class, "adapter", "getAdapter()Lnet/calleno/app/activity/feedback/FeedbackImageAdapter;", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(FeedbackActivity.class, "viewModel", "getViewModel()Lnet/calleno/app/business/feedback/FeedbackViewModel;", 0))
    };

    public final FeedbackImageAdapter getAdapter() {
        return (FeedbackImageAdapter) this.adapterDelegate.getValue(this, delegatedProperties[0]);
    }

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel) this.viewModelDelegate.getValue(this, delegatedProperties[1]);
    }

    public final void setAdapter(FeedbackImageAdapter feedbackImageAdapter) {
        this.adapterDelegate.setValue(this, delegatedProperties[0], feedbackImageAdapter);
    }

    public final void setViewModel(FeedbackViewModel feedbackViewModel) {
        this.viewModelDelegate.setValue(this, delegatedProperties[1], feedbackViewModel);
    }

    public FeedbackActivity() {
        Delegates selfOwnerDelegate = Delegates.INSTANCE;
        this.adapterDelegate=selfOwnerDelegate.notNull();
        this.viewModelDelegate=selfOwnerDelegate.notNull();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        immersionBar();
        ImmersionBar.setTitleBar(this, getMBinding().publicToolbar);
        initToolbarNav(getMBinding().publicToolbar, false);
        // The view model and adapter are assigned before the listeners below are registered, since
        // every callback reads them through the getters.
        setViewModel(new ViewModelProvider(this).get(FeedbackViewModel.class));
        setAdapter(new FeedbackImageAdapter());
        // Four columns; prefetching eight items covers two full rows, which is also the most
        // images addImage accepts.
        GridLayoutManager layoutManager = new GridLayoutManager(getMContext(), 4);
        layoutManager.setInitialPrefetchItemCount(8);
        getMBinding().rvImageList.setLayoutManager(layoutManager);
        getMBinding().rvImageList.setAdapter(getAdapter());
        getMBinding().rvImageList.addItemDecoration(new MarginDecoration(SizeUtils.dp2px(10.0F)));
        getMBinding().rvImageList.setHasFixedSize(true);


        getMBinding().etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change overwrites the view model's content with the whole current text, so
                // it always mirrors the field.
                getViewModel().setContent(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        getMBinding().etContact.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getViewModel().setContact(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        getMBinding().tvSubmit.setOnClickListener(view -> {
            this.submit();
        });
        // Observed with this activity as lifecycle owner, so results arrive only while the screen
        // is started.
        getViewModel().getFeedback().observe(this, new SimpleObserver<Object>() {
            @Override
            public void onSuccess(Resource<Object> response) {
                // FinishOnDismiss closes the activity when this tip is dismissed, so the screen
                // stays until the confirmation has gone.
                new TipsDialog
                        .Builder(getMContext())
                        .setIcon(R.drawable.tips_finish_ic)
                        .setMessage("提交成功")
                        .setDuration(2000)
                        .addOnDismissListener(new FinishOnDismiss(FeedbackActivity.this))
                        .show();
                getMBinding().tvSubmit.showSucceed(2000);
            }

            @Override
            public void onError(Resource<Object> response) {
                // A tip is shown only when the failure carries a throwable, using its message or
                // its toString when the message is null; the button shows the error state in every
                // case.
                if (response != null) {
                    Throwable throwable = response.throwable;
                    if (throwable != null) {
                        new TipsDialog.Builder(getMContext())
                                .setIcon(R.drawable.tips_error_ic)
                                .setMessage(throwable.getMessage() == null ? throwable.toString() : throwable.getMessage())
                                .show();
                    }
                }
                getMBinding().tvSubmit.showError(2000);
            }
        });
    }

    public final void submit() {
        String data = getViewModel().checkArgs();
        // A non-empty result from checkArgs is shown as an error tip and stops the submission; the
        // button is reset so it can be pressed again.
        if (!StringUtils.isEmpty(data)) {
            new TipsDialog.Builder(getMContext())
                    .setIcon(R.drawable.tips_error_ic)
                    .setMessage(data)
                    .setDuration(2000)
                    .show();
            getMBinding().tvSubmit.reset();
            return;
        }
        // The image list is replaced with a fresh one before paths are added, so a second submit
        // after a failure does not send the same images twice.
        getViewModel().setImageList(new ArrayList<>());
        for (Uri imageUri : getAdapter().getImageList()) {
            // Each selected URI is resolved to a file, and its absolute path is what the view
            // model receives.
            File file = UriUtils.uri2File(imageUri);
            getViewModel().addImage(file.getAbsolutePath());
        }
        getViewModel().post();
    }

    @Override
    public void isAgree(boolean isPermissionEnabled) {
        // Only a granted permission opens the picker; a refusal, or a missing GlideEngine
        // instance, leaves the screen unchanged.
        if (isPermissionEnabled) {
            GlideEngine instance = GlideEngine.Companion.getInstance();
            if (instance != null) {
                // The picker allows at most eight photos per pick and uses the app package name
                // plus .fileprovider as its FileProvider authority.
                EasyPhotos.createAlbum(this, true, true, instance).setFileProviderAuthority(com.blankj.utilcode.util.AppUtils.getAppPackageName() + ".fileprovider").setCount(8).start(new SelectCallback() {
                    @Override
                    public void onResult(ArrayList<Photo> resultList, boolean isOriginal) {
                        // An empty or null result is ignored; otherwise each photo's URI is
                        // collected and merged through addImage.
                        if (resultList != null && !resultList.isEmpty()) {
                            List images = new ArrayList();
                            Iterator<Photo> it = resultList.iterator();
                            while (it.hasNext()) {
                                images.add(it.next().uri);
                            }
                            FeedbackActivity.this.addImage(images);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }

                });
            }
        }
    }

    /**
     * Merges current and new URIs and accepts them only if the total stays at eight or less;
     * otherwise the whole batch is dropped with a warning. Example: 6 held + 3 picked = 9, so
     * nothing is added; 6 + 2 = 8 is accepted and the adapter gets the merged list.
     */
    public final void addImage(List<? extends Uri> imageList) {
        List currentImages = getAdapter().getImageList();
        ArrayList newImageList = new ArrayList();
        newImageList.addAll(currentImages);
        newImageList.addAll(imageList);
        if (newImageList.size() > 8) {
            new TipsDialog.Builder(getMContext())
                    .setIcon(R.drawable.tips_warning_ic)
                    .setMessage("最多只能上传8张图片哦！")
                    .setDuration(2000)
                    .show();
        } else {
            getAdapter().updateImageList(newImageList);
        }
    }

    public final void chooseImage() {
        // Both CAMERA and WRITE_EXTERNAL_STORAGE must already be granted to skip the dialog;
        // otherwise PermissionDialog is shown with this activity as its ActionListener.
        if (PermissionUtils.isGranted("android.permission.CAMERA") && PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            isAgree(true);
        } else {
            new PermissionDialog(this, 3).onShow(getSupportFragmentManager().beginTransaction());
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Context context) {
            Intent intent = new Intent(context, FeedbackActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Dismiss listener of the success tip: the feedback screen closes once the tip has gone.
     */
    private static final class FinishOnDismiss implements DialogInterface.OnDismissListener {
        private final FeedbackActivity activity;

        FinishOnDismiss(FeedbackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            activity.finish();
        }
    }
}
