/*
 * Binds the stats screen. The constructor collects 21 views and an included equipment-types layout
 * by id, then registers the included binding as a child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach into that child as well, which keeps it in step
 * with this binding. The only value passed along is the WorkoutViewModel: setViewModel sets bit
 * 0x1, and the next executeBindings hands the model to the child and then runs the child's own
 * bindings.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

public class FragmentStatsBindingImpl extends FragmentStatsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the bindings array. setIncludes(0, ...) places the include under the
        // root (slot 0), with its binding stored in slot 2 and built from
        // layout_equipment_types_stats.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
            new String[] {"layout_equipment_types_stats"},
            new int[] {2},
            new int[] {com.seltetix.R.layout.layout_equipment_types_stats});
        // Slot 2 is left out of this map because it belongs to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.radioGroup, 3);
        sViewsWithIds.put(R.id.radioButtonDay, 4);
        sViewsWithIds.put(R.id.radioButtonWeek, 5);
        sViewsWithIds.put(R.id.radioButtonMonth, 6);
        sViewsWithIds.put(R.id.radioButtonYear, 7);
        sViewsWithIds.put(R.id.tvYUnit, 8);
        sViewsWithIds.put(R.id.chartView, 9);
        sViewsWithIds.put(R.id.lineGroup, 10);
        sViewsWithIds.put(R.id.radioButtonDistance, 11);
        sViewsWithIds.put(R.id.radioButtonTime, 12);
        sViewsWithIds.put(R.id.radioButtonCalories, 13);
        sViewsWithIds.put(R.id.strengthGroup, 14);
        sViewsWithIds.put(R.id.radioButtonBodyWeight, 15);
        sViewsWithIds.put(R.id.radioButtonYoga, 16);
        sViewsWithIds.put(R.id.radioButtonStrength, 17);
        sViewsWithIds.put(R.id.radioButtonRecover, 18);
        sViewsWithIds.put(R.id.tvDistance, 19);
        sViewsWithIds.put(R.id.tvDuration, 20);
        sViewsWithIds.put(R.id.tvCalories, 21);
        sViewsWithIds.put(R.id.tvRehab, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 covers slots 0 to 22: the root, the included binding at 2, and the 21 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, slot 9
        // (R.id.chartView) comes first, and slot 1 (R.id.tvTitle) is next to last. Moving one cast
        // would throw ClassCastException or put a view in the wrong field.
        super(bindingComponent, root, 0
            , (com.github.mikephil.charting.charts.BarChart) bindings[9]
            , (LayoutEquipmentTypesStatsBinding) bindings[2]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[15]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Ties the included binding to this one as its child. It must come after the super call,
        // which is what sets equipmentTypes.
        setContainedBinding(this.equipmentTypes);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves flags at 0x2 and invalidates the child, so the first pass pushes the current
        // model, possibly null, into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. executeBindings tests the mask 0x3, so this bit
                // alone is enough to pass the model on again.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own bindings refresh as well.
        equipmentTypes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, even when this binding's flags are 0.
        if (equipmentTypes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted. A non-null object of another type fails the cast with
        // ClassCastException.
        if (16 == variableId) {
            setViewModel((com.seltetix.viewmodel.WorkoutViewModel) variable);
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
            // ORs in 0x1 so that a pending full refresh (0x2) is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies on id 16 and then schedules a pass, which forwards the model to the child.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout uses the same lifecycle as this binding.
        equipmentTypes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. If setViewModel runs during this pass,
            // it sets a fresh bit and schedules another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the same model is used for the whole pass.
        com.seltetix.viewmodel.WorkoutViewModel viewModel = mViewModel;
        // 0x3 covers the model bit (0x1) and the full-refresh bit (0x2). After the constructor,
        // flags are 0x2, and 0x2 & 0x3 = 0x2, so the model is set on the child; with flags 0, the
        // child keeps its model.
        if ((dirtyFlags & 0x3L) != 0) {

            this.equipmentTypes.setViewModel(viewModel);
        }
        // Runs the child's pending bindings in this same pass, whether or not the model changed.
        executeBindingsOn(equipmentTypes);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
