/*
 * Declares the first-time pairing screen's binding: a skip button, a list and its swipe-refresh
 * container held as final fields, plus static factories that inflate fragment_first_time_pairing
 * or attach to an existing view. Each factory lacking a component argument fetches the default
 * DataBindingComponent and delegates to its deprecated twin.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;

/**
 * Binding for fragment_first_time_pairing: the views the screen code reaches.
 */
public abstract class FragmentFirstTimePairingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The views arrive already cast by the implementation, which takes them from slots 3, 2 and 1.
   */
  protected FragmentFirstTimePairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentFirstTimePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstTimePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the view.
    return ViewDataBinding.<FragmentFirstTimePairingBinding>inflateInternal(inflater, R.layout.fragment_first_time_pairing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFirstTimePairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFirstTimePairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are dropped and the view is returned unattached.
    return ViewDataBinding.<FragmentFirstTimePairingBinding>inflateInternal(inflater, R.layout.fragment_first_time_pairing, null, false, component);
  }

  public static FragmentFirstTimePairingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFirstTimePairingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_first_time_pairing; the result is cast to this type.
    return (FragmentFirstTimePairingBinding)bind(component, view, R.layout.fragment_first_time_pairing);
  }
}
