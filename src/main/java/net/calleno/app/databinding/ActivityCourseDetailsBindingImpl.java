/*
 * Concrete binding for activity_course_details. It has no expressions or variables. It locates the
 * twelve views with ids plus the root FrameLayout once, hands the twelve to the base class and
 * keeps the dirty flag that tells the library whether a rebind is pending.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCourseDetailsBindingImpl extends ActivityCourseDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id gets a slot from 1 to 12, and the constructor reads the same slots back; the
        // root takes slot 0.
        sViewsWithIds.put(net.calleno.app.R.id.toolbar, 1);
        sViewsWithIds.put(net.calleno.app.R.id.scrollerId, 2);
        sViewsWithIds.put(net.calleno.app.R.id.cover, 3);
        sViewsWithIds.put(net.calleno.app.R.id.title, 4);
        sViewsWithIds.put(net.calleno.app.R.id.number, 5);
        sViewsWithIds.put(net.calleno.app.R.id.time, 6);
        sViewsWithIds.put(net.calleno.app.R.id.tabLayout, 7);
        sViewsWithIds.put(net.calleno.app.R.id.viewPage, 8);
        sViewsWithIds.put(net.calleno.app.R.id.footer, 9);
        sViewsWithIds.put(net.calleno.app.R.id.collectBtn, 10);
        sViewsWithIds.put(net.calleno.app.R.id.learnBtn, 11);
        sViewsWithIds.put(net.calleno.app.R.id.loading, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCourseDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root in 0 and the twelve ids in 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCourseDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's parameter order, not the id map's: collectBtn
        // comes from slot 10 and cover from slot 3. Swapping two indices hands a field the wrong
        // view, or fails with ClassCastException when the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ProgressBar) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (net.calleno.app.widget.view.ConsecutiveScrollerLayout) bindings[2]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // The root is kept only so its tag can be cleared; it is not exposed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with bit 0x1, the only flag
                // this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass clears the flag.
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
        // Reads and zeroes the flags under the lock; with nothing bound from data, consuming them
        // is the whole pass.
        synchronized(this) {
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
