/*
 * Typed view handle for the settings dialog layout, with eight non-null views, three bindable
 * variables and static factories that create it. Callers get an instance from inflate or bind,
 * then pass in the frequency map, the user view model and a checked-change listener through the
 * abstract setters. The concrete subclass stores each value and schedules a rebind. The getters
 * return the last value set, or null before any set.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;
import com.seltetix.viewmodel.UserViewModel;

import java.util.Map;

public abstract class FragmentSettingsDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioButton radioButton4;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Maps the strings "0", "1", "5" and "10" to the label shown on each radio button. A key that is
   * absent leaves that button's label null.
   */
  @Bindable
  protected Map<String, String> mRecommendedWorkoutFrequency;

  /**
   * Source of getCfRecommendedFreq, which decides which radio button is checked.
   */
  @Bindable
  protected UserViewModel mViewModel;

  /**
   * Installed on radioGroup as its checked-change listener whenever a rebind picks it up.
   */
  @Bindable
  protected RadioGroup.OnCheckedChangeListener mOnSettingsChange;

  /**
   * Receives views the subclass has already located. The subclass passes 0 for _localFieldCount
   * because it observes no fields.
   */
  protected FragmentSettingsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, RadioButton radioButton1, RadioButton radioButton2,
      RadioButton radioButton3, RadioButton radioButton4, RadioGroup radioGroup,
      ConstraintLayout topLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioGroup = radioGroup;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the map, marks it dirty and requests a rebind. Labels change only when the
   * pending binding pass runs, not during this call.
   */
  public abstract void setRecommendedWorkoutFrequency(@Nullable Map<String, String> recommendedWorkoutFrequency);

  @Nullable
  public Map<String, String> getRecommendedWorkoutFrequency() {
    return mRecommendedWorkoutFrequency;
  }

  public abstract void setViewModel(@Nullable UserViewModel viewModel);

  @Nullable
  public UserViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setOnSettingsChange(
      @Nullable RadioGroup.OnCheckedChangeListener onSettingsChange);

  @Nullable
  public RadioGroup.OnCheckedChangeListener getOnSettingsChange() {
    return mOnSettingsChange;
  }

  /**
   * Inflates fragment_settings_dialog with the default binding component. root supplies layout
   * parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding subclass registered for this layout id.
    return ViewDataBinding.<FragmentSettingsDialogBinding>inflateInternal(inflater, R.layout.fragment_settings_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsDialogBinding>inflateInternal(inflater, R.layout.fragment_settings_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_settings_dialog; the view must be that layout's
   * root.
   */
  @NonNull
  public static FragmentSettingsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, which resolves the binding class for the given
    // layout id.
    return (FragmentSettingsDialogBinding)bind(component, view, R.layout.fragment_settings_dialog);
  }
}
