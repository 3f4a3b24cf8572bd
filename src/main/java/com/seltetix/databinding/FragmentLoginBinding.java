/*
 * Lets screen code obtain the login binding by inflating fragment_login or by binding a view
 * already inflated from it; overloads without a component add DataBindingUtil's default one and
 * forward. The five views, including a CircularProgressButton from the loadingbutton library, are
 * set once by the subclass.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.seltetix.R;

/**
 * Binding for fragment_login: the views the screen code reaches.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnBegin;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  /**
   * Views are matched by position only: edtPassword and edtUsername are both EditTexts, so
   * swapping those two arguments would compile and route the password field into edtUsername.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnBegin,
      Button btnForgotPassword,
      CheckBox cbRememberMe,
      EditText edtPassword,
      EditText edtUsername) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBegin = btnBegin;
    this.btnForgotPassword = btnForgotPassword;
    this.cbRememberMe = cbRememberMe;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree is added to root; when false, root (possibly null) is
    // used just for layout parameters.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attaching leave the result detached, without layout parameters from any
    // container.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for view; view should be the root inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
