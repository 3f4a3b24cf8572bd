/*
 * Concrete binding for the settings dialog: it locates the views, then turns the three variables
 * into radio labels, checked states and a group listener. Each setter stores its value, sets one
 * dirty bit (map 0x1, listener 0x2, view model 0x4) and requests a rebind. invalidateAll sets 0x8,
 * which every mask in executeBindings also includes, so a full refresh updates everything.
 * executeBindings takes and clears the flags under the object lock, reads only the inputs whose
 * bits are set, then writes to the views. Radio buttons 1 to 4 are tied to the keys and values
 * "1", "5", "10" and "0" in that order.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltetix.R;
import com.seltetix.viewmodel.UserViewModel;

import java.util.Map;

public class FragmentSettingsDialogBindingImpl extends FragmentSettingsDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots 6, 7 and 8 of the array mapBindings fills. Slots 0 to 5 hold the
    // root, the group and the four buttons, which the constructor casts by index.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topLayout, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.btn_close, 8);
  }
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Bit set of inputs awaiting binding. It starts as all ones and is replaced by 0x8 when the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public FragmentSettingsDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the size of the slot array, covering indices 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentSettingsDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageButton) bindings[8]
        , (RadioButton) bindings[2]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[4]
        , (RadioButton) bindings[5]
        , (RadioGroup) bindings[1]
        , (ConstraintLayout) bindings[6]
        , (TextView) bindings[7]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Each button's tag equals the map key used for its label, so button 1 carries "1" and button
    // 4 carries "0".
    this.radioButton1.setTag("1");
    this.radioButton2.setTag("5");
    this.radioButton3.setTag("10");
    this.radioButton4.setTag("0");
    this.radioGroup.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass so every view gets a value even before any setter is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, since 0x8 alone already makes every mask in executeBindings
        // match.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 13, 11 and 16 select the map, listener and view model setters. Any other id returns
    // false and stores nothing. A value of the wrong type fails the cast with ClassCastException.
    if (13 == variableId) {
      setRecommendedWorkoutFrequency((Map<String, String>) variable);
    }
    else if (11 == variableId) {
      setOnSettingsChange((RadioGroup.OnCheckedChangeListener) variable);
    }
    else if (16 == variableId) {
      setViewModel((UserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRecommendedWorkoutFrequency(
      @Nullable Map<String, String> RecommendedWorkoutFrequency) {
    this.mRecommendedWorkoutFrequency = RecommendedWorkoutFrequency;
    // This lock pairs with the one in executeBindings, so a bit set here is not lost when the
    // flags are swapped out.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding under the same id that setVariable accepts for the map.
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public void setOnSettingsChange(
      @Nullable RadioGroup.OnCheckedChangeListener OnSettingsChange) {
    this.mOnSettingsChange = OnSettingsChange;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable UserViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is never a field change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and then zeroing under the lock means a setter that runs during this pass sets fresh
    // bits for the next pass instead of having them wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Map<String, String> recommendedWorkoutFrequency = mRecommendedWorkoutFrequency;
    String recommendedWorkoutFrequency5 = null;
    RadioGroup.OnCheckedChangeListener onSettingsChange = mOnSettingsChange;
    UserViewModel viewModel = mViewModel;
    String recommendedWorkoutFrequency0 = null;
    String recommendedWorkoutFrequency1 = null;
    String recommendedWorkoutFrequency10 = null;
    Integer cfRecommendedFreq = null;
    boolean viewModelCfRecommendedFreqInt1 = false;
    boolean viewModelCfRecommendedFreqInt5 = false;
    boolean viewModelCfRecommendedFreqInt10 = false;
    boolean viewModelCfRecommendedFreqInt0 = false;

    // 0x9 matches a new map or a full invalidation.
    if ((dirtyFlags & 0x9L) != 0) {
      // With a null map all four labels stay null; a missing key also yields null for that label.
      if (recommendedWorkoutFrequency != null) {
        // read recommendedWorkoutFrequency.get("0")
        recommendedWorkoutFrequency0 = recommendedWorkoutFrequency.get("0");
        // read recommendedWorkoutFrequency.get("1")
        recommendedWorkoutFrequency1 = recommendedWorkoutFrequency.get("1");
        // read recommendedWorkoutFrequency.get("10")
        recommendedWorkoutFrequency10 = recommendedWorkoutFrequency.get("10");
        // read recommendedWorkoutFrequency.get("5")
        recommendedWorkoutFrequency5 = recommendedWorkoutFrequency.get("5");
      }
    }
    // 0xc matches a new view model or a full invalidation. safeUnbox turns a null frequency,
    // including one from a null view model, into 0, so only radioButton4 ends up checked in that
    // case. For example, a frequency of 10 makes only the third comparison true, checking
    // radioButton3 and unchecking the rest. A value such as 3 matches none and leaves all four
    // unchecked.
    if ((dirtyFlags & 0xcL) != 0) {
      if (viewModel != null) {
        // read viewModel.cfRecommendedFreq
        cfRecommendedFreq = viewModel.getCfRecommendedFreq();
      }


      // read viewModel.cfRecommendedFreq == 1
      viewModelCfRecommendedFreqInt1 = (ViewDataBinding.safeUnbox(cfRecommendedFreq)) == (1);
      // read viewModel.cfRecommendedFreq == 5
      viewModelCfRecommendedFreqInt5 = (ViewDataBinding.safeUnbox(cfRecommendedFreq)) == (5);
      // read viewModel.cfRecommendedFreq == 10
      viewModelCfRecommendedFreqInt10 = (ViewDataBinding.safeUnbox(cfRecommendedFreq)) == (10);
      // read viewModel.cfRecommendedFreq == 0
      viewModelCfRecommendedFreqInt0 = (ViewDataBinding.safeUnbox(cfRecommendedFreq)) == (0);
    }

        // CompoundButtonBindingAdapter.setChecked skips a button whose checked state already
        // matches.
        if ((dirtyFlags & 0xcL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.radioButton1, viewModelCfRecommendedFreqInt1);
            CompoundButtonBindingAdapter.setChecked(this.radioButton2, viewModelCfRecommendedFreqInt5);
            CompoundButtonBindingAdapter.setChecked(this.radioButton3, viewModelCfRecommendedFreqInt10);
            CompoundButtonBindingAdapter.setChecked(this.radioButton4, viewModelCfRecommendedFreqInt0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The label for key "1" goes to radioButton1, "5" to radioButton2, "10" to
            // radioButton3 and "0" to radioButton4.
            TextViewBindingAdapter.setText(this.radioButton1, recommendedWorkoutFrequency1);
            TextViewBindingAdapter.setText(this.radioButton2, recommendedWorkoutFrequency5);
            TextViewBindingAdapter.setText(this.radioButton3, recommendedWorkoutFrequency10);
            TextViewBindingAdapter.setText(this.radioButton4, recommendedWorkoutFrequency0);
        }
        // 0xa matches a new listener or a full invalidation. With a null InverseBindingListener
        // the adapter sets the listener directly on the group, and a null listener clears it.
        if ((dirtyFlags & 0xaL) != 0) {

            RadioGroupBindingAdapter.setListeners(this.radioGroup, onSettingsChange, (InverseBindingListener)null);
        }
  }
}
