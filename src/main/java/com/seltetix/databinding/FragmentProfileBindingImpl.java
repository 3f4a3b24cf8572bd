/*
 * Concrete profile binding. It fills a ten-slot view array, wires nine views into the parent, and
 * on each rebind reads the view model's session to set the name and birth-date fields. The view
 * model arrives through setViewModel or setVariable, which set bit 0x1, while invalidateAll sets
 * bit 0x2. executeBindings copies and clears these bits, reads viewModel and then session with a
 * null check at each step, and writes both texts when either bit was set. onFieldChange watches
 * nothing, so later changes inside the session are not picked up.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slots 1 and 2 are the name and birth-date fields, none of which
        // need an entry here. Slots 3 to 9 are the id-mapped views below.
        sViewsWithIds.put(R.id.btnSaveInfo, 3);
        sViewsWithIds.put(R.id.edtCurrentPassword, 4);
        sViewsWithIds.put(R.id.edtNewPassword, 5);
        sViewsWithIds.put(R.id.edtConfirmPassword, 6);
        sViewsWithIds.put(R.id.btnSave, 7);
        sViewsWithIds.put(R.id.btLogout, 8);
        sViewsWithIds.put(R.id.btDeleteAccount, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: delete, logout, save, save-info, birth date,
        // name, confirm, current and new password. Each cast's slot must match the id map; for
        // example, btDeleteAccount is slot 9.
        super(bindingComponent, root, 0
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[9]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[8]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[7]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags on the two bound text fields are cleared, just as the root's is.
        this.edName.setTag(null);
        this.edBirthDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces a pending 0x1 bit harmlessly, because both bits pass the
                // same 0x3 mask.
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
        // Only the view-model id is accepted. A non-UserViewModel object passed under that id
        // makes the cast throw.
        if (16 == variableId) {
            setViewModel((com.seltetix.viewmodel.UserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltetix.viewmodel.UserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-refresh bit set.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change before the rebind is requested.
        notifyPropertyChanged(16);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltetix.viewmodel.UserViewModel viewModel = mViewModel;
        // All three values start as null, so a missing model or session leaves both texts null.
        com.seltetix.model.Session viewModelSession = null;
        java.lang.String viewModelSessionName = null;
        java.lang.String viewModelSessionBirthDate = null;

        // Example: a model whose session has a name but a null birth date gives flags of 0x1,
        // which pass the mask. The name field then gets the name and the birth-date field gets
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.session
                    viewModelSession = viewModel.getSession();
                }
                // A null session also leaves both strings null.
                if (viewModelSession != null) {
                    // read viewModel.session.name
                    viewModelSessionName = viewModelSession.getName();
                    // read viewModel.session.birthDate
                    viewModelSessionBirthDate = viewModelSession.getBirthDate();
                }
        }
        // Uses the same mask test as the read block, so the texts are written exactly when the
        // reads ran.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips a field whose shown text already equals the new
            // value, so repeated rebinds leave unchanged fields alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edBirthDate, viewModelSessionBirthDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edName, viewModelSessionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
