/*
 * Connects the fragment_ft_sleep view tree to FragmentFtSleepBinding. The static block numbers
 * fourteen view ids 1 to 14, and mapBindings fills a fifteen-slot array from the root view. The
 * private constructor casts each slot and passes it to the parent in field order. Nothing is bound
 * to data, so the dirty flag only marks a pending rebind: invalidateAll sets it and schedules one,
 * and executeBindings clears it.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentFtSleepBindingImpl extends FragmentFtSleepBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot, and the casts in the private constructor index bindings by
        // these numbers, so the two lists must change together.
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.radioButtonDay, 2);
        sViewsWithIds.put(R.id.radioButton30Days, 3);
        sViewsWithIds.put(R.id.radioButton6Months, 4);
        sViewsWithIds.put(R.id.radioButton1Year, 5);
        sViewsWithIds.put(R.id.btPrevDate, 6);
        sViewsWithIds.put(R.id.btDate, 7);
        sViewsWithIds.put(R.id.btNextDate, 8);
        sViewsWithIds.put(R.id.tvDate, 9);
        sViewsWithIds.put(R.id.chartView, 10);
        sViewsWithIds.put(R.id.tvTotalValue, 11);
        sViewsWithIds.put(R.id.bottomView, 12);
        sViewsWithIds.put(R.id.tvSleepValue, 13);
        sViewsWithIds.put(R.id.tvAwakeValue, 14);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFtSleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 15 is slot 0 for the root LinearLayout plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFtSleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first parameter, bottomView, reads bindings[12] because R.id.bottomView
        // was given slot 12, and tvDate, the twelfth parameter, reads bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (com.github.mikephil.charting.charts.BarChart) bindings[10]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the flag is set and the rebind is requested only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns false for any variableId, so no variable reaches these views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
