/*
 * Base binding for the add-alarm layout, exposing its time picker, the repeat and action rows and
 * their two text views as final fields. The static inflate overloads either inflate with a given
 * parent or with none, and bind wraps a view tree that already exists. Each overload without a
 * component argument passes the library default component on to the one that takes it. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_ft_add_alarm: the views the screen code reaches.
 */
public abstract class FragmentFtAddAlarmBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Each view argument is stored once and never replaced; the subclass passes them in field-name
   * order, which differs from the order the views appear in the layout.
   */
  protected FragmentFtAddAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAction,
      LinearLayout llRepeat,
      TimePicker timePicker,
      TextView tvAction,
      TextView tvFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAction = llAction;
    this.llRepeat = llRepeat;
    this.timePicker = timePicker;
    this.tvAction = tvAction;
    this.tvFrequency = tvFrequency;
  }

  @NonNull
  public static FragmentFtAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which is null unless one was set
    // there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by its id and builds the matching binding; when attachToRoot is true the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentFtAddAlarmBinding>inflateInternal(inflater, R.layout.fragment_ft_add_alarm, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFtAddAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtAddAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so parent-dependent layout attributes are not
    // resolved here and the caller must add the root view itself.
    return ViewDataBinding.<FragmentFtAddAlarmBinding>inflateInternal(inflater, R.layout.fragment_ft_add_alarm, null, false, component);
  }

  public static FragmentFtAddAlarmBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFtAddAlarmBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build for the view; the result is
    // cast to this base type.
    return (FragmentFtAddAlarmBinding)bind(component, view, R.layout.fragment_ft_add_alarm);
  }
}
