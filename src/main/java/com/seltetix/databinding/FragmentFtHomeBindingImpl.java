/*
 * Concrete binding for the home layout, under a LinearLayout root. Its constructor maps the view
 * tree into eighteen slots, hands slots 1 to 17 to the superclass in field-name order, tags the
 * root and sets the dirty flag. The layout declares no variables or observed fields, so rebinds do
 * nothing beyond clearing that flag.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentFtHomeBindingImpl extends FragmentFtHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots follow layout order: swipeContainer is 1, the date and history buttons 2 to 4,
     * stepChart 5, the calorie and distance panels with labels 6 to 9, the three vital labels 10
     * to 12 and the temperature, sleep and alarm rows 13 to 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeContainer, 1);
        sViewsWithIds.put(R.id.btPrevDate, 2);
        sViewsWithIds.put(R.id.btNextDate, 3);
        sViewsWithIds.put(R.id.menuHistory, 4);
        sViewsWithIds.put(R.id.stepChart, 5);
        sViewsWithIds.put(R.id.caloriesView, 6);
        sViewsWithIds.put(R.id.caloriesLabel, 7);
        sViewsWithIds.put(R.id.distanceView, 8);
        sViewsWithIds.put(R.id.distanceLabel, 9);
        sViewsWithIds.put(R.id.heartRateLabel, 10);
        sViewsWithIds.put(R.id.bloodPressureLabel, 11);
        sViewsWithIds.put(R.id.bloodOxygenLabel, 12);
        sViewsWithIds.put(R.id.llTemperature, 13);
        sViewsWithIds.put(R.id.temperatureLabel, 14);
        sViewsWithIds.put(R.id.llSleep, 15);
        sViewsWithIds.put(R.id.sleepLabel, 16);
        sViewsWithIds.put(R.id.llAlarm, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFtHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentFtHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by superclass field name: bloodOxygenLabel leads with slot 12, then
        // bloodPressureLabel with slot 11, and the list ends with temperatureLabel from slot 14. A
        // new view needs an id entry above, a larger slot count and a cast at its parameter
        // position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.seltetix.stubs.widget.StepProgressView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag the mapping pass relied on; setRootTag then puts this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so every field is set before a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 alone marks this layout as needing a rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction or invalidateAll until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist in this layout, so every id is refused.
        variableSet = false;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag and nothing else; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
