/*
 * Lets screen code obtain the guest-popup binding by inflating fragment_guest_popup or by binding
 * a view already inflated from it; component-free overloads add DataBindingUtil's default
 * component and forward. The subclass hands over the two buttons at construction.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_guest_popup: the views the screen code reaches.
 */
public abstract class FragmentGuestPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnSignUp;

  /**
   * btnContinue comes before btnSignUp and both are Buttons, so only argument position keeps each
   * field on its own button.
   */
  protected FragmentGuestPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue,
      Button btnSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.btnSignUp = btnSignUp;
  }

  @NonNull
  public static FragmentGuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Adds the new tree to root when attachToRoot is true; otherwise root, which may be null, only
    // shapes layout parameters.
    return ViewDataBinding.<FragmentGuestPopupBinding>inflateInternal(inflater, R.layout.fragment_guest_popup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGuestPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGuestPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuestPopupBinding>inflateInternal(inflater, R.layout.fragment_guest_popup, null, false, component);
  }

  public static FragmentGuestPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuestPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; the view must come from fragment_guest_popup.
    return (FragmentGuestPopupBinding)bind(component, view, R.layout.fragment_guest_popup);
  }
}
