/*
 * Binding for fragment_workout_details_page1, whose only named view is a RecyclerView, plus one
 * bindable Workout variable. The static inflate and bind methods resolve against
 * R.layout.fragment_workout_details_page1. The concrete subclass passes in the RecyclerView and
 * implements setWorkout. getWorkout returns whatever mWorkout holds, which is null until it is
 * set.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;
import com.seltetix.api.response.Workout;

public abstract class FragmentWorkoutDetailsPage1Binding extends ViewDataBinding {
  /**
   * This is the layout's root view itself, because the subclass casts slot 0 of its mapped views
   * into it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written only by the subclass's setWorkout.
   */
  @Bindable
  protected Workout mWorkout;

  /**
   * Receives the single RecyclerView. The subclass passes 0 for _localFieldCount because nothing
   * observable is tracked.
   */
  protected FragmentWorkoutDetailsPage1Binding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The value set here is returned by getWorkout.
   */
  public abstract void setWorkout(@Nullable Workout workout);

  @Nullable
  public Workout getWorkout() {
    return mWorkout;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentWorkoutDetailsPage1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsPage1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.fragment_workout_details_page1 and returns its binding.
    return ViewDataBinding.<FragmentWorkoutDetailsPage1Binding>inflateInternal(inflater, R.layout.fragment_workout_details_page1, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutDetailsPage1Binding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsPage1Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentWorkoutDetailsPage1Binding>inflateInternal(inflater, R.layout.fragment_workout_details_page1, null, false, component);
  }

  /**
   * The view must come from fragment_workout_details_page1.
   */
  public static FragmentWorkoutDetailsPage1Binding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorkoutDetailsPage1Binding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the binding for this layout id is a FragmentWorkoutDetailsPage1Binding.
    return (FragmentWorkoutDetailsPage1Binding)bind(component, view, R.layout.fragment_workout_details_page1);
  }
}
