/*
 * Holds typed references to the eight views of fragment_add that carry ids, so screen code can
 * read the entry fields and spinners without looking views up. The inflate overloads build the
 * layout together with its binding, and bind wraps a view tree that is already inflated. Each
 * overload without a component argument forwards to its deprecated twin with the default binding
 * component, and the concrete subclass supplies the views through the protected constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;
import com.seltetix.R;

/**
 * Binding for fragment_add: the views the screen code reaches.
 */
public abstract class FragmentAddBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressButton btAdd;

  @NonNull
  public final EditText edCalories;

  @NonNull
  public final EditText edDate;

  @NonNull
  public final EditText edDistance;

  @NonNull
  public final EditText edTimeHour;

  @NonNull
  public final EditText edTimeMin;

  @NonNull
  public final Spinner spDistanceUnit;

  @NonNull
  public final Spinner spType;

  /**
   * Each field is assigned once here and never replaced, so the references stay valid for as long
   * as the binding lives.
   */
  protected FragmentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircularProgressButton btAdd,
      EditText edCalories,
      EditText edDate,
      EditText edDistance,
      EditText edTimeHour,
      EditText edTimeMin,
      Spinner spDistanceUnit,
      Spinner spType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btAdd = btAdd;
    this.edCalories = edCalories;
    this.edDate = edDate;
    this.edDistance = edDistance;
    this.edTimeHour = edTimeHour;
    this.edTimeMin = edTimeMin;
    this.spDistanceUnit = spDistanceUnit;
    this.spType = spType;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBinding>inflateInternal(inflater, R.layout.fragment_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes from the XML are ignored and nothing is
    // attached; the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBinding>inflateInternal(inflater, R.layout.fragment_add, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_add instead of inflating a new one.
   */
  public static FragmentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddBinding)bind(component, view, R.layout.fragment_add);
  }
}
