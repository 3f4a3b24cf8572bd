/*
 * Typed view handle for the second sign-up layout, with ten non-null views: name, username, birth
 * date, password and confirm-password fields, two TextInputLayout views, a container, a title and
 * a progress-style begin button. It has no bindable variables, so callers read and write the views
 * directly. Instances come from the inflate and bind factories for fragment_sign_up_s2.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputLayout;
import com.seltetix.R;

public abstract class FragmentSignUpS2Binding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btnBegin;

  @NonNull
  public final EditText edBirthDate;

  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtUsername;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextInputLayout layoutConfirmPassword;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores views the subclass has already located and passes _localFieldCount through. The
   * subclass sets it to 0 because it observes nothing.
   */
  protected FragmentSignUpS2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btnBegin, EditText edBirthDate, EditText edtConfirmPassword,
      EditText edtName, EditText edtPassword, EditText edtUsername, ConstraintLayout frameLayout,
      TextInputLayout layoutConfirmPassword, TextInputLayout layoutPassword, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBegin = btnBegin;
    this.edBirthDate = edBirthDate;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtName = edtName;
    this.edtPassword = edtPassword;
    this.edtUsername = edtUsername;
    this.frameLayout = frameLayout;
    this.layoutConfirmPassword = layoutConfirmPassword;
    this.layoutPassword = layoutPassword;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates fragment_sign_up_s2 with the default component. root supplies layout parameters and
   * becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSignUpS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding subclass registered for this layout id.
    return ViewDataBinding.<FragmentSignUpS2Binding>inflateInternal(inflater, R.layout.fragment_sign_up_s2, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller must add the returned root to a view hierarchy.
   */
  @NonNull
  public static FragmentSignUpS2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpS2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpS2Binding>inflateInternal(inflater, R.layout.fragment_sign_up_s2, null, false, component);
  }

  /**
   * Wraps an already inflated root view of fragment_sign_up_s2.
   */
  @NonNull
  public static FragmentSignUpS2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through unchanged to ViewDataBinding.bind.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpS2Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpS2Binding)bind(component, view, R.layout.fragment_sign_up_s2);
  }
}
