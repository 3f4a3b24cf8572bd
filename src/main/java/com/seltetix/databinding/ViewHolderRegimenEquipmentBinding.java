/*
 * Wraps the regimen equipment row layout, exposing its one equipment image through static
 * factories that inflate the layout or attach to an already inflated view. Overloads without a
 * component fetch DataBindingUtil's default component and forward it to the deprecated overloads.
 * Only those deprecated overloads name R.layout.view_holder_regimen_equipment. The concrete
 * subclass assigns the single final field once in the constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_regimen_equipment: the views the screen code reaches.
 */
public abstract class ViewHolderRegimenEquipmentBinding extends ViewDataBinding {
  /**
   * Final and set once, so a holder may cache it for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivEquipment;

  /**
   * Zero local fields are passed by the concrete subclass, since nothing here is observed.
   */
  protected ViewHolderRegimenEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEquipment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEquipment = ivEquipment;
  }

  @NonNull
  public static ViewHolderRegimenEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keep attachToRoot false when the parent is a RecyclerView; it attaches rows itself.
    return ViewDataBinding.<ViewHolderRegimenEquipmentBinding>inflateInternal(inflater, R.layout.view_holder_regimen_equipment, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRegimenEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent means no container layout parameters on the root until set by the caller.
    return ViewDataBinding.<ViewHolderRegimenEquipmentBinding>inflateInternal(inflater, R.layout.view_holder_regimen_equipment, null, false, component);
  }

  public static ViewHolderRegimenEquipmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRegimenEquipmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this binding type for the view.
    return (ViewHolderRegimenEquipmentBinding)bind(component, view, R.layout.view_holder_regimen_equipment);
  }
}
