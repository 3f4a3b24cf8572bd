/*
 * Holds the reminder-add screen's time picker, note field, repeat row and frequency label, and
 * provides the inflate and bind entry points for R.layout.fragment_reminders_add. Each
 * non-deprecated factory passes DataBindingUtil.getDefaultComponent() to its deprecated twin,
 * which does the work. Only view fields are declared here, with no layout variable.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_reminders_add: the views the screen code reaches.
 */
public abstract class FragmentRemindersAddBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRepeat;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvFrequency;

  protected FragmentRemindersAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clRepeat,
      EditText etNote,
      TimePicker timePicker,
      TextView tvFrequency) {
    // The view fields are final and set only here. Each is @NonNull, so the caller must supply a
    // view for every one.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRepeat = clRepeat;
    this.etNote = etNote;
    this.timePicker = timePicker;
    this.tvFrequency = tvFrequency;
  }

  @NonNull
  public static FragmentRemindersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, cast to this type.
    return ViewDataBinding.<FragmentRemindersAddBinding>inflateInternal(inflater, R.layout.fragment_reminders_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRemindersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRemindersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached.
    return ViewDataBinding.<FragmentRemindersAddBinding>inflateInternal(inflater, R.layout.fragment_reminders_add, null, false, component);
  }

  public static FragmentRemindersAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRemindersAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated instead of inflating a new one.
    return (FragmentRemindersAddBinding)bind(component, view, R.layout.fragment_reminders_add);
  }
}
