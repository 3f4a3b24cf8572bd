/*
 * Base binding for the add-alarm detail layout, giving screen code a close button, a done button
 * and a RecyclerView as final fields. Inflating goes through ViewDataBinding.inflateInternal with
 * this layout's id, and bind goes through the static ViewDataBinding.bind with the same id.
 * Overloads without a component argument forward the DataBindingUtil default component to the
 * overloads that take one.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_ft_add_alarm_detail: the views the screen code reaches.
 */
public abstract class FragmentFtAddAlarmDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views handed over by the subclass, in field-name order; the local field count is
   * passed straight to ViewDataBinding.
   */
  protected FragmentFtAddAlarmDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      Button btnDone,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFtAddAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtAddAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout under root and returns its binding; attachToRoot decides whether the
    // new tree is added to root.
    return ViewDataBinding.<FragmentFtAddAlarmDetailBinding>inflateInternal(inflater, R.layout.fragment_ft_add_alarm_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFtAddAlarmDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no parent at hand: inflates unattached with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtAddAlarmDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach leave the new root detached; the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentFtAddAlarmDetailBinding>inflateInternal(inflater, R.layout.fragment_ft_add_alarm_detail, null, false, component);
  }

  public static FragmentFtAddAlarmDetailBinding bind(@NonNull View view) {
    // Binds a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFtAddAlarmDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this base type.
    return (FragmentFtAddAlarmDetailBinding)bind(component, view, R.layout.fragment_ft_add_alarm_detail);
  }
}
