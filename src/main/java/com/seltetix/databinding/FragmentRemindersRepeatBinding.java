/*
 * Gives typed access to the single list in R.layout.fragment_reminders_repeat, and offers
 * factories that inflate that layout or wrap a tree that already exists. The non-deprecated
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * call inflateInternal or ViewDataBinding.bind.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_reminders_repeat: the views the screen code reaches.
 */
public abstract class FragmentRemindersRepeatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentRemindersRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    // The observable field count goes to ViewDataBinding first; the view field is set afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRemindersRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends its layout params; with true, it also becomes the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns its binding, cast to this type.
    return ViewDataBinding.<FragmentRemindersRepeatBinding>inflateInternal(inflater, R.layout.fragment_reminders_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindersRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached.
    return ViewDataBinding.<FragmentRemindersRepeatBinding>inflateInternal(inflater, R.layout.fragment_reminders_repeat, null, false, component);
  }

  public static FragmentRemindersRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindersRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // Used when the view is already inflated. The layout id decides which binding is built, and
    // the result is cast back to this type.
    return (FragmentRemindersRepeatBinding)bind(component, view, R.layout.fragment_reminders_repeat);
  }
}
