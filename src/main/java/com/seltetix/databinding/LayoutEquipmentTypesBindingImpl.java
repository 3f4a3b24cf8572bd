/*
 * Binds the equipment type picker. There are five image buttons, and each is selected when its tag
 * string equals the current value of the equipmentType LiveData. setEquipmentType and setViewModel
 * record the new value, set a dirty bit and request a rebind. A later change to the observed
 * LiveData's value also sets the equipmentType bit through onFieldChange. executeBindings reads
 * and clears the bits under a lock, then recomputes the selection states. It attaches click
 * listeners only on a full rebind. Each click goes through _internalCallbackOnClick to the view
 * model's onClickEquipmentType, and only when a view model is set.
 */
package com.seltetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutEquipmentTypesBindingImpl extends LayoutEquipmentTypesBinding implements com.seltetix.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No map is needed. All six views come from their binding tags, with the root in slot 0.
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mClickCallback4;
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback5;
    private final android.view.View.OnClickListener mClickCallback3;
    private final android.view.View.OnClickListener mClickCallback1;

    public LayoutEquipmentTypesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, rowing machine 1, bikes 2, strength 3, body weight exercises 4, yoga
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutEquipmentTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the equipmentType LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            );
        // Each button's tag is set to the same string that executeBindings compares against when
        // it decides which button is selected.
        this.bikes.setTag("Bikes");
        this.bodyWeightExercises.setTag("Body_Weight_Exercises");
        this.equipmentTypes.setTag(null);
        this.rowingMachine.setTag("Rowing_Machine");
        this.strength.setTag("Strength");
        this.yoga.setTag("Yoga");
        setRootTag(root);
        // listeners
        mClickCallback4 = new com.seltetix.generated.callback.OnClickListener(this, 4);
        mClickCallback2 = new com.seltetix.generated.callback.OnClickListener(this, 2);
        mClickCallback5 = new com.seltetix.generated.callback.OnClickListener(this, 5);
        mClickCallback3 = new com.seltetix.generated.callback.OnClickListener(this, 3);
        mClickCallback1 = new com.seltetix.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the full-rebind bit. Because executeBindings tests 0x5, this
                // one bit both reattaches the listeners and recomputes the selection.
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
        // 8: equipmentType, 16: viewModel
        if (8 == variableId) {
            setEquipmentType((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.seltetix.viewmodel.WorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEquipmentType(@Nullable androidx.lifecycle.LiveData<java.lang.String> EquipmentType) {
        // Observes the new LiveData on local field 0 before the field is stored, so later value
        // changes reach onChangeEquipmentType. Passing null leaves nothing observed, and every
        // button becomes deselected.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) EquipmentType);
        this.mEquipmentType = EquipmentType;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute the five selection states.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.seltetix.viewmodel.WorkoutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings checks only 0x5 and 0x4. When this bit is set on its own, the views
            // do not change. Clicks still see the new model, because they read mViewModel at click
            // time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field. Other slots fall through and return false.
                return onChangeEquipmentType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEquipmentType(androidx.lifecycle.LiveData<java.lang.String> EquipmentType, int fieldId) {
        // Only fieldId 0 marks the equipmentType dirty and returns true. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the bits and zeroes them inside the lock. A setter that runs during the pass then
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> equipmentType = mEquipmentType;
        com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
        java.lang.String equipmentTypeGetValue = null;
        boolean isBikesEquipmentType = false;
        boolean isStrengthEquipmentType = false;
        boolean isBodyWeightExercisesEquipmentType = false;
        boolean isYogaEquipmentType = false;
        boolean isRowingMachineEquipmentType = false;

        // 0x5 is equipmentType (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData, or a null value, leaves all five booleans false, so no button
                // is selected.
                if (equipmentType != null) {
                    // read equipmentType.getValue()
                    equipmentTypeGetValue = equipmentType.getValue();
                }


                // The comparisons use equals, so they are case-sensitive and at most one can be
                // true. For example, the value "Yoga" selects only yoga, and "yoga" selects
                // nothing.
                if (equipmentTypeGetValue != null) {
                    // read equipmentType.getValue().equals("Bikes")
                    isBikesEquipmentType = equipmentTypeGetValue.equals("Bikes");
                    // read equipmentType.getValue().equals("Strength")
                    isStrengthEquipmentType = equipmentTypeGetValue.equals("Strength");
                    // read equipmentType.getValue().equals("Body_Weight_Exercises")
                    isBodyWeightExercisesEquipmentType = equipmentTypeGetValue.equals("Body_Weight_Exercises");
                    // read equipmentType.getValue().equals("Yoga")
                    isYogaEquipmentType = equipmentTypeGetValue.equals("Yoga");
                    // read equipmentType.getValue().equals("Rowing_Machine")
                    isRowingMachineEquipmentType = equipmentTypeGetValue.equals("Rowing_Machine");
                }
        }
        // The same mask as above, so the selection is pushed through BindingAdapter.setSelected
        // whenever it was recomputed.
        if ((dirtyFlags & 0x5L) != 0) {

            com.seltetix.adapter.BindingAdapter.setSelected(this.bikes, isBikesEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.bodyWeightExercises, isBodyWeightExercisesEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.rowingMachine, isRowingMachineEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.strength, isStrengthEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.yoga, isYogaEquipmentType);
        }
        // Listeners are set only on a full rebind, because the relays never change after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            // These pairings explain the ids in the callback switch: rowing 1, bikes 2, strength
            // 3, body weight 4, yoga 5.
            this.bikes.setOnClickListener(mClickCallback2);
            this.bodyWeightExercises.setOnClickListener(mClickCallback4);
            this.rowingMachine.setOnClickListener(mClickCallback1);
            this.strength.setOnClickListener(mClickCallback3);
            this.yoga.setOnClickListener(mClickCallback5);
        }
    }
    /**
     * Every source id runs the same branch. The clicked view is passed through unchanged, so the
     * view model can tell buttons apart only by the view, for example by its tag.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, the click is ignored silently.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEquipmentType(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEquipmentType(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEquipmentType(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEquipmentType(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickEquipmentType(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): equipmentType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
