/*
 * Concrete binding for activity_customer_service that copies the email, qq and wechat strings of a
 * ContactInfo into three TextViews. Two dirty bits drive it: setContactInfo sets 0x1 and
 * invalidateAll sets 0x2, and either one makes executeBindings reread the getters and push the
 * text. setVariable routes BR.contactInfo to the setter. Both the setter and invalidateAll call
 * requestRebind, so the views update on the next rebind pass rather than at once.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views without a binding expression need an id entry here. tvEmail, tvQq and
        // tvWechat take slots 1 to 3 from their layout tags, so these ids start at 4, and root
        // plus eight views gives the 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(net.calleno.app.R.id.publicToolbar, 4);
        sViewsWithIds.put(net.calleno.app.R.id.tvCustomerServiceCenter, 5);
        sViewsWithIds.put(net.calleno.app.R.id.tvEmailTitle, 6);
        sViewsWithIds.put(net.calleno.app.R.id.tvQqTitle, 7);
        sViewsWithIds.put(net.calleno.app.R.id.tvWechatTitle, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCustomerServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCustomerServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvEmail, tvQq and tvWechat come from slots 1, 2 and 3; the titles and toolbar come from
        // their id slots 4 to 8.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that the three bound views carried for mapping.
        this.tvEmail.setTag(null);
        this.tvQq.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Because executeBindings tests 0x3, it refreshes all
                // three texts even when no ContactInfo was ever set.
                mDirtyFlags = 0x2L;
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
        // A value of another type under BR.contactInfo fails the cast with ClassCastException; any
        // other id returns false so the caller knows it was not taken.
        if (BR.contactInfo == variableId) {
            setContactInfo((net.calleno.app.business.model.ContactInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContactInfo(@Nullable net.calleno.app.business.model.ContactInfo ContactInfo) {
        this.mContactInfo = ContactInfo;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between executeBindings reading
            // and clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that contactInfo changed, separately from the view
        // rebind requested next.
        notifyPropertyChanged(BR.contactInfo);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        net.calleno.app.business.model.ContactInfo contactInfo = mContactInfo;
        java.lang.String contactInfoEmail = null;
        java.lang.String contactInfoQq = null;
        java.lang.String contactInfoWechat = null;

        // 0x3 covers both a new ContactInfo (0x1) and invalidateAll (0x2). For example, dirtyFlags
        // 0x1 gives 0x1 & 0x3 = 0x1, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null ContactInfo all three strings stay null, and the views are set to
                // empty text.
                if (contactInfo != null) {
                    // read contactInfo.email
                    contactInfoEmail = contactInfo.getEmail();
                    // read contactInfo.qq
                    contactInfoQq = contactInfo.getQq();
                    // read contactInfo.wechat
                    contactInfoWechat = contactInfo.getWechat();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, contactInfoEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, contactInfoQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWechat, contactInfoWechat);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contactInfo
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
