/*
 * Concrete binding for the popularity dialog. It fills a six-slot view array, passes four
 * id-mapped views to the parent, and keeps the root layout and the radio group itself. Two dirty
 * bits drive updates: setOnOptionChange sets 0x1 and invalidateAll sets 0x2. executeBindings
 * installs the current listener on the radio group whenever either bit is set, and a new listener
 * reaches the group only after requestRebind has run that pass.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentPopularityDialogBindingImpl extends FragmentPopularityDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 hold the root layout and the radio group, which have no entry here. The
        // mapped views take slots 2 to 5, matching the casts below.
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.radioButton5, 3);
        sViewsWithIds.put(R.id.edOther, 4);
        sViewsWithIds.put(R.id.btSend, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RadioGroup mboundView1;

    public FragmentPopularityDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPopularityDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order: send is slot 5, close
        // is 2, the text field is 4 and the radio button is 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The radio group is kept as a field because executeBindings sets its listener on every
        // pass.
        this.mboundView1 = (android.widget.RadioGroup) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops a pending 0x1 bit. That loses nothing, because the 0x3 mask
                // in executeBindings treats both bits alike.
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
        // Only the option-change id is accepted. A non-listener object passed under that id makes
        // the cast throw ClassCastException.
        if (10 == variableId) {
            setOnOptionChange((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnOptionChange(@Nullable android.widget.RadioGroup.OnCheckedChangeListener OnOptionChange) {
        this.mOnOptionChange = OnOptionChange;
        synchronized(this) {
            // OR keeps a pending full-refresh bit set.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id that setVariable accepts, and then a rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs while the views
            // update then sets fresh bits for another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.RadioGroup.OnCheckedChangeListener onOptionChange = mOnOptionChange;
        // Example: after only setOnOptionChange the flags are 0x1, and 0x1 & 0x3 is nonzero, so
        // the listener is applied. With flags at 0 the group is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null inverse listener means only the checked-change callback is placed on the
            // group.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.mboundView1, onOptionChange, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onOptionChange
        flag 1 (0x2L): null
    flag mapping end*/
}
