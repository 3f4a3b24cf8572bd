/*
 * Gives screen code typed references to the learn-more button, the list and the pull-to-refresh
 * container of fragment_device_setup. A subclass hands the views in through the protected
 * constructor. The inflate overloads create the layout with its binding, bind wraps a tree already
 * inflated, and each overload lacking a component forwards to its deprecated twin with the default
 * binding component.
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
 * Binding for fragment_device_setup: the views the screen code reaches.
 */
public abstract class FragmentDeviceSetupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLearnMore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Parameters come in field-name order: button, list, then refresh container.
   */
  protected FragmentDeviceSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLearnMore,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLearnMore = btnLearnMore;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is fixed to fragment_device_setup here; the component is only passed through to
    // the inflation.
    return ViewDataBinding.<FragmentDeviceSetupBinding>inflateInternal(inflater, R.layout.fragment_device_setup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout attributes are ignored and the returned root stays
    // detached until the caller adds it.
    return ViewDataBinding.<FragmentDeviceSetupBinding>inflateInternal(inflater, R.layout.fragment_device_setup, null, false, component);
  }

  public static FragmentDeviceSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class wraps the view, which is why the result can be
    // cast to this type.
    return (FragmentDeviceSetupBinding)bind(component, view, R.layout.fragment_device_setup);
  }
}
