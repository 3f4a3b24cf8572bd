/*
 * Declares the free coaching popup's binding: a close button, an email field and a progress button
 * held as final fields, plus static factories that inflate fragment_free_coaching_popup or attach
 * to an inflated view. Each factory without a component argument fetches the default
 * DataBindingComponent and delegates to its deprecated twin, which passes the layout id to
 * ViewDataBinding.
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
 * Binding for fragment_free_coaching_popup: the views the screen code reaches.
 */
public abstract class FragmentFreeCoachingPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final CircularProgressButton btnGetStarted;

  @NonNull
  public final EditText edEmail;

  /**
   * Each view reference is set once here and cannot be reassigned.
   */
  protected FragmentFreeCoachingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      CircularProgressButton btnGetStarted,
      EditText edEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnGetStarted = btnGetStarted;
    this.edEmail = edEmail;
  }

  @NonNull
  public static FragmentFreeCoachingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCoachingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params, and the caller adds the view.
    return ViewDataBinding.<FragmentFreeCoachingPopupBinding>inflateInternal(inflater, R.layout.fragment_free_coaching_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreeCoachingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFreeCoachingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are dropped and the view comes back unattached.
    return ViewDataBinding.<FragmentFreeCoachingPopupBinding>inflateInternal(inflater, R.layout.fragment_free_coaching_popup, null, false, component);
  }

  public static FragmentFreeCoachingPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreeCoachingPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of fragment_free_coaching_popup; the result is cast to this type.
    return (FragmentFreeCoachingPopupBinding)bind(component, view, R.layout.fragment_free_coaching_popup);
  }
}
