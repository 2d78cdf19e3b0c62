/*
 * Generic prompt with a title, a message, an optional input field and cancel and confirm buttons.
 * The caller passes a ConfirmHandleListener through setConfirmListener before showing. When the
 * view is bound, that listener receives a PromptModel wrapping the layout's views and fills in
 * texts, visibility and any custom click handlers. Both buttons dismiss by default.
 */
package net.calleno.app.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.calleno.app.R;

public final class PromptDialog extends BaseDialog {
    /**
     * Must be set through setConfirmListener before the view is created, because bindView calls it
     * without a null check.
     */
    private ConfirmHandleListener confirmHandle;

    public PromptDialog() {
        super(R.style.PromptDialogStyle);
    }

    @Override
    public View bindView(View view) {
        this.confirmHandle.bindView(PromptDialog.this.new PromptModel(view));
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_prompt;
    }

    /**
     * Returns this dialog so the listener can be set in the same expression that creates it.
     */
    public final PromptDialog setConfirmListener(ConfirmHandleListener confirmHandle) {
        this.confirmHandle = confirmHandle;
        return this;
    }

    public final class PromptModel {
        private final TextView promptTitle;
        private final TextView promptMsg;
        private final Button promptCancel;
        private final Button promptConfirm;
        private final View line;
        private final EditText editNick;

        /**
         * prompt_cancel and prompt_confirm must exist in the layout, since the constructor sets
         * their click listeners right away.
         */
        public PromptModel(View view) {
            this.promptTitle = view.findViewById(R.id.prompt_title);
            this.promptMsg = view.findViewById(R.id.prompt_msg);
            this.promptCancel = view.findViewById(R.id.prompt_cancel);
            this.promptConfirm = view.findViewById(R.id.prompt_confirm);
            this.line = view.findViewById(R.id.line);
            this.editNick = view.findViewById(R.id.edit_nick);
            
            // The default handlers only dismiss. A caller wanting a confirm action sets its own
            // listener through getPromptConfirm, which replaces this one.
            View.OnClickListener listener = (v) -> {
                PromptDialog.this.dismiss();
            };
            this.promptCancel.setOnClickListener(listener);
            listener =  (v) -> {
                PromptDialog.this.dismiss();
            };
            this.promptConfirm.setOnClickListener(listener);
        }

        /**
         * Exposed so callers can read typed input; nothing in this class changes its visibility.
         */
        public final EditText getEditNick() {
            return this.editNick;
        }

        public final TextView getMsgTextView() {
            return this.promptMsg;
        }

        public final Button getPromptCancel() {
            return this.promptCancel;
        }

        public final Button getPromptConfirm() {
            return this.promptConfirm;
        }

        /**
         * Each setter returns the model so calls can be chained inside
         * ConfirmHandleListener.bindView.
         */
        public final PromptDialog.PromptModel setCancelText(String cancelText) {
            this.promptCancel.setText(cancelText);
            return this;
        }

        public final PromptDialog.PromptModel setConfirmText(String confirmText) {
            this.promptConfirm.setText(confirmText);
            return this;
        }

        public final PromptDialog.PromptModel setMsgText(String msgText) {
            this.promptMsg.setText(msgText);
            return this;
        }

        /**
         * The divider line is shown or hidden together with the cancel button.
         */
        public final PromptDialog.PromptModel setShowCancel(boolean showCancel) {
            this.promptCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            this.line.setVisibility(showCancel ? View.VISIBLE : View.GONE);
            return this;
        }

        public final PromptDialog.PromptModel setShowTitle(boolean showTitle) {
            // GONE rather than INVISIBLE, so a hidden title takes no space.
            this.promptTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
            return this;
        }

        public final PromptDialog.PromptModel setTitleText(String titleText) {
            this.promptTitle.setText(titleText);
            return this;
        }
    }

    public interface ConfirmHandleListener {
        void bindView(PromptModel model);
    }
}
