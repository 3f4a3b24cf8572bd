/*
 * Declares the equipment details binding: three view references set once in the constructor, one
 * bindable Equipment variable, and static factories that inflate the layout or attach to an
 * inflated view. setEquipment is left to the implementation, which stores the value and schedules
 * a rebind. getEquipment just reads the stored field, so it returns null until a value is set.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;
import com.seltetix.api.response.Equipment;

/**
 * Binding for fragment_equipment_details: the views the screen code reaches.
 */
public abstract class FragmentEquipmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVisit;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stored by setEquipment and read by the binding pass to fill the name text.
   */
  @Bindable
  protected Equipment mEquipment;

  protected FragmentEquipmentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVisit,
      ImageView ivThumbnail,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVisit = btnVisit;
    this.ivThumbnail = ivThumbnail;
    this.tvDesc = tvDesc;
  }

  /**
   * Accepts null; the binding pass then writes null as the name text.
   */
  public abstract void setEquipment(@Nullable Equipment equipment);

  @Nullable
  public Equipment getEquipment() {
    return mEquipment;
  }

  @NonNull
  public static FragmentEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_equipment_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout params are dropped and the view is returned
    // unattached.
    return ViewDataBinding.<FragmentEquipmentDetailsBinding>inflateInternal(inflater, R.layout.fragment_equipment_details, null, false, component);
  }

  public static FragmentEquipmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_equipment_details; the result is cast to this type.
    return (FragmentEquipmentDetailsBinding)bind(component, view, R.layout.fragment_equipment_details);
  }
}
