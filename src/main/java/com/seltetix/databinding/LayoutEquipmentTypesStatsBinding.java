/*
 * Declares the binding for the layout_equipment_types_stats layout. It exposes the equipment-type
 * container and four image buttons: bikes, rehab, rowing machine and strength. It holds a bindable
 * WorkoutViewModel and a LiveData of the selected equipment type string. Subclasses implement both
 * setters. The static inflate and bind overloads resolve through ViewDataBinding using
 * R.layout.layout_equipment_types_stats. The overloads without a component fall back to
 * DataBindingUtil's default component.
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

public abstract class LayoutEquipmentTypesStatsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton bikes;

  /**
   * The layout's root container, exposed alongside the buttons.
   */
  @NonNull
  public final ConstraintLayout equipmentTypes;

  @NonNull
  public final ImageButton rehab;

  @NonNull
  public final ImageButton rowingMachine;

  @NonNull
  public final ImageButton strength;

  /**
   * Holds the view model given to setViewModel. It may be null until one is set.
   */
  @Bindable
  protected WorkoutViewModel mViewModel;

  /**
   * The observable selected type. Both the LiveData itself and its value may be null.
   */
  @Bindable
  protected LiveData<String> mEquipmentType;

  /**
   * The parameter order is fixed. A subclass must pass its located views in exactly this sequence,
   * or the fields receive the wrong buttons.
   */
  protected LayoutEquipmentTypesStatsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton bikes, ConstraintLayout equipmentTypes, ImageButton rehab,
      ImageButton rowingMachine, ImageButton strength) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikes = bikes;
    this.equipmentTypes = equipmentTypes;
    this.rehab = rehab;
    this.rowingMachine = rowingMachine;
    this.strength = strength;
  }

  /**
   * Each subclass decides whether setting the view model marks the binding dirty.
   */
  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Each subclass decides whether the LiveData is observed.
   */
  public abstract void setEquipmentType(@Nullable LiveData<String> equipmentType);

  @Nullable
  public LiveData<String> getEquipmentType() {
    return mEquipmentType;
  }

  @NonNull
  public static LayoutEquipmentTypesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEquipmentTypesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_equipment_types_stats and casts the result to this binding type.
    return ViewDataBinding.<LayoutEquipmentTypesStatsBinding>inflateInternal(inflater, R.layout.layout_equipment_types_stats, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEquipmentTypesStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEquipmentTypesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false for attach, the returned root is not added to any view group.
    return ViewDataBinding.<LayoutEquipmentTypesStatsBinding>inflateInternal(inflater, R.layout.layout_equipment_types_stats, null, false, component);
  }

  public static LayoutEquipmentTypesStatsBinding bind(@NonNull View view) {
    // Uses the default component when binding an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEquipmentTypesStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_equipment_types_stats.
    return (LayoutEquipmentTypesStatsBinding)bind(component, view, R.layout.layout_equipment_types_stats);
  }
}
