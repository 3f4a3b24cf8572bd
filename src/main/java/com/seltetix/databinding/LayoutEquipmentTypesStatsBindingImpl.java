/*
 * Keeps four equipment ImageButtons in step with two variables. equipmentType is a
 * LiveData<String> observed under local field 0; viewModel is only read when a button is clicked.
 * Setters and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, recomputes selection when bit 0x1 or 0x4 is set, and
 * attaches the click wrappers only when 0x4 is set.
 */
package com.seltetix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The stats picker: four buttons whose clicks go to viewModel.onClickEquipmentTypeOnStats and whose
 * selection follows the equipmentType LiveData.
 */
public class LayoutEquipmentTypesStatsBindingImpl extends LayoutEquipmentTypesStatsBinding implements com.seltetix.generated.callback.OnClickListener.Listener {

    /**
     * With both tables null, all five views are found through their binding tags rather than by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener mClickCallback1;
    /**
     * Each wrapper reports its source id, 1 to 4, to _internalCallbackOnClick; they are built once
     * and reused on every full refresh.
     */
    private final android.view.View.OnClickListener mClickCallback2;
    private final android.view.View.OnClickListener mClickCallback3;
    private final android.view.View.OnClickListener mClickCallback4;

    public LayoutEquipmentTypesStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutEquipmentTypesStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            );
        // Each button's tag becomes the same string that executeBindings compares with the
        // LiveData value, so the view handed to the view model on a click carries its type string.
        this.bikes.setTag("Bikes");
        this.equipmentTypes.setTag(null);
        this.rehab.setTag("Rehab");
        this.rowingMachine.setTag("Rowing_Machine");
        this.strength.setTag("Strength");
        setRootTag(root);
        // listeners
        mClickCallback1 = new com.seltetix.generated.callback.OnClickListener(this, 1);
        mClickCallback2 = new com.seltetix.generated.callback.OnClickListener(this, 2);
        mClickCallback3 = new com.seltetix.generated.callback.OnClickListener(this, 3);
        mClickCallback4 = new com.seltetix.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh. It is the only bit that lets the listener
                // block run, and it also falls inside the 0x5 mask, so selection is recomputed
                // too.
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
        // Ids 8 and 16 are the layout variable ids; any other id returns false so the caller knows
        // this layout does not use it.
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
        // Registration comes first: it moves the observer from the previous LiveData to this one
        // under local id 0. LiveData values only reach onFieldChange while a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) EquipmentType);
        this.mEquipmentType = EquipmentType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.seltetix.viewmodel.WorkoutViewModel ViewModel) {
        // No observer is registered, because the view model is read again at each click; a new one
        // takes effect without re-attaching listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEquipmentType((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEquipmentType(androidx.lifecycle.LiveData<java.lang.String> EquipmentType, int fieldId) {
        // A LiveData value change arrives with fieldId 0; returning true marks the field dirty and
        // lets the base class schedule a rebind.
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
        // Copying and clearing the flags inside the lock means a change made during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> equipmentType = mEquipmentType;
        java.lang.String equipmentTypeGetValue = null;
        boolean isBikesEquipmentType = false;
        boolean isStrengthEquipmentType = false;
        boolean isRehabEquipmentType = false;
        boolean isRowingMachineEquipmentType = false;

        // Mask 0x5 covers an equipmentType change (0x1) and a full refresh (0x4). After
        // setEquipmentType alone, dirtyFlags is 0x1, so selection updates but the listener block
        // is skipped; after construction it is 0x4 and both blocks run.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null LiveData, or one holding no value yet, leaves all four flags false, so
                // every button is shown unselected.
                if (equipmentType != null) {
                    // read equipmentType.getValue()
                    equipmentTypeGetValue = equipmentType.getValue();
                }
                // Matching is exact and case-sensitive: a value of "bikes" selects nothing, while
                // "Rowing_Machine" sets only isRowingMachineEquipmentType, because the four
                // strings differ.
                if (equipmentTypeGetValue != null) {
                    // read equipmentType.getValue().equals("Bikes")
                    isBikesEquipmentType = equipmentTypeGetValue.equals("Bikes");
                    // read equipmentType.getValue().equals("Strength")
                    isStrengthEquipmentType = equipmentTypeGetValue.equals("Strength");
                    // read equipmentType.getValue().equals("Rehab")
                    isRehabEquipmentType = equipmentTypeGetValue.equals("Rehab");
                    // read equipmentType.getValue().equals("Rowing_Machine")
                    isRowingMachineEquipmentType = equipmentTypeGetValue.equals("Rowing_Machine");
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.seltetix.adapter.BindingAdapter.setSelected(this.bikes, isBikesEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.rehab, isRehabEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.rowingMachine, isRowingMachineEquipmentType);
            com.seltetix.adapter.BindingAdapter.setSelected(this.strength, isStrengthEquipmentType);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids: 1 rowing machine, 2 bikes, 3 strength, 4 rehab.
            this.bikes.setOnClickListener(mClickCallback2);
            this.rehab.setOnClickListener(mClickCallback4);
            this.rowingMachine.setOnClickListener(mClickCallback1);
            this.strength.setOnClickListener(mClickCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id calls the same handler with the clicked view; with no view model set
        // the click is dropped.
        com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickEquipmentTypeOnStats(callbackArg_0);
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
