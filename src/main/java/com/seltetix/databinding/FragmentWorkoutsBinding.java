/*
 * Declares the binding for the fragment_workouts layout. It exposes the no-video container, the
 * recycler view and the swipe container as public final views, plus a bindable WorkoutViewModel
 * slot. Each inflate and bind overload ends in a ViewDataBinding call that uses
 * R.layout.fragment_workouts. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

public abstract class FragmentWorkoutsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Holds the view model that subclasses set through setViewModel. getViewModel returns whatever
   * is stored there, which may be null.
   */
  @Bindable
  protected WorkoutViewModel mViewModel;

  /**
   * The subclass passes in views it has already located, along with the number of observable
   * fields it tracks.
   */
  protected FragmentWorkoutsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noVideo, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noVideo = noVideo;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * Each subclass decides whether setting the view model marks anything dirty or requests a
   * rebind.
   */
  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true. The result is
    // cast to this binding type.
    return ViewDataBinding.<FragmentWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_workouts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attach, so the inflated view is left detached.
    return ViewDataBinding.<FragmentWorkoutsBinding>inflateInternal(inflater, R.layout.fragment_workouts, null, false, component);
  }

  public static FragmentWorkoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkoutsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from fragment_workouts.
    return (FragmentWorkoutsBinding)bind(component, view, R.layout.fragment_workouts);
  }
}
