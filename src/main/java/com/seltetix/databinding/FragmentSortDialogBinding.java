/*
 * Declares the typed view handles and four bindable variables of the sort dialog layout, and
 * leaves the setters abstract so a concrete subclass decides how each change reaches the views.
 * Callers get an instance through inflate or bind, then set the listener, the label map, the
 * regimen flag and the view model. The getters return whatever the protected fields last held. The
 * overloads that take no component pass DataBindingUtil's default component to the ones that do,
 * so every path ends in inflateInternal or the base bind with R.layout.fragment_sort_dialog.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;
import com.seltetix.viewmodel.WorkoutViewModel;

import java.util.Map;

/**
 * Every view field is final and assigned once in the constructor, so these references stay fixed
 * for the life of the binding.
 */
public abstract class FragmentSortDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton10;

  @NonNull
  public final RadioButton radioButton11;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioButton radioButton5;

  @NonNull
  public final RadioButton radioButton6;

  @NonNull
  public final RadioButton radioButton7;

  @NonNull
  public final RadioButton radioButton8;

  @NonNull
  public final RadioButton radioButton9;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * The four variables are written only through the abstract setters, and each of them accepts
   * null.
   */
  @Bindable
  protected OnCheckedChangeListener mOnSortChange;

  @Bindable
  protected Map<String, String> mSortTypes;

  @Bindable
  protected Boolean mIsRegimenSort;

  @Bindable
  protected WorkoutViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding and sizes the set of observed fields a
   * subclass may register; the view arguments are stored as given, without checks.
   */
  protected FragmentSortDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, RadioButton radioButton1, RadioButton radioButton10,
      RadioButton radioButton11, RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioButton radioButton5, RadioButton radioButton6,
      RadioButton radioButton7, RadioButton radioButton8, RadioButton radioButton9,
      RadioGroup radioGroup, ConstraintLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.radioButton1 = radioButton1;
    this.radioButton10 = radioButton10;
    this.radioButton11 = radioButton11;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioButton8 = radioButton8;
    this.radioButton9 = radioButton9;
    this.radioGroup = radioGroup;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setOnSortChange(@Nullable OnCheckedChangeListener onSortChange);

  @Nullable
  public OnCheckedChangeListener getOnSortChange() {
    return mOnSortChange;
  }

  public abstract void setSortTypes(@Nullable Map<String, String> sortTypes);

  @Nullable
  public Map<String, String> getSortTypes() {
    return mSortTypes;
  }

  public abstract void setIsRegimenSort(@Nullable Boolean isRegimenSort);

  @Nullable
  public Boolean getIsRegimenSort() {
    return mIsRegimenSort;
  }

  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated root is added to root,
   * following LayoutInflater rules.
   */
  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to the sort dialog layout, and the type argument fixes the
    // return type.
    return ViewDataBinding.<FragmentSortDialogBinding>inflateInternal(inflater, R.layout.fragment_sort_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller must place
    // itself.
    return ViewDataBinding.<FragmentSortDialogBinding>inflateInternal(inflater, R.layout.fragment_sort_dialog, null, false, component);
  }

  @NonNull
  public static FragmentSortDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated from the same layout; the cast assumes the base bind
    // returns this binding type for that layout id.
    return (FragmentSortDialogBinding)bind(component, view, R.layout.fragment_sort_dialog);
  }
}
