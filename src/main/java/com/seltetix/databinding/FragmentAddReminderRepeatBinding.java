/*
 * Exposes the single RecyclerView of fragment_add_reminder_repeat as a typed field, so screen code
 * can attach an adapter without a view lookup. The inflate overloads build the layout and its
 * binding together, bind wraps a tree that is already inflated, and each overload that takes no
 * component forwards to its deprecated twin with the default binding component.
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
 * Binding for fragment_add_reminder_repeat: the views the screen code reaches.
 */
public abstract class FragmentAddReminderRepeatBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentAddReminderRepeatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentAddReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddReminderRepeatBinding>inflateInternal(inflater, R.layout.fragment_add_reminder_repeat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddReminderRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddReminderRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes from the XML are ignored and the caller must
    // attach the returned root itself.
    return ViewDataBinding.<FragmentAddReminderRepeatBinding>inflateInternal(inflater, R.layout.fragment_add_reminder_repeat, null, false, component);
  }

  public static FragmentAddReminderRepeatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddReminderRepeatBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class wraps the view, which is why the result can be
    // cast to this type.
    return (FragmentAddReminderRepeatBinding)bind(component, view, R.layout.fragment_add_reminder_repeat);
  }
}
