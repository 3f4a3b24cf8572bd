/*
 * Holds typed references to fourteen views of the fragment_ft_sleep layout: a RadioGroup, four
 * RadioButtons, a Button, two ImageButtons, a BarChart, a LinearLayout and four TextViews. Every
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_ft_sleep layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view it receives in the field
 * of the same name, and FragmentFtSleepBindingImpl chooses which found view goes to which
 * parameter.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
 * Binding for fragment_ft_sleep: the views the screen code reaches.
 */
public abstract class FragmentFtSleepBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final Button btDate;

  @NonNull
  public final ImageButton btNextDate;

  @NonNull
  public final ImageButton btPrevDate;

  /**
   * chartView comes from the com.github.mikephil.charting library, so the layout must declare that
   * BarChart class for the cast in FragmentFtSleepBindingImpl to succeed.
   */
  @NonNull
  public final BarChart chartView;

  /**
   * The four RadioButton fields are separate references, and this class does not link them to
   * radioGroup or to each other.
   */
  @NonNull
  public final RadioButton radioButton1Year;

  @NonNull
  public final RadioButton radioButton30Days;

  @NonNull
  public final RadioButton radioButton6Months;

  @NonNull
  public final RadioButton radioButtonDay;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvAwakeValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSleepValue;

  @NonNull
  public final TextView tvTotalValue;

  /**
   * Parameters come in alphabetical field order, which differs from the layout's slot order.
   * FragmentFtSleepBindingImpl relies on this exact sequence, so reordering them would quietly
   * swap same-typed views such as the four TextViews.
   */
  protected FragmentFtSleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomView,
      Button btDate,
      ImageButton btNextDate,
      ImageButton btPrevDate,
      BarChart chartView,
      RadioButton radioButton1Year,
      RadioButton radioButton30Days,
      RadioButton radioButton6Months,
      RadioButton radioButtonDay,
      RadioGroup radioGroup,
      TextView tvAwakeValue,
      TextView tvDate,
      TextView tvSleepValue,
      TextView tvTotalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.btDate = btDate;
    this.btNextDate = btNextDate;
    this.btPrevDate = btPrevDate;
    this.chartView = chartView;
    this.radioButton1Year = radioButton1Year;
    this.radioButton30Days = radioButton30Days;
    this.radioButton6Months = radioButton6Months;
    this.radioButtonDay = radioButtonDay;
    this.radioGroup = radioGroup;
    this.tvAwakeValue = tvAwakeValue;
    this.tvDate = tvDate;
    this.tvSleepValue = tvSleepValue;
    this.tvTotalValue = tvTotalValue;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to a
   * parent.
   */
  @NonNull
  public static FragmentFtSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFtSleepBinding>inflateInternal(inflater, R.layout.fragment_ft_sleep, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving a detached view tree.
   */
  @NonNull
  public static FragmentFtSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFtSleepBinding>inflateInternal(inflater, R.layout.fragment_ft_sleep, null, false, component);
  }

  public static FragmentFtSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fragment_ft_sleep layout.
   */
  @Deprecated
  public static FragmentFtSleepBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFtSleepBinding)bind(component, view, R.layout.fragment_ft_sleep);
  }
}
