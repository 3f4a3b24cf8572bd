/*
 * Concrete binding for the second workout-details page. mapBindings fills eight slots, the views
 * go to the parent constructor, and a single Workout variable (id 17) drives one piece of text.
 * setWorkout stores the object and sets dirty bit 0x1, while invalidateAll sets 0x2. When either
 * bit is set, executeBindings reads the coach name through a null-checked chain and writes it into
 * tvCoachName. The other views are only exposed for screen code to drive directly.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentWorkoutDetailsPage2BindingImpl extends FragmentWorkoutDetailsPage2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 7 are found by id; slot 1 has no entry here and is filled from its binding
        // tag.
        sViewsWithIds.put(R.id.tvCoachTitle, 2);
        sViewsWithIds.put(R.id.coachVideoLayout, 3);
        sViewsWithIds.put(R.id.coachVideoView, 4);
        sViewsWithIds.put(R.id.videoView, 5);
        sViewsWithIds.put(R.id.btnCoachPlay, 6);
        sViewsWithIds.put(R.id.tvCoachBio, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutDetailsPage2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root in slot 0, one tagged view and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutDetailsPage2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // slot 6 comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.VideoView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on the view that receives the coach name.
        this.tvCoachName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 masks in executeBindings include it.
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

    /**
     * Only id 17 is accepted. A value that is not a Workout throws on the cast, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setWorkout((com.seltetix.api.response.Workout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWorkout(@Nullable com.seltetix.api.response.Workout Workout) {
        this.mWorkout = Workout;
        // Locked so the bit cannot be lost while executeBindings swaps the flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Snapshot and reset happen together, so a later setWorkout sets a bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.seltetix.api.response.Workout workout = mWorkout;
        com.seltetix.api.response.Coach workoutCoach = null;
        java.lang.String workoutCoachName = null;

        // For example, after only setWorkout the flags are 0x1; since 0x1 & 0x3 is nonzero, the
        // name is read and set.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null workout leaves both workoutCoach and workoutCoachName null.
                if (workout != null) {
                    // read workout.coach
                    workoutCoach = workout.getCoach();
                }
                // Also covers a workout whose coach is null.
                if (workoutCoach != null) {
                    // read workout.coach.name
                    workoutCoachName = workoutCoach.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes the coach name, or null when the workout or its coach is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoachName, workoutCoachName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): workout
        flag 1 (0x2L): null
    flag mapping end*/
}
