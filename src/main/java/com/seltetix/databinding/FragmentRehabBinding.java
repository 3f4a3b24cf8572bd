/*
 * Declares the rehab screen's views and a WorkoutViewModel slot, and offers static factories that
 * either inflate R.layout.fragment_rehab or wrap a view tree that already exists. Each
 * non-deprecated factory fills in DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. Those twins call inflateInternal or ViewDataBinding.bind. setViewModel is left
 * to a subclass, which stores into mViewModel and so feeds getViewModel.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

/**
 * Binding for fragment_rehab: the views the screen code reaches.
 */
public abstract class FragmentRehabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noVideo;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected WorkoutViewModel mViewModel;

  protected FragmentRehabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noVideo,
      SwipeRefreshLayout swipeContainer,
      TextView tvTitle) {
    // _localFieldCount sets how many observable fields the parent tracks. The concrete constructor
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.noVideo = noVideo;
    this.swipeContainer = swipeContainer;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation must also flag a rebind so that a new model is picked up by the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    // Null until setViewModel has been called, or after it is called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentRehabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated tree
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRehabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRehabBinding>inflateInternal(inflater, R.layout.fragment_rehab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRehabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRehabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached from any
    // hierarchy.
    return ViewDataBinding.<FragmentRehabBinding>inflateInternal(inflater, R.layout.fragment_rehab, null, false, component);
  }

  public static FragmentRehabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRehabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // back to this type.
    return (FragmentRehabBinding)bind(component, view, R.layout.fragment_rehab);
  }
}
