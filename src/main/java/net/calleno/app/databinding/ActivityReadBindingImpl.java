/*
 * Concrete binding for activity_read. Construction maps every view with an id into a sixteen-slot
 * array in one pass over the tree, passes the slots to the parent constructor as typed fields,
 * tags the root with this binding and schedules a first rebind. The layout has no variables or
 * observable fields, so the only state shared across methods is mDirtyFlags. It is guarded by the
 * instance lock; invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityReadBindingImpl extends ActivityReadBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is kept for the root, which has no entry here. The private constructor indexes
        // the array by exactly these numbers, so any renumbering here must be repeated there.
        sViewsWithIds.put(net.calleno.app.R.id.mainBody, 1);
        sViewsWithIds.put(net.calleno.app.R.id.toolbar, 2);
        sViewsWithIds.put(net.calleno.app.R.id.contentTitle, 3);
        sViewsWithIds.put(net.calleno.app.R.id.content, 4);
        sViewsWithIds.put(net.calleno.app.R.id.footer, 5);
        sViewsWithIds.put(net.calleno.app.R.id.directoryLeft, 6);
        sViewsWithIds.put(net.calleno.app.R.id.directory, 7);
        sViewsWithIds.put(net.calleno.app.R.id.nightBtn, 8);
        sViewsWithIds.put(net.calleno.app.R.id.textLeft, 9);
        sViewsWithIds.put(net.calleno.app.R.id.textSize, 10);
        sViewsWithIds.put(net.calleno.app.R.id.textRight, 11);
        sViewsWithIds.put(net.calleno.app.R.id.directoryRight, 12);
        sViewsWithIds.put(net.calleno.app.R.id.drawerContent, 13);
        sViewsWithIds.put(net.calleno.app.R.id.title, 14);
        sViewsWithIds.put(net.calleno.app.R.id.chapterRv, 15);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, chapterRv
        // comes from slot 15 and content from slot 4. The root in slot 0 becomes drawerLayout,
        // which is why this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (net.calleno.app.widget.scrolltext.InertiaScrollTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The root's plain tag is cleared through the drawerLayout field. setRootTag then stores
        // this binding on root for later bind lookups.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough because 0x1 is the only bit. requestRebind afterwards asks
                // the library to schedule executeBindings rather than running it here.
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
            return variableSet;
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
        synchronized(this) {
            // Swapping the flags to 0 inside the lock means an invalidateAll that arrives after
            // the swap is not lost; its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
