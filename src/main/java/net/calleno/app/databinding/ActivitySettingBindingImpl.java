/*
 * Concrete binding for activity_setting that owns a nested IncludeToolbarBinding and keeps it in
 * step with itself. Construction maps the views and the included binding into a twelve-slot array,
 * registers the child as contained and schedules a rebind. After that, every operation also
 * reaches the child: invalidateAll invalidates it, hasPendingBindings asks it, setLifecycleOwner
 * forwards to it, and executeBindings runs its pending bindings. Changes the child reports arrive
 * through onFieldChange as local field 0 and set dirty bit 0x1.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the size of the bindings array. setIncludes records that the view in slot 0 holds
        // one include of include_toolbar, whose binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {net.calleno.app.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at slot 2 because slot 1 is taken by the included binding.
        sViewsWithIds.put(net.calleno.app.R.id.avatar, 2);
        sViewsWithIds.put(net.calleno.app.R.id.nickName, 3);
        sViewsWithIds.put(net.calleno.app.R.id.recBtn, 4);
        sViewsWithIds.put(net.calleno.app.R.id.feedbackBtn, 5);
        sViewsWithIds.put(net.calleno.app.R.id.scoreBtn, 6);
        sViewsWithIds.put(net.calleno.app.R.id.protocolBtn, 7);
        sViewsWithIds.put(net.calleno.app.R.id.policyBtn, 8);
        sViewsWithIds.put(net.calleno.app.R.id.codeBtn, 9);
        sViewsWithIds.put(net.calleno.app.R.id.logoutBtn, 10);
        sViewsWithIds.put(net.calleno.app.R.id.loginBtn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is tracked as local field 0, which
        // is the case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (net.calleno.app.widget.view.SuperTextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Switch) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (net.calleno.app.databinding.IncludeToolbarBinding) bindings[1]
            );
        // Registers the child as contained in this binding before invalidateAll runs, so the child
        // is already linked when the first rebind is requested.
        setContainedBinding(this.setting);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks the whole binding and 0x1 marks a change in the child.
                // Invalidating the child as well means both levels rebind on the next pass.
                mDirtyFlags = 0x2L;
        }
        setting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while the child is, even when its own flags are 0.
        if (setting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding ties the child's observers to the same lifecycle as this binding.
        setting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSetting((net.calleno.app.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSetting(net.calleno.app.databinding.IncludeToolbarBinding Setting, int fieldId) {
        // Only a whole-object change of the child, BR._all, sets 0x1. Any other field id returns
        // false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the child's pending bindings execute in the same
        // pass as this one.
        executeBindingsOn(setting);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): setting
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
