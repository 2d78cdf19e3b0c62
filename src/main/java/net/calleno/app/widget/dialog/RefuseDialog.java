/*
 * Consent prompt that cannot be closed by tapping outside. Agreeing dismisses and calls
 * RefuseListener.onConfirm, and declining dismisses and exits the app.
 */
package net.calleno.app.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import net.calleno.app.R;

/**
 * @decs: 同意协议
 */
public final class RefuseDialog extends BaseDialog {
    private RefuseListener confirmListener;

    public RefuseDialog(RefuseListener confirmListener) {
        super(R.style.PromptDialogStyle);
        this.confirmListener = confirmListener;
    }

    @Override
    public View bindView(View view) {
        // Applied at once because the dialog exists during bindView, replacing the default true
        // from BaseDialog.
        this.setCanTouchCancel(false);
        TextView contentTxt = view.findViewById(R.id.textView14);
        Button agreeBtn = view.findViewById(R.id.agreeBtn);
        Button agreeNoBtn = view.findViewById(R.id.agreeNoBtn);
        // The message starts with the app name read from resources, followed by fixed text.
        contentTxt.setText(this.getString(R.string.app_name) + "仅会将您的信息用于提供服务和改善体验,我们将全力保障您的信息安全,请同意后使用。");
        agreeNoBtn.setOnClickListener((v) -> {
            this.dismiss();
            // Declining dismisses and then calls AppUtils.exitApp(). The listener is not notified.
            AppUtils.exitApp();
        });
        agreeBtn.setOnClickListener((v) -> {
            this.dismiss();
            // Called without a null check, so a listener must be supplied through the constructor
            // or setConfirmListener.
            this.confirmListener.onConfirm();
        });
        return view;
    }

    public final RefuseListener getConfirmListener() {
        return this.confirmListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_refuse;
    }

    public final void setConfirmListener(RefuseListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public interface RefuseListener {
        void onConfirm();
    }
}
