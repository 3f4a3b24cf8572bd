/*
 * Wraps the fragment_workout_filter layout. A search view, a RecyclerView and a button for showing
 * workouts are exposed as final fields. No bindable variables exist, so screen code handles search
 * input, list content and clicks itself. The plain inflate and bind overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or look up the
 * concrete binding.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_workout_filter: the views the screen code reaches.
 */
public abstract class FragmentWorkoutFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShowWorkouts;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView simpleSearchView;

  /**
   * Receives views that a subclass has already located.
   */
  protected FragmentWorkoutFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnShowWorkouts,
      RecyclerView recyclerView,
      SearchView simpleSearchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShowWorkouts = btnShowWorkouts;
    this.recyclerView = recyclerView;
    this.simpleSearchView = simpleSearchView;
  }

  @NonNull
  public static FragmentWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_workout_filter and returns the binding cast to this type.
    return ViewDataBinding.<FragmentWorkoutFilterBinding>inflateInternal(inflater, R.layout.fragment_workout_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is left detached.
    return ViewDataBinding.<FragmentWorkoutFilterBinding>inflateInternal(inflater, R.layout.fragment_workout_filter, null, false, component);
  }

  public static FragmentWorkoutFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_workout_filter for the cast to hold.
    return (FragmentWorkoutFilterBinding)bind(component, view, R.layout.fragment_workout_filter);
  }
}
