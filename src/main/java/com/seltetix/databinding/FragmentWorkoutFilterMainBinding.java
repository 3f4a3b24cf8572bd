/*
 * Wraps the fragment_workout_filter_main layout, which exposes no views and no bindable variables,
 * so this binding only inflates the layout and gives access to its root. The plain inflate and
 * bind overloads pass DataBindingUtil's default component to the deprecated overloads, which do
 * the work.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_workout_filter_main: the views the screen code reaches.
 */
public abstract class FragmentWorkoutFilterMainBinding extends ViewDataBinding {
  /**
   * There are no views to store; only the root and the field count go to ViewDataBinding.
   */
  protected FragmentWorkoutFilterMainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWorkoutFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and casts the result to this type.
    return ViewDataBinding.<FragmentWorkoutFilterMainBinding>inflateInternal(inflater, R.layout.fragment_workout_filter_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the view itself.
    return ViewDataBinding.<FragmentWorkoutFilterMainBinding>inflateInternal(inflater, R.layout.fragment_workout_filter_main, null, false, component);
  }

  public static FragmentWorkoutFilterMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutFilterMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_workout_filter_main.
    return (FragmentWorkoutFilterMainBinding)bind(component, view, R.layout.fragment_workout_filter_main);
  }
}
