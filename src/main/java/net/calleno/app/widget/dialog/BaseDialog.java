/*
 * Base for the app's dialog fragments. A subclass supplies a layout resource and a bindView hook.
 * This class applies a title-less style, inflates the layout, sets the touch-outside cancel flag
 * and then hands the view to bindView. isTouch is the only mutable state, and it is pushed to the
 * live dialog in onCreateView and in setCanTouchCancel.
 */
package net.calleno.app.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;

public abstract class BaseDialog extends DialogFragment {
    private final float dimAmount;
    private final int styles;
    /**
     * Default true. setCancelOutside only stores it, so the value reaches the dialog at the next
     * onCreateView, while setCanTouchCancel also applies it at once.
     */
    private boolean isTouch = true;

    public BaseDialog(int styles) {
        this.dimAmount = 0.2f;
        this.styles = styles;
    }

    public abstract View bindView(View view);

    public final boolean getCancelOutside() {
        return true;
    }

    public final float getDimAmount() {
        return this.dimAmount;
    }

    public final int getHeight() {
        return -1;
    }

    public abstract int getLayoutRes();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only affects a dialog built afterwards, and onCreate runs before the dialog is
        // created.
        setStyle(STYLE_NO_TITLE,styles);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }
        dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.isTouch);
        }
        View view = inflater.inflate(this.getLayoutRes(), container, false);
        // This runs after the touch flag is applied, so a subclass that calls setCanTouchCancel
        // here overrides the stored value.
        this.bindView(view);
        return view;
    }

    public final void onShow(FragmentTransaction fragmentTransaction) {
        try {
            this.show(fragmentTransaction, fragmentTransaction.getClass().getName());
        } catch (IllegalStateException exception) {
            LogUtils.i(exception);
        }
    }

    public final void setCanTouchCancel(boolean isTouch) {
        this.isTouch = (isTouch);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(this.isTouch);
        }
    }

    public final void setCancelOutside(boolean isTouch) {
        this.isTouch = isTouch;
    }
}
