/*
 * Holds the two views of the view_holder_reminder_repeat layout that callers reach, imChecked and
 * tvDesc, and offers static ways to get an instance. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout; the forms without a root pass a null root and
 * do not attach. Each bind form ends in ViewDataBinding.bind on a view that already exists. The
 * two fields are set once, by the constructor, which ViewHolderReminderRepeatBindingImpl calls
 * with the views it found.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_reminder_repeat: the views the screen code reaches.
 */
public abstract class ViewHolderReminderRepeatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imChecked;

  @NonNull
  public final TextView tvDesc;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the Impl class passes 0 because this layout
   * observes no fields.
   */
  protected ViewHolderReminderRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imChecked,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imChecked = imChecked;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static ViewHolderReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component that DataBindingUtil holds for the app, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewHolderReminderRepeatBinding>inflateInternal(inflater, R.layout.view_holder_reminder_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderReminderRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means no parent layout parameters are applied to the inflated view.
    return ViewDataBinding.<ViewHolderReminderRepeatBinding>inflateInternal(inflater, R.layout.view_holder_reminder_repeat, null, false, component);
  }

  public static ViewHolderReminderRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderReminderRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_holder_reminder_repeat, or the cast below fails.
    return (ViewHolderReminderRepeatBinding)bind(component, view, R.layout.view_holder_reminder_repeat);
  }
}
