/*
 * Base binding for the history layout, exposing seventeen views as final fields: a radio group
 * with four radio buttons, previous, date and next buttons with a date text view, three buttons
 * for steps, distance and calories, a bar chart and four total text views. The static inflate
 * overloads create the binding from this layout's id, either under a given parent or detached, and
 * bind wraps a tree that already exists. Overloads lacking a component argument forward the
 * DataBindingUtil default component.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.seltetix.R;

/**
 * Binding for fragment_ft_history: the views the screen code reaches.
 */
public abstract class FragmentFtHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btCalories;

  @NonNull
  public final Button btDate;

  @NonNull
  public final Button btDistance;

  @NonNull
  public final ImageButton btNextDate;

  @NonNull
  public final ImageButton btPrevDate;

  @NonNull
  public final Button btStepsCount;

  /**
   * A BarChart from the charting library rather than a platform view; the concrete binding casts
   * slot 13 to this type.
   */
  @NonNull
  public final BarChart chartView;

  @NonNull
  public final RadioButton radioButton1Year;

  @NonNull
  public final RadioButton radioButton30Days;

  @NonNull
  public final RadioButton radioButton6Months;

  @NonNull
  public final RadioButton radioButtonDay;

  /**
   * Held beside the four radio buttons, so screen code can reach the group and each button
   * separately.
   */
  @NonNull
  public final RadioGroup radioGroup;

  /**
   * tvDate and the four total text views are plain TextViews; nothing in this binding sets their
   * text.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTotalLeft;

  @NonNull
  public final TextView tvTotalLeftValue;

  @NonNull
  public final TextView tvTotalRight;

  @NonNull
  public final TextView tvTotalRightValue;

  /**
   * Parameters run in field-name order, not layout order, so a subclass passing views must match
   * this list position by position: a swapped pair of same-typed views, such as two Buttons, would
   * compile and silently bind the wrong view.
   */
  protected FragmentFtHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCalories,
      Button btDate,
      Button btDistance,
      ImageButton btNextDate,
      ImageButton btPrevDate,
      Button btStepsCount,
      BarChart chartView,
      RadioButton radioButton1Year,
      RadioButton radioButton30Days,
      RadioButton radioButton6Months,
      RadioButton radioButtonDay,
      RadioGroup radioGroup,
      TextView tvDate,
      TextView tvTotalLeft,
      TextView tvTotalLeftValue,
      TextView tvTotalRight,
      TextView tvTotalRightValue) {
    // Passes the component, root and local field count up before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btCalories = btCalories;
    this.btDate = btDate;
    this.btDistance = btDistance;
    this.btNextDate = btNextDate;
    this.btPrevDate = btPrevDate;
    this.btStepsCount = btStepsCount;
    this.chartView = chartView;
    this.radioButton1Year = radioButton1Year;
    this.radioButton30Days = radioButton30Days;
    this.radioButton6Months = radioButton6Months;
    this.radioButtonDay = radioButtonDay;
    this.radioGroup = radioGroup;
    this.tvDate = tvDate;
    this.tvTotalLeft = tvTotalLeft;
    this.tvTotalLeftValue = tvTotalLeftValue;
    this.tvTotalRight = tvTotalRight;
    this.tvTotalRightValue = tvTotalRightValue;
  }

  @NonNull
  public static FragmentFtHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and binds it; the new tree is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentFtHistoryBinding>inflateInternal(inflater, R.layout.fragment_ft_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFtHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, through the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller owns adding the returned root to a container.
    return ViewDataBinding.<FragmentFtHistoryBinding>inflateInternal(inflater, R.layout.fragment_ft_history, null, false, component);
  }

  public static FragmentFtHistoryBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFtHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the binding mapper to the matching binding, which is cast to this base
    // type.
    return (FragmentFtHistoryBinding)bind(component, view, R.layout.fragment_ft_history);
  }
}
