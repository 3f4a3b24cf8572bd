/*
 * Concrete binding for fragment_summary. It keeps one dirty bit per variable (0x1 calories, 0x2
 * distanceInMiles, 0x4 duration) plus 0x8 for a full refresh. Each setter stores its value, sets
 * its bit, notifies observers and requests a rebind. executeBindings later takes and clears the
 * bits and rewrites only the views whose own bit, or the 0x8 bit, is set. The views come from a
 * seven-slot array filled by mapBindings, and setVariable routes ids 1, 4 and 5 to the three
 * setters.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentSummaryBindingImpl extends FragmentSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 4 to 6 are found by id; slots 1 to 3 (mboundView1, edDistance, edCalories)
        // have no entry here and are filled from their binding tags.
        sViewsWithIds.put(R.id.btnClose, 4);
        sViewsWithIds.put(R.id.spDistanceUnit, 5);
        sViewsWithIds.put(R.id.btAdd, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in slot 0, three tagged views and three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[6]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        // Clears the tags on the input views that receive bound text.
        this.edDistance.setTag(null);
        this.edCalories.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the 0x8 bit; every mask in executeBindings includes 0x8, so the next
                // pass rewrites all three views.
                mDirtyFlags = 0x8L;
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
     * The ids match those passed to notifyPropertyChanged. A non-Integer or null value for id 1
     * throws when cast or unboxed, and unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setCalories((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setDistanceInMiles((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDuration((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCalories(int Calories) {
        this.mCalories = Calories;
        synchronized(this) {
            // Done under the lock so the bit cannot be lost while executeBindings swaps the flags
            // out.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setDistanceInMiles(@Nullable java.lang.String DistanceInMiles) {
        this.mDistanceInMiles = DistanceInMiles;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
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
            // Reads and resets the flags in one locked step, so a setter called after this point
            // sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int calories = mCalories;
        java.lang.String distanceInMiles = mDistanceInMiles;
        java.lang.String duration = mDuration;
        java.lang.String stringValueOfCalories = null;

        // 0x9 means calories (0x1) or a full refresh (0x8). For example, after only
        // setDistanceInMiles the flags are 0x2; since 0x2 & 0x9 = 0, edCalories is left alone.
        if ((dirtyFlags & 0x9L) != 0) {

                // read String.valueOf(calories)
                stringValueOfCalories = java.lang.String.valueOf(calories);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edCalories, stringValueOfCalories);
        }
        // 0xa is 0x2 plus 0x8: the distance changed or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edDistance, distanceInMiles);
        }
        // 0xc is 0x4 plus 0x8; duration goes to the id-less TextView in slot 1.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, duration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): calories
        flag 1 (0x2L): distanceInMiles
        flag 2 (0x4L): duration
        flag 3 (0x8L): null
    flag mapping end*/
}
