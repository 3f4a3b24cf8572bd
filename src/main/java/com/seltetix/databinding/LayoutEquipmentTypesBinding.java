/*
 * Declares the binding for the layout_equipment_types layout. It exposes the equipment-type
 * container and its five image buttons: bikes, body weight exercises, rowing machine, strength and
 * yoga. It also holds two bindable slots: a WorkoutViewModel and a LiveData of the selected
 * equipment type string. Subclasses implement both setters, so a subclass decides how a change
 * reaches the views. Each inflate and bind overload ends in a ViewDataBinding call on
 * R.layout.layout_equipment_types. The overloads without a component use DataBindingUtil's
 * default.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

public abstract class LayoutEquipmentTypesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bikes;

  @NonNull
  public final ImageButton bodyWeightExercises;

  /**
   * The layout's root container, also reachable as a field.
   */
  @NonNull
  public final ConstraintLayout equipmentTypes;

  @NonNull
  public final ImageButton rowingMachine;

  @NonNull
  public final ImageButton strength;

  @NonNull
  public final ImageButton yoga;

  /**
   * Stores the view model that setViewModel receives. It may be null.
   */
  @Bindable
  protected WorkoutViewModel mViewModel;

  /**
   * The observable that holds the currently chosen type. Both the LiveData and its value may be
   * null.
   */
  @Bindable
  protected LiveData<String> mEquipmentType;

  /**
   * Receives views already located by the subclass, in a fixed parameter order. The local field
   * count tells the parent how many observables can be registered.
   */
  protected LayoutEquipmentTypesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton bikes, ImageButton bodyWeightExercises, ConstraintLayout equipmentTypes,
      ImageButton rowingMachine, ImageButton strength, ImageButton yoga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikes = bikes;
    this.bodyWeightExercises = bodyWeightExercises;
    this.equipmentTypes = equipmentTypes;
    this.rowingMachine = rowingMachine;
    this.strength = strength;
    this.yoga = yoga;
  }

  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Implementations decide whether the given LiveData is observed.
   */
  public abstract void setEquipmentType(@Nullable LiveData<String> equipmentType);

  @Nullable
  public LiveData<String> getEquipmentType() {
    return mEquipmentType;
  }

  @NonNull
  public static LayoutEquipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEquipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_equipment_types and casts the result to this binding type.
    return ViewDataBinding.<LayoutEquipmentTypesBinding>inflateInternal(inflater, R.layout.layout_equipment_types, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEquipmentTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEquipmentTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is left detached.
    return ViewDataBinding.<LayoutEquipmentTypesBinding>inflateInternal(inflater, R.layout.layout_equipment_types, null, false, component);
  }

  public static LayoutEquipmentTypesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEquipmentTypesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from layout_equipment_types.
    return (LayoutEquipmentTypesBinding)bind(component, view, R.layout.layout_equipment_types);
  }
}
