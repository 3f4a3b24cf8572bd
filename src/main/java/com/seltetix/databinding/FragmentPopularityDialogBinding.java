/*
 * Exposes the send button, close button, free-text field and fifth radio button of the popularity
 * dialog layout. It also holds a bindable radio-group checked-change listener that the concrete
 * subclass installs on the layout's radio group. Callers build the binding through the inflate or
 * bind factories and then hand a listener to setOnOptionChange. getOnOptionChange returns whatever
 * was last stored, or null before any call. The overloads without a component argument forward the
 * library's default one.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_popularity_dialog: the views the screen code reaches.
 */
public abstract class FragmentPopularityDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btSend;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final EditText edOther;

  @NonNull
  public final RadioButton radioButton5;

  /**
   * Written through setOnOptionChange, which also sets the dirty bit. A direct write to this field
   * would reach the radio group only on some later rebind.
   */
  @Bindable
  protected RadioGroup.OnCheckedChangeListener mOnOptionChange;

  protected FragmentPopularityDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btSend,
      ImageButton btnClose,
      EditText edOther,
      RadioButton radioButton5) {
    // The four views arrive already cast by the subclass, in this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btSend = btSend;
    this.btnClose = btnClose;
    this.edOther = edOther;
    this.radioButton5 = radioButton5;
  }

  /**
   * The concrete class stores the listener, sets its dirty bit, notifies observers and requests a
   * rebind. Null is allowed and is passed on to the group as its listener.
   */
  public abstract void setOnOptionChange(@Nullable RadioGroup.OnCheckedChangeListener onOptionChange);

  @Nullable
  public RadioGroup.OnCheckedChangeListener getOnOptionChange() {
    return mOnOptionChange;
  }

  @NonNull
  public static FragmentPopularityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot behaves as in LayoutInflater: true adds the tree to root, false only borrows
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPopularityDialogBinding>inflateInternal(inflater, R.layout.fragment_popularity_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPopularityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the caller adds the returned root view to a parent.
    return ViewDataBinding.<FragmentPopularityDialogBinding>inflateInternal(inflater, R.layout.fragment_popularity_dialog, null, false, component);
  }

  public static FragmentPopularityDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPopularityDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_popularity_dialog tree for the cast to succeed.
    return (FragmentPopularityDialogBinding)bind(component, view, R.layout.fragment_popularity_dialog);
  }
}
