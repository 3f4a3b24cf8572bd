/*
 * Gives screen code the profile layout's four loading buttons and five text fields. It also holds
 * a bindable UserViewModel, whose session name and birth date the concrete subclass copies into
 * the name and birth-date fields. The buttons and password fields are only exposed; nothing here
 * fills them. Callers create the binding through inflate or bind and then supply the model with
 * setViewModel; getViewModel hands back the last model set, or null.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.seltetix.R;
import com.seltetix.viewmodel.UserViewModel;

/**
 * Binding for fragment_profile: the views the screen code reaches.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btDeleteAccount;

  @NonNull
  public final CircularProgressButton btLogout;

  @NonNull
  public final CircularProgressButton btnSave;

  @NonNull
  public final CircularProgressButton btnSaveInfo;

  /**
   * Filled from the session's birth date on every rebind, so text typed here is overwritten when a
   * new model is set.
   */
  @NonNull
  public final EditText edBirthDate;

  @NonNull
  public final EditText edName;

  /**
   * The three password fields take no value from the view model.
   */
  @NonNull
  public final EditText edtConfirmPassword;

  @NonNull
  public final EditText edtCurrentPassword;

  @NonNull
  public final EditText edtNewPassword;

  /**
   * Changed through setViewModel so that the dirty bit and rebind follow. A direct write here
   * would not update the name or birth-date fields until some later rebind.
   */
  @Bindable
  protected UserViewModel mViewModel;

  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btDeleteAccount,
      CircularProgressButton btLogout,
      CircularProgressButton btnSave,
      CircularProgressButton btnSaveInfo,
      EditText edBirthDate,
      EditText edName,
      EditText edtConfirmPassword,
      EditText edtCurrentPassword,
      EditText edtNewPassword) {
    // The nine views arrive already cast by the subclass, in the parameter order above.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteAccount = btDeleteAccount;
    this.btLogout = btLogout;
    this.btnSave = btnSave;
    this.btnSaveInfo = btnSaveInfo;
    this.edBirthDate = edBirthDate;
    this.edName = edName;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
  }

  /**
   * Null is accepted; the subclass then writes null text into both bound fields, which an EditText
   * shows as empty.
   */
  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot works as in LayoutInflater; the layout id ties the result to fragment_profile.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_profile tree for the cast to hold.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
