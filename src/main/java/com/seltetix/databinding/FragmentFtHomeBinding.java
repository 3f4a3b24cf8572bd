/*
 * Base binding for the home layout, exposing seventeen views as final fields: date navigation and
 * history buttons, a step progress view, calorie and distance panels with labels, labels for heart
 * rate, blood pressure and blood oxygen, temperature, sleep and alarm rows and a swipe container.
 * Static inflate overloads create the binding from this layout's id, with a parent or without one,
 * and bind wraps a tree that already exists. Overloads without a component argument forward the
 * DataBindingUtil default component.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;
import com.seltetix.stubs.widget.StepProgressView;

/**
 * Binding for fragment_ft_home: the views the screen code reaches.
 */
public abstract class FragmentFtHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView bloodOxygenLabel;

  @NonNull
  public final TextView bloodPressureLabel;

  @NonNull
  public final ImageButton btNextDate;

  @NonNull
  public final ImageButton btPrevDate;

  @NonNull
  public final TextView caloriesLabel;

  /**
   * caloriesView and distanceView are the LinearLayout panels; caloriesLabel and distanceLabel are
   * separate TextView fields.
   */
  @NonNull
  public final LinearLayout caloriesView;

  @NonNull
  public final TextView distanceLabel;

  @NonNull
  public final LinearLayout distanceView;

  @NonNull
  public final TextView heartRateLabel;

  /**
   * llAlarm, llSleep and llTemperature are typed only as LinearLayout, so any child views inside
   * them are reached through the layout itself.
   */
  @NonNull
  public final LinearLayout llAlarm;

  @NonNull
  public final LinearLayout llSleep;

  @NonNull
  public final LinearLayout llTemperature;

  @NonNull
  public final ImageButton menuHistory;

  @NonNull
  public final TextView sleepLabel;

  /**
   * A StepProgressView from the app's com.seltetix.stubs.widget package; the concrete binding
   * casts slot 5 to it.
   */
  @NonNull
  public final StepProgressView stepChart;

  /**
   * A SwipeRefreshLayout, held in slot 1 by the concrete binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView temperatureLabel;

  /**
   * The parameter order is the field-name order, so a subclass must pass views by that list:
   * several neighbors share a type, for example the five TextViews, and a misplaced one would
   * compile yet bind the wrong view.
   */
  protected FragmentFtHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bloodOxygenLabel,
      TextView bloodPressureLabel,
      ImageButton btNextDate,
      ImageButton btPrevDate,
      TextView caloriesLabel,
      LinearLayout caloriesView,
      TextView distanceLabel,
      LinearLayout distanceView,
      TextView heartRateLabel,
      LinearLayout llAlarm,
      LinearLayout llSleep,
      LinearLayout llTemperature,
      ImageButton menuHistory,
      TextView sleepLabel,
      StepProgressView stepChart,
      SwipeRefreshLayout swipeContainer,
      TextView temperatureLabel) {
    // Hands the component, root and local field count to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodOxygenLabel = bloodOxygenLabel;
    this.bloodPressureLabel = bloodPressureLabel;
    this.btNextDate = btNextDate;
    this.btPrevDate = btPrevDate;
    this.caloriesLabel = caloriesLabel;
    this.caloriesView = caloriesView;
    this.distanceLabel = distanceLabel;
    this.distanceView = distanceView;
    this.heartRateLabel = heartRateLabel;
    this.llAlarm = llAlarm;
    this.llSleep = llSleep;
    this.llTemperature = llTemperature;
    this.menuHistory = menuHistory;
    this.sleepLabel = sleepLabel;
    this.stepChart = stepChart;
    this.swipeContainer = swipeContainer;
    this.temperatureLabel = temperatureLabel;
  }

  @NonNull
  public static FragmentFtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and returns its binding; root receives the new tree only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentFtHomeBinding>inflateInternal(inflater, R.layout.fragment_ft_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFtHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the component overload, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: adding the returned root to a container is left to the caller.
    return ViewDataBinding.<FragmentFtHomeBinding>inflateInternal(inflater, R.layout.fragment_ft_home, null, false, component);
  }

  public static FragmentFtHomeBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFtHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to build; the result is cast to this
    // base type.
    return (FragmentFtHomeBinding)bind(component, view, R.layout.fragment_ft_home);
  }
}
