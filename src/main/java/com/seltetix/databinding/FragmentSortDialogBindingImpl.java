/*
 * Keeps the sort dialog in step with four variables and two LiveData values of the view model
 * through a bit mask of dirty flags. Each setter stores its value, ORs in its bit, notifies
 * observers and requests a rebind. LiveData changes arrive through onFieldChange and set bit 0x1
 * or 0x2, while invalidateAll sets 0x40, which every test in executeBindings includes.
 * executeBindings takes and clears the mask under the object lock, then recomputes only the groups
 * whose bits are set: button labels from the sortTypes map, checked states from the sort type
 * value, visibility from the regimen flag and workout type, and the group listener.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentSortDialogBindingImpl extends FragmentSortDialogBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no expression get the fixed slots 13 to 15; slots 0 to 12
        // hold the root, the group and the eleven radio buttons, as the private constructor casts
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.btn_close, 15);
    }
    /**
     * Root ConstraintLayout at slot 0, kept so its tag can be reset in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 16-slot array, one slot per view from 0 to 15, before the private
     * constructor casts each slot to its view type.
     */
    public FragmentSortDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSortDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: index 0 for workoutType and index 1 for
        // sortType, the same indices used by onFieldChange and updateLiveDataRegistration. Slot
        // order is not parameter order; for example radioButton10 comes from slot 11 and
        // radioGroup from slot 1.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each button's tag is the sort key it stands for, the same string used to look up its
        // label in sortTypes and to compare with viewModel.sortType in executeBindings; for
        // example radioButton6 carries durationInMinutes.asc.
        this.radioButton1.setTag("views.desc");
        this.radioButton10.setTag("equipmentUsed.asc");
        this.radioButton11.setTag("equipmentUsed.desc");
        this.radioButton2.setTag("title.asc");
        this.radioButton3.setTag("title.desc");
        this.radioButton4.setTag("intensity.asc");
        this.radioButton5.setTag("intensity.desc");
        this.radioButton6.setTag("durationInMinutes.asc");
        this.radioButton7.setTag("durationInMinutes.desc");
        this.radioButton8.setTag("trainer.asc");
        this.radioButton9.setTag("trainer.desc");
        this.radioGroup.setTag(null);
        // The root is tagged with this binding, then invalidateAll marks everything dirty so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 replaces the mask rather than ORing into it, and the constructor
                // relies on this to narrow the all-ones starting value. Because 0x40 appears in
                // every test in executeBindings, this single bit forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending binding, including bits set by LiveData changes,
            // until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnSortChange((android.widget.RadioGroup.OnCheckedChangeListener) variable);
        }
        else if (14 == variableId) {
            setSortTypes((java.util.Map<java.lang.String,java.lang.String>) variable);
        }
        else if (9 == variableId) {
            setIsRegimenSort((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setViewModel((com.seltetix.viewmodel.WorkoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock so a running
     * or later executeBindings sees it, notify property observers, then request a rebind. Bit 0x4
     * reaches only the RadioGroup listener step.
     */
    @Override
    public void setOnSortChange(@Nullable android.widget.RadioGroup.OnCheckedChangeListener OnSortChange) {
        this.mOnSortChange = OnSortChange;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setSortTypes(@Nullable java.util.Map<java.lang.String,java.lang.String> SortTypes) {
        // Bit 0x8 makes executeBindings reread all eleven labels from the new map; a null map sets
        // every label to null.
        this.mSortTypes = SortTypes;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsRegimenSort(@Nullable java.lang.Boolean IsRegimenSort) {
        // Bit 0x10 drives the regimen visibility step and, through mask 0x71, a fresh read of
        // workoutType, because radioButton1 depends on both values.
        this.mIsRegimenSort = IsRegimenSort;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.seltetix.viewmodel.WorkoutViewModel ViewModel) {
        // Bit 0x20 makes executeBindings call getWorkoutType and getSortType again and move its
        // LiveData observers to the new objects. A null view model drops both registrations,
        // leaves every button unchecked and hides radioButton1.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWorkoutType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSortType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWorkoutType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelWorkoutType, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortType(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSortType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the mask inside the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass works from one snapshot even
        // if a setter changes a field in the meantime.
        android.widget.RadioGroup.OnCheckedChangeListener onSortChange = mOnSortChange;
        java.util.Map<java.lang.String,java.lang.String> sortTypes = mSortTypes;
        java.lang.Boolean isRegimenSort = mIsRegimenSort;
        com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
        java.lang.String sortTypesGetViewsDesc = null;
        java.lang.String sortTypesGetTrainerAsc = null;
        java.lang.String sortTypesGetTrainerDesc = null;
        java.lang.String sortTypesGetEquipmentUsedAsc = null;
        java.lang.String sortTypesGetEquipmentUsedDesc = null;
        java.lang.String sortTypesGetIntensityAsc = null;
        java.lang.String sortTypesGetIntensityDesc = null;
        java.lang.String sortTypesGetTitleAsc = null;
        java.lang.String sortTypesGetTitleDesc = null;
        java.lang.String sortTypesGetDurationInMinutesAsc = null;
        java.lang.String sortTypesGetDurationInMinutesDesc = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelWorkoutType = null;
        java.lang.String viewModelWorkoutTypeValue = null;
        boolean viewModelWorkoutTypeEqualsRehab = false;
        boolean viewModelWorkoutTypeEqualsRecover = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSortType = null;
        java.lang.String viewModelSortTypeValue = null;
        boolean viewModelSortTypeEqualsViewsDesc = false;
        boolean viewModelSortTypeEqualsTitleAsc = false;
        boolean viewModelSortTypeEqualsTitleDesc = false;
        boolean viewModelSortTypeEqualsIntensityAsc = false;
        boolean viewModelSortTypeEqualsIntensityDesc = false;
        boolean viewModelSortTypeEqualsDurationInMinutesAsc = false;
        boolean viewModelSortTypeEqualsDurationInMinutesDesc = false;
        boolean viewModelSortTypeEqualsTrainerAsc = false;
        boolean viewModelSortTypeEqualsTrainerDesc = false;
        boolean viewModelSortTypeEqualsEquipmentUsedAsc = false;
        boolean viewModelSortTypeEqualsEquipmentUsedDesc = false;
        boolean notIsRegimenSort = false;
        int isRegimenSortVisibility = 0;
        int viewModelWorkoutTypeEqualsRecoverVisibility = 0;
        int radioButton1Visibility = 0;

        // 0x48 means sortTypes changed or a full refresh. A missing key, or a null map, leaves
        // that label null.
        if ((dirtyFlags & 0x48L) != 0) {

                if (sortTypes != null) {
                    // read sortTypes.get("equipmentUsed.asc")
                    sortTypesGetEquipmentUsedAsc = sortTypes.get("equipmentUsed.asc");
                    // read sortTypes.get("trainer.desc")
                    sortTypesGetTrainerDesc = sortTypes.get("trainer.desc");
                    // read sortTypes.get("equipmentUsed.desc")
                    sortTypesGetEquipmentUsedDesc = sortTypes.get("equipmentUsed.desc");
                    // read sortTypes.get("intensity.asc")
                    sortTypesGetIntensityAsc = sortTypes.get("intensity.asc");
                    // read sortTypes.get("title.asc")
                    sortTypesGetTitleAsc = sortTypes.get("title.asc");
                    // read sortTypes.get("durationInMinutes.desc")
                    sortTypesGetDurationInMinutesDesc = sortTypes.get("durationInMinutes.desc");
                    // read sortTypes.get("title.desc")
                    sortTypesGetTitleDesc = sortTypes.get("title.desc");
                    // read sortTypes.get("trainer.asc")
                    sortTypesGetTrainerAsc = sortTypes.get("trainer.asc");
                    // read sortTypes.get("intensity.desc")
                    sortTypesGetIntensityDesc = sortTypes.get("intensity.desc");
                    // read sortTypes.get("views.desc")
                    sortTypesGetViewsDesc = sortTypes.get("views.desc");
                    // read sortTypes.get("durationInMinutes.asc")
                    sortTypesGetDurationInMinutesAsc = sortTypes.get("durationInMinutes.asc");
                }
        }
        // 0x50 means isRegimenSort changed or a full refresh. safeUnbox turns a null flag into
        // false, so a null flag shows the regimen-dependent buttons, while true hides them with
        // GONE.
        if ((dirtyFlags & 0x50L) != 0) {

                // read !(isRegimenSort)
                notIsRegimenSort = !(androidx.databinding.ViewDataBinding.safeUnbox(isRegimenSort));
                if((dirtyFlags & 0x450L) != 0) {
                    if(notIsRegimenSort) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !(isRegimenSort) ? View.VISIBLE : View.GONE
                isRegimenSortVisibility = ((notIsRegimenSort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x73 covers every input of the view model reads: workoutType, sortType, isRegimenSort,
        // viewModel or a full refresh. The inner tests then narrow this to the part each input
        // affects.
        if ((dirtyFlags & 0x73L) != 0) {

            // 0x71 includes isRegimenSort because radioButton1's visibility mixes the workout type
            // with the regimen flag, so workoutType is reread even when only the flag changed.
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getWorkoutType()
                        viewModelWorkoutType = viewModel.getWorkoutType();
                    }
                    // Registering at index 0, even with null, replaces any earlier registration
                    // there, so only the current workoutType LiveData reports changes to
                    // onFieldChange.
                    updateLiveDataRegistration(0, viewModelWorkoutType);

                    if (viewModelWorkoutType != null) {
                        // read viewModel.workoutType.getValue()
                        viewModelWorkoutTypeValue = viewModelWorkoutType.getValue();
                    }

                    if (viewModelWorkoutTypeValue != null) {
                        // read viewModel.workoutType.getValue().equals("Rehab")
                        viewModelWorkoutTypeEqualsRehab = viewModelWorkoutTypeValue.equals("Rehab");
                    }
                    // The branch taken is recorded in the local mask: Rehab sets 0x400 for the
                    // regimen-based visibility, and anything else sets 0x200 for the Recover test
                    // below.
                    if((dirtyFlags & 0x71L) != 0) {
                        if(viewModelWorkoutTypeEqualsRehab) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSortType()
                        viewModelSortType = viewModel.getSortType();
                    }
                    // Index 1 tracks the current sortType LiveData the same way index 0 tracks
                    // workoutType.
                    updateLiveDataRegistration(1, viewModelSortType);

                    if (viewModelSortType != null) {
                        // read viewModel.sortType.getValue()
                        viewModelSortTypeValue = viewModelSortType.getValue();
                    }

                    // A null sort value leaves all eleven comparisons false, so no button ends up
                    // checked; a value that matches none of the keys has the same effect.
                    if (viewModelSortTypeValue != null) {
                        // read viewModel.sortType.getValue().equals("equipmentUsed.desc")
                        viewModelSortTypeEqualsEquipmentUsedDesc = viewModelSortTypeValue.equals("equipmentUsed.desc");
                        // read viewModel.sortType.getValue().equals("views.desc")
                        viewModelSortTypeEqualsViewsDesc = viewModelSortTypeValue.equals("views.desc");
                        // read viewModel.sortType.getValue().equals("title.asc")
                        viewModelSortTypeEqualsTitleAsc = viewModelSortTypeValue.equals("title.asc");
                        // read viewModel.sortType.getValue().equals("equipmentUsed.asc")
                        viewModelSortTypeEqualsEquipmentUsedAsc = viewModelSortTypeValue.equals("equipmentUsed.asc");
                        // read viewModel.sortType.getValue().equals("durationInMinutes.desc")
                        viewModelSortTypeEqualsDurationInMinutesDesc = viewModelSortTypeValue.equals("durationInMinutes.desc");
                        // read viewModel.sortType.getValue().equals("durationInMinutes.asc")
                        viewModelSortTypeEqualsDurationInMinutesAsc = viewModelSortTypeValue.equals("durationInMinutes.asc");
                        // read viewModel.sortType.getValue().equals("intensity.desc")
                        viewModelSortTypeEqualsIntensityDesc = viewModelSortTypeValue.equals("intensity.desc");
                        // read viewModel.sortType.getValue().equals("trainer.asc")
                        viewModelSortTypeEqualsTrainerAsc = viewModelSortTypeValue.equals("trainer.asc");
                        // read viewModel.sortType.getValue().equals("title.desc")
                        viewModelSortTypeEqualsTitleDesc = viewModelSortTypeValue.equals("title.desc");
                        // read viewModel.sortType.getValue().equals("trainer.desc")
                        viewModelSortTypeEqualsTrainerDesc = viewModelSortTypeValue.equals("trainer.desc");
                        // read viewModel.sortType.getValue().equals("intensity.asc")
                        viewModelSortTypeEqualsIntensityAsc = viewModelSortTypeValue.equals("intensity.asc");
                    }
            }
        }

        // Reached only when workoutType is not Rehab: Recover gives VISIBLE for radioButton1, and
        // any other value or null gives GONE.
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModelWorkoutTypeValue != null) {
                    // read viewModel.workoutType.getValue().equals("Recover")
                    viewModelWorkoutTypeEqualsRecover = viewModelWorkoutTypeValue.equals("Recover");
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(viewModelWorkoutTypeEqualsRecover) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE
                viewModelWorkoutTypeEqualsRecoverVisibility = ((viewModelWorkoutTypeEqualsRecover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reached when workoutType is Rehab. The regimen value is computed again because the 0x50
        // block is skipped when only workoutType or viewModel changed. For example, with mask 0x1,
        // Rehab and isRegimenSort true, this block alone yields GONE for radioButton1.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !(isRegimenSort)
                notIsRegimenSort = !(androidx.databinding.ViewDataBinding.safeUnbox(isRegimenSort));
                if((dirtyFlags & 0x450L) != 0) {
                    if(notIsRegimenSort) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read !(isRegimenSort) ? View.VISIBLE : View.GONE
                isRegimenSortVisibility = ((notIsRegimenSort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // radioButton1 follows the regimen rule under Rehab and the Recover rule otherwise: Rehab
        // with isRegimenSort true gives GONE, while Recover gives VISIBLE whatever the flag holds.
        if ((dirtyFlags & 0x71L) != 0) {

                // read viewModel.workoutType.getValue().equals("Rehab") ? (!(isRegimenSort) ? View.VISIBLE : View.GONE) : (viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE)
                radioButton1Visibility = ((viewModelWorkoutTypeEqualsRehab) ? (isRegimenSortVisibility) : (viewModelWorkoutTypeEqualsRecoverVisibility));
        }

        // A button is checked only when the sort type equals its own tag string; every button is
        // rewritten here, so a button checked earlier is cleared when the value moves on.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton1, viewModelSortTypeEqualsViewsDesc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton10, viewModelSortTypeEqualsEquipmentUsedAsc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton11, viewModelSortTypeEqualsEquipmentUsedDesc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelSortTypeEqualsTitleAsc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton3, viewModelSortTypeEqualsTitleDesc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton4, viewModelSortTypeEqualsIntensityAsc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton5, viewModelSortTypeEqualsIntensityDesc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton6, viewModelSortTypeEqualsDurationInMinutesAsc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton7, viewModelSortTypeEqualsDurationInMinutesDesc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton8, viewModelSortTypeEqualsTrainerAsc);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton9, viewModelSortTypeEqualsTrainerDesc);
        }
        // Labels go to the same buttons whose tags hold the matching keys, so the text and the
        // checked state of a button always refer to one sort key.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton1, sortTypesGetViewsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton10, sortTypesGetEquipmentUsedAsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton11, sortTypesGetEquipmentUsedDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton2, sortTypesGetTitleAsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton3, sortTypesGetTitleDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton4, sortTypesGetIntensityAsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton5, sortTypesGetIntensityDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton6, sortTypesGetDurationInMinutesAsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton7, sortTypesGetDurationInMinutesDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton8, sortTypesGetTrainerAsc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton9, sortTypesGetTrainerDesc);
        }
        // Only radioButton1 uses the mixed rule, and radioButton2 and radioButton3 never have
        // their visibility set in this method.
        if ((dirtyFlags & 0x71L) != 0) {

            this.radioButton1.setVisibility(radioButton1Visibility);
        }
        // The other eight buttons share the regimen visibility and are not affected by the workout
        // type.
        if ((dirtyFlags & 0x50L) != 0) {

            this.radioButton10.setVisibility(isRegimenSortVisibility);
            this.radioButton11.setVisibility(isRegimenSortVisibility);
            this.radioButton4.setVisibility(isRegimenSortVisibility);
            this.radioButton5.setVisibility(isRegimenSortVisibility);
            this.radioButton6.setVisibility(isRegimenSortVisibility);
            this.radioButton7.setVisibility(isRegimenSortVisibility);
            this.radioButton8.setVisibility(isRegimenSortVisibility);
            this.radioButton9.setVisibility(isRegimenSortVisibility);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // The inverse listener is null, so onSortChange is the only thing installed on the
            // group, and a null onSortChange leaves the group without a change listener.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, onSortChange, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.workoutType
        flag 1 (0x2L): viewModel.sortType
        flag 2 (0x4L): onSortChange
        flag 3 (0x8L): sortTypes
        flag 4 (0x10L): isRegimenSort
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !(isRegimenSort) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !(isRegimenSort) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.workoutType.getValue().equals("Rehab") ? (!(isRegimenSort) ? View.VISIBLE : View.GONE) : (viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE)
        flag 10 (0x400L): viewModel.workoutType.getValue().equals("Rehab") ? (!(isRegimenSort) ? View.VISIBLE : View.GONE) : (viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE)
        flag 11 (0x800L): viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.workoutType.getValue().equals("Recover") ? View.VISIBLE : View.GONE
    flag mapping end*/
}
