/*
 * Declares the typed view handles of the stats screen layout and one bindable WorkoutViewModel
 * variable, and leaves its setter abstract for a concrete subclass. Besides plain widgets it
 * exposes a BarChart and a nested LayoutEquipmentTypesStatsBinding, so views of the included
 * layout are reached through that binding rather than directly. The overloads that take no
 * component pass DataBindingUtil's default component onward, ending in inflateInternal or the base
 * bind with R.layout.fragment_stats.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

/**
 * Four of the handles named radioButton are typed AppCompatCheckBox (BodyWeight, Recover, Strength
 * and Yoga), so any code using them must treat them as check boxes despite their names.
 */
public abstract class FragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chartView;

  /**
   * This field is the binding of an included layout rather than a view, and that layout's own
   * views are fields of this object.
   */
  @NonNull
  public final LayoutEquipmentTypesStatsBinding equipmentTypes;

  @NonNull
  public final RadioGroup lineGroup;

  @NonNull
  public final AppCompatCheckBox radioButtonBodyWeight;

  @NonNull
  public final AppCompatRadioButton radioButtonCalories;

  @NonNull
  public final RadioButton radioButtonDay;

  @NonNull
  public final AppCompatRadioButton radioButtonDistance;

  @NonNull
  public final RadioButton radioButtonMonth;

  @NonNull
  public final AppCompatCheckBox radioButtonRecover;

  @NonNull
  public final AppCompatCheckBox radioButtonStrength;

  @NonNull
  public final AppCompatRadioButton radioButtonTime;

  @NonNull
  public final RadioButton radioButtonWeek;

  @NonNull
  public final RadioButton radioButtonYear;

  @NonNull
  public final AppCompatCheckBox radioButtonYoga;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout strengthGroup;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvRehab;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYUnit;

  /**
   * Java leaves this null until setViewModel stores a value, and getViewModel returns whatever was
   * last stored.
   */
  @Bindable
  protected WorkoutViewModel mViewModel;

  /**
   * Each view argument is stored once in a final field, and _localFieldCount is passed unchanged
   * to ViewDataBinding.
   */
  protected FragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chartView, LayoutEquipmentTypesStatsBinding equipmentTypes, RadioGroup lineGroup,
      AppCompatCheckBox radioButtonBodyWeight, AppCompatRadioButton radioButtonCalories,
      RadioButton radioButtonDay, AppCompatRadioButton radioButtonDistance,
      RadioButton radioButtonMonth, AppCompatCheckBox radioButtonRecover,
      AppCompatCheckBox radioButtonStrength, AppCompatRadioButton radioButtonTime,
      RadioButton radioButtonWeek, RadioButton radioButtonYear, AppCompatCheckBox radioButtonYoga,
      RadioGroup radioGroup, ConstraintLayout strengthGroup, TextView tvCalories, TextView tvDistance,
      TextView tvDuration, TextView tvRehab, TextView tvTitle, TextView tvYUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.equipmentTypes = equipmentTypes;
    this.lineGroup = lineGroup;
    this.radioButtonBodyWeight = radioButtonBodyWeight;
    this.radioButtonCalories = radioButtonCalories;
    this.radioButtonDay = radioButtonDay;
    this.radioButtonDistance = radioButtonDistance;
    this.radioButtonMonth = radioButtonMonth;
    this.radioButtonRecover = radioButtonRecover;
    this.radioButtonStrength = radioButtonStrength;
    this.radioButtonTime = radioButtonTime;
    this.radioButtonWeek = radioButtonWeek;
    this.radioButtonYear = radioButtonYear;
    this.radioButtonYoga = radioButtonYoga;
    this.radioGroup = radioGroup;
    this.strengthGroup = strengthGroup;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvRehab = tvRehab;
    this.tvTitle = tvTitle;
    this.tvYUnit = tvYUnit;
  }

  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated root is added to root.
   */
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, and this overload lets a caller supply a
    // component in place of the default.
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false yields a detached view, so the caller must add it to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, null, false, component);
  }

  @NonNull
  public static FragmentStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_stats; the cast assumes the base bind produced
    // this binding type for that layout.
    return (FragmentStatsBinding)bind(component, view, R.layout.fragment_stats);
  }
}
