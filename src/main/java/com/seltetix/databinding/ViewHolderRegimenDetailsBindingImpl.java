/*
 * Implements the regimen details binding by mapping eight identified child views and the root
 * LinearLayout into a nine-slot array. The constructor reorders those slots into the parent's
 * field order and keeps the root. It then clears the root's plain tag, attaches this binding to
 * the root, and calls invalidateAll, which marks bit 0 dirty and requests a rebind. No variables
 * or observable fields exist, so the bind pass only clears the flags and setVariable refuses every
 * id.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class ViewHolderRegimenDetailsBindingImpl extends ViewHolderRegimenDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imState, 1);
        sViewsWithIds.put(R.id.imThumbnail, 2);
        sViewsWithIds.put(R.id.clFrequency, 3);
        sViewsWithIds.put(R.id.tvFrequency, 4);
        sViewsWithIds.put(R.id.clDuration, 5);
        sViewsWithIds.put(R.id.tvDuration, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        // Slots in table order: state 1, thumbnail 2, frequency container 3, frequency text 4,
        // duration container 5, duration text 6, list 7, button 8; with the root at 0 the array
        // needs 9.
        sViewsWithIds.put(R.id.btComplete, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewHolderRegimenDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must equal the largest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewHolderRegimenDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example btComplete takes slot 8 and clDuration slot 5 while clFrequency takes slot
        // 3; the casts must match the view type stored at each slot.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag mapBindings used, leaving only the binding link set next.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned so the first bind finds them in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough since nothing is bound piecemeal.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so false is returned for any id.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
