/*
 * Finds the layout's seven named views and its root LinearLayout by id, hands them to
 * FragmentWorkoutDetailsBinding, and records in a bit mask which inputs changed. Each setter
 * stores its value, ORs in its own bit, notifies property listeners and requests a rebind.
 * executeBindings later copies and clears the whole mask under the lock. It then refreshes only
 * the view whose inputs changed, which here is just the title.
 */
package com.seltetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Concrete binding for fragment_workout_details. The workout's title goes to tv_title; viewModel
 * and context are stored for the fragment.
 */
public class FragmentWorkoutDetailsBindingImpl extends FragmentWorkoutDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 hold the named views; slot 0 is the root LinearLayout, so the array size is
        // 8.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.btnFav, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.btn_begin, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWorkoutDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-element array, placing each view whose id is in sViewsWithIds at
        // its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWorkoutDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's alphabetical parameter order. For example, btnBegin is
        // slot 7 and topLayout is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain view tag on the root that mapBindings used to recognise it.
        this.mboundView0.setTag(null);
        // Attaches this binding to root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the title even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bits 0x1, 0x2 and 0x4 stand for the three variables, so 0x8 is the next bit and
                // marks a full refresh.
                mDirtyFlags = 0x8L;
        }
        // Asks the runtime to run executeBindings later, and that pass clears the mask.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves this false, so the caller can tell that the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 16: viewModel, 17: workout, 3: context
        if (16 == variableId) {
            setViewModel((com.seltetix.viewmodel.WorkoutViewModel) variable);
        }
        else if (17 == variableId) {
            setWorkout((com.seltetix.api.response.Workout) variable);
        }
        else if (3 == variableId) {
            setContext((android.content.Context) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.seltetix.viewmodel.WorkoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps the bits already pending, so several setters called before one pass are all
            // handled by that pass.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for property 16 are told of the change before any view is
        // refreshed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setWorkout(@Nullable com.seltetix.api.response.Workout Workout) {
        this.mWorkout = Workout;
        synchronized(this) {
            // 0x2 is the bit that executeBindings tests before it rewrites the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        this.mContext = Context;
        synchronized(this) {
            // No view reads the context, so this bit only causes a pass that changes nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the mask under the lock means a setter that runs during the
            // pass sets a fresh bit for the next pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the title comes from a single Workout even if setWorkout runs
        // during the pass.
        com.seltetix.api.response.Workout workout = mWorkout;
        java.lang.String workoutTitle = null;

        // 0xa combines the workout bit 0x2 with the full-refresh bit 0x8. After setViewModel alone
        // the mask is 0x1, 0x1 & 0xa is 0, and the title is left unchanged. After setWorkout the
        // mask is 0x2 and the title is read.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null workout leaves workoutTitle null.
                if (workout != null) {
                    // read workout.title
                    workoutTitle = workout.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null workoutTitle is passed through, so the title text is cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, workoutTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): workout
        flag 2 (0x4L): context
        flag 3 (0x8L): null
    flag mapping end*/
}
