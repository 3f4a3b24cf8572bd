/*
 * Wraps the fragment_summary layout. Five views (an add button, a close button, two text inputs
 * and a unit spinner) are exposed as final fields, and three bindable values, calories,
 * distanceInMiles and duration, are held in protected fields. The setters are abstract so the
 * concrete subclass can store each value and schedule the views' update; the getters just read the
 * fields back. The static inflate and bind overloads create or look up that subclass, with the
 * plain ones delegating through DataBindingUtil's default component.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.seltetix.R;

/**
 * Binding for fragment_summary: the views the screen code reaches.
 */
public abstract class FragmentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btAdd;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EditText edCalories;

  @NonNull
  public final EditText edDistance;

  @NonNull
  public final Spinner spDistanceUnit;

  /**
   * Stays 0 until setCalories is called.
   */
  @Bindable
  protected int mCalories;

  /**
   * Null until setDistanceInMiles is called.
   */
  @Bindable
  protected String mDistanceInMiles;

  /**
   * Null until setDuration is called.
   */
  @Bindable
  protected String mDuration;

  protected FragmentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btAdd,
      ImageButton btnClose,
      EditText edCalories,
      EditText edDistance,
      Spinner spDistanceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.btnClose = btnClose;
    this.edCalories = edCalories;
    this.edDistance = edDistance;
    this.spDistanceUnit = spDistanceUnit;
  }

  /**
   * An implementation must store the value in mCalories and schedule a rebind so that edCalories
   * shows it.
   */
  public abstract void setCalories(int calories);

  /**
   * Returns the last value passed to setCalories, not the current text of edCalories.
   */
  public int getCalories() {
    return mCalories;
  }

  public abstract void setDistanceInMiles(@Nullable String distanceInMiles);

  @Nullable
  public String getDistanceInMiles() {
    return mDistanceInMiles;
  }

  public abstract void setDuration(@Nullable String duration);

  @Nullable
  public String getDuration() {
    return mDuration;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_summary and returns its binding cast to this type.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the result is not attached to anything.
    return ViewDataBinding.<FragmentSummaryBinding>inflateInternal(inflater, R.layout.fragment_summary, null, false, component);
  }

  public static FragmentSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that came from fragment_summary.
    return (FragmentSummaryBinding)bind(component, view, R.layout.fragment_summary);
  }
}
