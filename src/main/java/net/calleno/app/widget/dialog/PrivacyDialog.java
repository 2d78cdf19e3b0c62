/*
 * Builds a consent dialog from dialog_privacy that cannot be cancelled. bindView puts the app name
 * in the title and makes the two agreement words in the body open ProtocolActivity. It then hands
 * the views to the listener, which wires the agree button. The listener has to be set through
 * setConfirmListener before the view is bound, because bindView reads it for both the agree wiring
 * and the refuse path. Refusing replaces this dialog with a RefuseDialog shown in the same
 * fragment manager.
 */
package net.calleno.app.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import net.calleno.app.R;
import net.calleno.app.activity.personal.setting.ProtocolActivity;
import net.calleno.app.widget.colortext.ITextviewClickable;
import net.calleno.app.widget.colortext.UtilityControl;

/**
 * First-launch consent. The listener wires the agree button through bindView; refusing opens
 * RefuseDialog with the listener's RefuseListener.
 */
public final class PrivacyDialog extends BaseDialog {
    private PrivacyConfirmListener confirmListener;

    public PrivacyDialog() {
        super(R.style.PromptDialogStyle);
    }

    @Override
    public View bindView(View view) {
        // Back presses and outside taps cannot close the dialog, so the user has to answer with
        // one of its buttons.
        this.setCanTouchCancel(false);
        this.setCancelable(false);
        PrivacyModel model = new PrivacyModel(view);
        String appName = this.getString(R.string.app_name);
        model.getTitle().setText("欢迎使用" + appName);
        UtilityControl.INSTANCE.setHotWordsText(model.getContent(),
                "感谢您使用" + appName + "！我们依据法律法规收集、使用您的个人信息。请您仔细阅读 服务协议 和 隐私政策 ，了解我们对您个人信息的处理规则。同意后即可开始使用我们的服务。",
                new String[]{"服务协议", "隐私政策"}, R.color.colorPrimary, new ITextviewClickable() {
                    @Override
                    public void onSpanClick(int index) {
                        Context context = getContext();
                        if (context != null) {
                            // The index follows the order of the hot-word array: 0, the first
                            // word, opens the user agreement URL, and 1 opens the privacy URL.
                            // When no context is attached, the tap is ignored.
                            ProtocolActivity.Companion.start(context, context.getString(index == 0 ? R.string.user_agreement_url : R.string.privacy_agreement_url));
                        }
                    }
                });
        model.getRefuseBtn().setOnClickListener(v -> {
            // The manager is read before dismiss so that the refuse dialog is committed to the
            // same manager that held this one.
            FragmentManager manager = getParentFragmentManager();
            this.dismiss();
            new RefuseDialog(this.confirmListener.getMListener()).onShow(manager.beginTransaction());
        });
        this.confirmListener.bindView(model, this);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_privacy;
    }

    public final PrivacyDialog setConfirmListener(PrivacyConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Finds the dialog's views once, so the listener can reach the agree button without knowing
     * the layout ids.
     */
    public final class PrivacyModel {
        private final TextView title;
        private final TextView content;
        private final Button agreeBtn;
        private final Button refuseBtn;

        public PrivacyModel(View view) {
            this.title = view.findViewById(R.id.privacyTitle);
            this.content = view.findViewById(R.id.privacyContent);
            this.agreeBtn = view.findViewById(R.id.agreeBtn);
            this.refuseBtn = view.findViewById(R.id.agreeNoBtn);
        }

        public final TextView getTitle() {
            return this.title;
        }

        public final TextView getContent() {
            return this.content;
        }

        public final Button getAgreeBtn() {
            return this.agreeBtn;
        }

        public final Button getRefuseBtn() {
            return this.refuseBtn;
        }
    }

    public interface PrivacyConfirmListener {
        /** Wires the agree button of the shown dialog. */
        void bindView(PrivacyModel model, PrivacyDialog dialog);

        /** Told when the user agrees from the RefuseDialog that refusing opens. */
        RefuseDialog.RefuseListener getMListener();
    }
}
