/*
 * Bottom-anchored input bar dialog. Once bound, it shows the soft keyboard on the field. On submit
 * it hides the keyboard, passes the field's current text and the submit button to SubmitListener,
 * then dismisses. onViewCreated stretches the window to full width and pins it to the bottom
 * before the base setup runs. Cancel and dismiss both look the field up again from the fragment's
 * view and hide the keyboard.
 */
package net.calleno.app.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;

import net.calleno.app.R;

/**
 * @decs: 输入框
 */
public final class BottomInputBarDialog extends BaseDialog {
    private SubmitListener submitListener;

    public BottomInputBarDialog(SubmitListener submitListener) {
        super(R.style.BottomInputDialogStyle);
        this.submitListener = submitListener;
    }

    @Override
    public View bindView(View view) {
        // The dialog already exists during bindView, so this applies at once and overrides
        // whatever isTouch held.
        this.setCanTouchCancel(true);
        TextView text = view.findViewById(R.id.et_value);
        Button confirmBtn = view.findViewById(R.id.btn_submit);
        // The listener is called without a null check, so it must be set before the button is
        // clicked; the dialog is dismissed only after the listener returns.
        confirmBtn.setOnClickListener((v) -> {
            KeyboardUtils.hideSoftInput(text);
            this.submitListener.onSubmit(text.getText(), confirmBtn);
            Dialog dialog = this.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }

        });
        // Requested at bind time so the keyboard opens together with the dialog.
        KeyboardUtils.showSoftInput(text);
        return view;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_input_bar;
    }

    public final SubmitListener getSubmitListener() {
        return this.submitListener;
    }

    /**
     * A cancel is followed by a dismiss, so KeyboardUtils.hideSoftInput can run twice on the same view.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        View view = this.getView();
        EditText editText;
        // getView can be null once the view is torn down, and then there is no field whose
        // keyboard needs hiding.
        if (view == null) {
            editText = null;
        } else {
            editText = view.findViewById(R.id.et_value);
        }

        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing; inflation and the bindView call come from BaseDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        View view = this.getView();
        EditText editText;
        if (view == null) {
            editText = null;
        } else {
            editText = view.findViewById(R.id.et_value);
        }

        if (editText != null) {
            KeyboardUtils.hideSoftInput(editText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getDialog is null when the fragment is not shown as a dialog, so each window step is
        // guarded separately.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width and a height that fits the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Pins the bar to the lower edge of the screen.
                window.setGravity(Gravity.BOTTOM);
            }
        }

        super.onViewCreated(view, savedInstanceState);
    }

    public final void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    public interface SubmitListener {
        void onSubmit(CharSequence text, Button button);
    }

}
