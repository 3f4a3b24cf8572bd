/*
 * Declares the edit device screen's binding: four view references filled in once by the
 * constructor, plus static factories that either inflate the layout or attach to an already
 * inflated view. Every factory without a component argument fetches the default
 * DataBindingComponent and forwards to its deprecated twin, which calls ViewDataBinding with this
 * layout's resource id.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.seltetix.R;

/**
 * Binding for fragment_edit_device: the views the screen code reaches.
 */
public abstract class FragmentEditDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CircularProgressButton btnRemove;

  @NonNull
  public final CircularProgressButton btnUpdate;

  @NonNull
  public final EditText edName;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the implementation passes
   * 0.
   */
  protected FragmentEditDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      CircularProgressButton btnRemove,
      CircularProgressButton btnUpdate,
      EditText edName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnRemove = btnRemove;
    this.btnUpdate = btnUpdate;
    this.edName = edName;
  }

  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller still has to add
    // the returned view.
    return ViewDataBinding.<FragmentEditDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout's root layout params are dropped and the view stays
    // unattached.
    return ViewDataBinding.<FragmentEditDeviceBinding>inflateInternal(inflater, R.layout.fragment_edit_device, null, false, component);
  }

  public static FragmentEditDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditDeviceBinding)bind(component, view, R.layout.fragment_edit_device);
  }
}
