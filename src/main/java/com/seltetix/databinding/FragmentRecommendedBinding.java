/*
 * Gives screen code the close button and list of the recommended layout, and holds a bindable
 * WorkoutViewModel. setViewModel is implemented by the concrete subclass, which records the model
 * and requests a rebind. getViewModel returns the last model stored, or null before any call.
 * Inflate and bind factories create the binding from the layout id, and the overloads without a
 * component forward the library default.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

/**
 * Binding for fragment_recommended: the views the screen code reaches.
 */
public abstract class FragmentRecommendedBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written through setViewModel so that observers are notified under the view-model id.
   */
  @Bindable
  protected WorkoutViewModel mViewModel;

  protected FragmentRecommendedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  /**
   * Null is accepted and simply stored; the subclass's rebind reads nothing from the model, so the
   * views are unaffected.
   */
  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendedBinding>inflateInternal(inflater, R.layout.fragment_recommended, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the caller adds the returned root to a parent.
    return ViewDataBinding.<FragmentRecommendedBinding>inflateInternal(inflater, R.layout.fragment_recommended, null, false, component);
  }

  public static FragmentRecommendedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_recommended tree for the cast to succeed.
    return (FragmentRecommendedBinding)bind(component, view, R.layout.fragment_recommended);
  }
}
