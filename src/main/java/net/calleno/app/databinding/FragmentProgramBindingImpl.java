/*
 * Binds fragment_program: finds its views and sets the visibility of three ID-less views from two
 * Boolean variables. Each setter stores its value, ORs a bit into mDirtyFlags (0x1 for the example
 * flag, 0x2 for the mine flag) and requests a rebind. executeBindings later takes and clears those
 * bits, then updates only the views whose bit is set. invalidateAll sets 0x4, which both masks in
 * executeBindings include, so a full invalidation refreshes every view.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class FragmentProgramBindingImpl extends FragmentProgramBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the six views with IDs are listed, in slots 4 to 9. Slots 1 to 3 hold the ID-less
        // views that executeBindings drives, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.calleno.app.R.id.toolbar, 4);
        sViewsWithIds.put(net.calleno.app.R.id.refreshLayout, 5);
        sViewsWithIds.put(net.calleno.app.R.id.container, 6);
        sViewsWithIds.put(net.calleno.app.R.id.programExample, 7);
        sViewsWithIds.put(net.calleno.app.R.id.programMine, 8);
        sViewsWithIds.put(net.calleno.app.R.id.btnCreateProgram, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProgramBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots: the root, three expression-driven views and six views with IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProgramBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Each setTag(null) removes the marker tag the layout left on that view. setRootTag
        // records this binding on root for later lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for everything: both 0x5 and 0x6 contain it, so the next
                // executeBindings recomputes all three visibilities.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any ID other than the two flags, so a caller can tell the variable is
        // not part of this layout. Passing a non-Boolean for either flag throws ClassCastException
        // at the cast.
        boolean variableSet = true;
        if (BR.hasExampleProgram == variableId) {
            setHasExampleProgram((java.lang.Boolean) variable);
        }
        else if (BR.hasMineProgram == variableId) {
            setHasMineProgram((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasExampleProgram(@Nullable java.lang.Boolean HasExampleProgram) {
        this.mHasExampleProgram = HasExampleProgram;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the BR.hasExampleProgram change before the rebind is
        // requested.
        notifyPropertyChanged(BR.hasExampleProgram);
        super.requestRebind();
    }

    public void setHasMineProgram(@Nullable java.lang.Boolean HasMineProgram) {
        this.mHasMineProgram = HasMineProgram;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hasMineProgram);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock. A setter that runs after this point sets
        // its bit again and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasExampleProgram = mHasExampleProgram;
        java.lang.Boolean hasMineProgram = mHasMineProgram;
        int hasExampleProgramViewVISIBLEViewGONE = 0;
        int hasMineProgramViewVISIBLEViewGONE = 0;
        int hasMineProgramViewGONEViewVISIBLE = 0;

        // Only bits 0x1 and 0x4 reach this branch: if dirtyFlags is 0x2 (only the mine flag
        // changed), 0x2 & 0x5 is 0 and mboundView1 is left alone. safeUnbox turns null into false,
        // so a null flag hides the view with GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(hasExampleProgram) ? View.VISIBLE : View.GONE
                hasExampleProgramViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(hasExampleProgram)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // One unboxed value feeds two opposite results. True gives mboundView2 VISIBLE and
        // mboundView3 GONE, while false or null gives the reverse, so exactly one of the two is
        // shown.
        if ((dirtyFlags & 0x6L) != 0) {
                boolean androidxDatabindingViewDataBindingSafeUnboxHasMineProgram = androidx.databinding.ViewDataBinding.safeUnbox(hasMineProgram);
                hasMineProgramViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasMineProgram) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                hasMineProgramViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasMineProgram) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(hasExampleProgramViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(hasMineProgramViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(hasMineProgramViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasExampleProgram
        flag 1 (0x2L): hasMineProgram
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
