/*
 * Binds the compiler screen. program's title and code go into a header TextView and the editor,
 * and eight TextViews each send one character to charConsumer when tapped. Setters record the
 * variable, set its dirty bit and request a rebind. executeBindings later reads and clears the
 * bits and updates only the views whose inputs changed. All eight click listeners share
 * _internalCallbackOnClick, which tells them apart by a number.
 */
package net.calleno.app.databinding;
import net.calleno.app.R;
import net.calleno.app.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ActivityCompilerBindingImpl extends ActivityCompilerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions get the slots after the bound ones, 11 to 14.
        sViewsWithIds.put(net.calleno.app.R.id.publicToolbar, 11);
        sViewsWithIds.put(net.calleno.app.R.id.btnProgramCompilerSave, 12);
        sViewsWithIds.put(net.calleno.app.R.id.tvProgramCompilerRun, 13);
        sViewsWithIds.put(net.calleno.app.R.id.tvProgramCompilerResult, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Views in slots 1 and 3 to 10 have no id and are reached only through expressions or
     * listeners, so they stay private. Slot 2, the editor, is passed up as a public field.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCompilerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 0 to 10 for tagged views plus 11 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityCompilerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices must agree with the map above: save 12, editor 2, toolbar 11, result 14, run 13,
        // listed in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (net.calleno.app.widget.view.SubmitButton) bindings[13]
            );
        // Each view's tag is cleared once it has been found; setRootTag then stores this binding
        // on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.etProgramCompilerEditor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = callbackArg_0 -> _internalCallbackOnClick(1, callbackArg_0);
        mCallback2 = callbackArg_0 -> _internalCallbackOnClick(2, callbackArg_0);
        mCallback3 = callbackArg_0 -> _internalCallbackOnClick(3, callbackArg_0);
        mCallback4 = callbackArg_0 -> _internalCallbackOnClick(4, callbackArg_0);
        mCallback5 = callbackArg_0 -> _internalCallbackOnClick(5, callbackArg_0);
        mCallback6 = callbackArg_0 -> _internalCallbackOnClick(6, callbackArg_0);
        mCallback7 = callbackArg_0 -> _internalCallbackOnClick(7, callbackArg_0);
        mCallback8 = callbackArg_0 -> _internalCallbackOnClick(8, callbackArg_0);

        // The listeners are built before this first invalidateAll, so the pass it schedules can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the construction bit 0x4. Title
                // and code are still bound on that pass because executeBindings tests 0x6, and 0x4
                // & 0x6 is nonzero.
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
        boolean variableSet = true;
        if (BR.charConsumer == variableId) {
            setCharConsumer((androidx.core.util.Consumer<java.lang.String>) variable);
        }
        else if (BR.program == variableId) {
            setProgram((net.calleno.app.business.model.ProgramItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The consumer is read from mCharConsumer at tap time, so a new one takes effect at once; bit
     * 0x1 by itself makes executeBindings update no view.
     */
    public void setCharConsumer(@Nullable androidx.core.util.Consumer<java.lang.String> CharConsumer) {
        this.mCharConsumer = CharConsumer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.charConsumer);
        super.requestRebind();
    }

    /**
     * Bit 0x2 makes the next pass rewrite both title and code; no comparison with the previous
     * item is made.
     */
    public void setProgram(@Nullable net.calleno.app.business.model.ProgramItem Program) {
        this.mProgram = Program;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.program);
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
        // Copying and zeroing the flags under the lock means a setter running during this pass
        // sets fresh bits and gets a pass of its own.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mProgram once keeps title and code from the same item even if setProgram runs
        // meanwhile.
        net.calleno.app.business.model.ProgramItem program = mProgram;
        java.lang.String programTitle = null;
        java.lang.String programCode = null;

        // Each such pass overwrites the editor with program.code, discarding anything typed since.
        // A null program leaves both strings null, which empties the editor and the title view.
        if ((dirtyFlags & 0x6L) != 0) {
                if (program != null) {
                    // read program.title
                    programTitle = program.getTitle();
                    // read program.code
                    programCode = program.getCode();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etProgramCompilerEditor, programCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, programTitle);
        }
        // Listeners never change, so they are attached only on passes that carry the construction
        // bit, not on later variable updates.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView6.setOnClickListener(mCallback4);
            this.mboundView7.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.mboundView10.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // charConsumer
        androidx.core.util.Consumer<java.lang.String> charConsumer = mCharConsumer;
        // charConsumer != null
        boolean charConsumerJavaLangObjectNull = (charConsumer) != (null);
        // Works on the local copy, so the consumer cannot turn null between the check and the
        // call; with no consumer, the tap is dropped.
        if (charConsumerJavaLangObjectNull) {
            // sourceId is the number fixed in each mCallback lambda, and views 3 to 10 got
            // mCallback1 to mCallback8 in order. Tapping view 5, for example, passes 3 and sends
            // an opening parenthesis.
            switch(sourceId) {
                case 1: charConsumer.accept("{"); break;
                case 2: charConsumer.accept("}"); break;
                case 3: charConsumer.accept("("); break;
                case 4: charConsumer.accept(")"); break;
                case 5: charConsumer.accept(";"); break;
                // The escape sends a single double-quote character.
                case 6: charConsumer.accept("\""); break;
                case 7: charConsumer.accept("="); break;
                case 8: charConsumer.accept("."); break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): charConsumer
        flag 1 (0x2L): program
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
