/*
 * Exposes the title TextView of the equipment setup list item and static ways to get the binding.
 * inflate loads R.layout.view_holder_equipment_setup through ViewDataBinding.inflateInternal, and
 * bind wraps an already inflated view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated forms.
 * ViewHolderEquipmentSetupBindingImpl passes the title view into the constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_equipment_setup: the views the screen code reaches.
 */
public abstract class ViewHolderEquipmentSetupBinding extends ViewDataBinding {
  /**
   * Set once from the constructor; ViewHolderEquipmentSetupBindingImpl supplies mapped slot 1.
   */
  @NonNull
  public final TextView tvTitle;

  protected ViewHolderEquipmentSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    // The local field count of 0 from ViewHolderEquipmentSetupBindingImpl means the base class
    // observes nothing for this item.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHolderEquipmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderEquipmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderEquipmentSetupBinding>inflateInternal(inflater, R.layout.view_holder_equipment_setup, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderEquipmentSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderEquipmentSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item root's layout_ attributes are not turned into layout params.
    return ViewDataBinding.<ViewHolderEquipmentSetupBinding>inflateInternal(inflater, R.layout.view_holder_equipment_setup, null, false, component);
  }

  public static ViewHolderEquipmentSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderEquipmentSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's lookup by layout id to this type.
    return (ViewHolderEquipmentSetupBinding)bind(component, view, R.layout.view_holder_equipment_setup);
  }
}
