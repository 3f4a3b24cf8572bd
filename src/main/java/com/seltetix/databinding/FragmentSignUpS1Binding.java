/*
 * Typed view handle for the first sign-up layout, with nine non-null views: an info button, a
 * progress-style next button, a checkbox and its label, an email field, a container and three
 * title texts. It declares no bindable variables, so callers use it only to reach views. Instances
 * come from the inflate and bind factories, which resolve the subclass for fragment_sign_up_s1.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.seltetix.R;

public abstract class FragmentSignUpS1Binding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnInfo;

  @NonNull
  public final CircularProgressButton btnNext;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Stores views the subclass has already located. No observable fields are used, so the subclass
   * passes 0 for _localFieldCount.
   */
  protected FragmentSignUpS1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnInfo, CircularProgressButton btnNext, CheckBox cbAgree, EditText edtEmail,
      ConstraintLayout frameLayout, TextView tvAgree, TextView tvTitle, TextView tvTitle2,
      TextView tvTitle3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfo = btnInfo;
    this.btnNext = btnNext;
    this.cbAgree = cbAgree;
    this.edtEmail = edtEmail;
    this.frameLayout = frameLayout;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  /**
   * Inflates fragment_sign_up_s1 with the default binding component. root supplies layout
   * parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSignUpS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding subclass registered for this layout id.
    return ViewDataBinding.<FragmentSignUpS1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_s1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static FragmentSignUpS1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpS1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpS1Binding>inflateInternal(inflater, R.layout.fragment_sign_up_s1, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sign_up_s1; it must be that layout's root.
   */
  @NonNull
  public static FragmentSignUpS1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through unchanged to ViewDataBinding.bind.
   */
  @NonNull
  @Deprecated
  public static FragmentSignUpS1Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSignUpS1Binding)bind(component, view, R.layout.fragment_sign_up_s1);
  }
}
