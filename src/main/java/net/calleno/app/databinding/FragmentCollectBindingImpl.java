/*
 * Implements the fragment_collect binding, which contains a nested include_toolbar binding
 * alongside a refresh layout and a RecyclerView. mapBindings builds the child binding into slot 1
 * from the sIncludes table. The constructor then registers it as contained, so work flows from
 * parent to child. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on this binding and then on collect. mDirtyFlags uses bit 0 for changes reported by collect
 * and bit 1 for a full invalidation, always under the instance lock.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentCollectBindingImpl extends FragmentCollectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root LinearLayout, 1 the included toolbar binding, 2 refreshLayout,
        // 3 newsRv.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // States that the view in slot 0 holds one include of layout include_toolbar whose binding
        // goes into slot 1, so mapBindings creates a child binding there instead of storing a
        // plain view.
        sIncludes.setIncludes(0, new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {net.calleno.app.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.calleno.app.R.id.refreshLayout, 2);
        sViewsWithIds.put(net.calleno.app.R.id.newsRv, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for collect; slots 3 and 2 are passed in that
        // order because the parent takes newsRv before refreshLayout.
        super(bindingComponent, root, 1
            , (net.calleno.app.databinding.IncludeToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        // Marks this binding as the container of collect, so the child's rebind requests go
        // through this binding and the child is updated in this binding's executeBindings.
        setContainedBinding(this.collect);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-layout flag; flag 0 (0x1) is left for changes in
                // collect. The child is invalidated too, so both layouts rebind together.
                mDirtyFlags = 0x2L;
        }
        collect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar also counts as pending here, even when this
        // binding's own flags are all zero.
        if (collect.hasPendingBindings()) {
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
        // Forwards the owner so the included layout follows the same lifecycle as this one.
        collect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is collect; any other id is not observed and falls through to
                // false.
                return onChangeCollect((net.calleno.app.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCollect(net.calleno.app.databinding.IncludeToolbarBinding Collect, int fieldId) {
        // Only a whole-object change (BR._all) sets flag 0; a specific field id returns false and
        // leaves the flags alone. Example: 0x2 after invalidateAll becomes 0x3 after a BR._all
        // change in collect.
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
            // Taking and zeroing the flags in one lock keeps a change that arrives during the pass
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this pass, so the toolbar is brought
        // up to date along with this layout.
        executeBindingsOn(collect);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collect
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
