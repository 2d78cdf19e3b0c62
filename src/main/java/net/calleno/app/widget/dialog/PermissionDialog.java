/*
 * Explains permissions before requesting them. The type given at construction picks which
 * permission rows the list shows and which permissions the next button requests through
 * RxPermissions. Both buttons dismiss first; next then starts the system request and reports
 * through ActionListener.isAgree, while cancel reports false. A footer line turns two hot words
 * into links that open agreement pages in ProtocolActivity. The list adapter is created lazily on
 * first use and kept for the dialog's lifetime.
 */
package net.calleno.app.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;

import com.tbruyelle.rxpermissions3.RxPermissions;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import net.calleno.app.R;
import net.calleno.app.activity.personal.setting.ProtocolActivity;
import net.calleno.app.business.model.PermissionVo;
import net.calleno.app.widget.colortext.ITextviewClickable;
import net.calleno.app.widget.colortext.UtilityControl;

public final class PermissionDialog extends BaseDialog {
    private ActionListener mListener;
    private int type; //弹窗类型
    /**
     * Holds one PermissionAdapter per dialog, built by AdapterFactory the first time getMAdapter
     * is called.
     */
    private final Lazy<PermissionAdapter> mAdapterDelegate;

    public PermissionDialog(ActionListener mListener, int type) {
        super(R.style.PromptDialogStyle);
        this.mListener = mListener;
        this.type = type;
        this.mAdapterDelegate = LazyKt.lazy(AdapterFactory.INSTANCE);
    }

    private final PermissionAdapter getMAdapter() {
        return this.mAdapterDelegate.getValue();
    }

    @Override
    public View bindView(View view) {
        ArrayList list;
        RecyclerView typeList = view.findViewById(R.id.typeList);
        TextView linkText = view.findViewById(R.id.link_text);
        Button nextBtn = view.findViewById(R.id.nextBtn);
        Button cancelBtn = view.findViewById(R.id.cancelBtn);
        typeList.setLayoutManager(new LinearLayoutManager(this.getContext()));
        typeList.setAdapter(this.getMAdapter());
        // Only types 1, 2 and 3 are handled; any other value leaves the list empty and the next
        // button without a click listener.
        switch(this.type) {
        case 1:
            list = CollectionsKt.arrayListOf(new PermissionVo[]{new PermissionVo(R.mipmap.ic_perimssion_location, "地址位置", "应用于附近交友、个人位置信息等功能")});
            this.getMAdapter().setNewInstance(list);
            nextBtn.setOnClickListener((v) -> {
                this.dismiss();
                (new RxPermissions(this)).request("android.permission.ACCESS_COARSE_LOCATION").subscribe((isAll) -> {
                    if (isAll) {
                        this.mListener.isAgree(true);
                    }

                });
            });
            break;
        case 2:
            list = CollectionsKt.arrayListOf(new PermissionVo[]{new PermissionVo(R.mipmap.ic_prmission_phone, "设备信息", "用于登录识别参数，应用于一键登录功能")});
            this.getMAdapter().setNewInstance(list);
            nextBtn.setOnClickListener((v) -> {
                this.dismiss();
                (new RxPermissions(this)).request("android.permission.READ_PHONE_STATE").subscribe((isAll) -> {
                    this.mListener.isAgree(true);
                });
            });
            break;
        case 3:
            list = CollectionsKt.arrayListOf(new PermissionVo[]{new PermissionVo(R.mipmap.ic_permission_album, "相册", "便于进行上传/下载图片"), new PermissionVo(R.mipmap.ic_perimssion_camera, "相机", "应用于照片拍摄，设置头像发布动态")});
            this.getMAdapter().setNewInstance(list);
            nextBtn.setOnClickListener((v) -> {
                this.dismiss();
                (new RxPermissions(this)).request("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE").subscribe((isAll) -> {
                    this.mListener.isAgree(true);
                });
            });
        }

        // Cancel reports false after dismissing, whatever the type.
        cancelBtn.setOnClickListener((v) -> {
            this.dismiss();
            this.mListener.isAgree(false);
        });

        // Any failure while building the link spans is logged, and the view is still returned
        // without the links.
        try {
            String[] hotWords = new String[]{"服务协议", "隐私政策"};
            UtilityControl.INSTANCE.setHotWordsText(linkText,  "更多说明请阅读 服务协议、隐私政策 ", hotWords,R.color.colorPrimary,
                new ITextviewClickable() {
                    @Override
                    public void onSpanClick(int index) {
                        // getContext is null once the fragment is detached, so a late click does
                        // nothing.
                        Context context = getContext();
                        if (context!=null){
                            // The index follows the hotWords order: 0 opens the user agreement
                            // URL, and any other index opens the privacy agreement URL.
                            String url = index==0 ?
                                    context.getString(R.string.user_agreement_url) :
                                    context.getString(R.string.privacy_agreement_url);
                            ProtocolActivity.Companion.start(context, url);
                        }
                    }
                });
        } catch (Exception exception) {
            LogUtils.i(exception.toString());
        }


        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_permission;
    }

    public final ActionListener getMListener() {
        return this.mListener;
    }

    public final int getType() {
        return this.type;
    }

    public final void setMListener(ActionListener mListener) {
        this.mListener = mListener;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public interface ActionListener {
        void isAgree(boolean agree);
    }

    /**
     * Kotlin Function0 used as the initializer for LazyKt.lazy. One shared instance serves every
     * dialog, and each invoke builds a new adapter.
     */
    private static final class AdapterFactory extends Lambda<PermissionAdapter> implements Function0<PermissionAdapter> {
        public static final AdapterFactory INSTANCE = new AdapterFactory();

        AdapterFactory() {
            super(0);
        }

        @Override
        public final PermissionAdapter invoke() {
            return new PermissionAdapter();
        }
    }
}
