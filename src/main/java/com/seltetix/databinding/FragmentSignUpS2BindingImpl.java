/*
 * Concrete binding for the second sign-up layout that only locates views and binds no expressions.
 * mapBindings fills an eleven-slot array from the ids in sViewsWithIds, with slot 0 holding the
 * root ScrollView. The private constructor casts each slot to the matching field. Rebinding only
 * sets and clears a single dirty bit.
 */
package com.seltetix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputLayout;
import com.seltetix.R;

public class FragmentSignUpS2BindingImpl extends FragmentSignUpS2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot indices here must agree with the casts in the constructor: slot 5 is edBirthDate, slot
    // 8 is layoutConfirmPassword and slot 10 is btnBegin.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frameLayout, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.edt_name, 3);
    sViewsWithIds.put(R.id.edt_username, 4);
    sViewsWithIds.put(R.id.edBirthDate, 5);
    sViewsWithIds.put(R.id.layout_password, 6);
    sViewsWithIds.put(R.id.edt_password, 7);
    sViewsWithIds.put(R.id.layout_confirm_password, 8);
    sViewsWithIds.put(R.id.edt_confirm_password, 9);
    sViewsWithIds.put(R.id.btn_begin, 10);
  }
  @NonNull
  private final ScrollView mboundView0;
  /**
   * Starts as all ones, drops to 0x1 in invalidateAll, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public FragmentSignUpS2BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 covers the root at slot 0 plus the ten id-keyed views at slots 1 to 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSignUpS2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CircularProgressButton) bindings[10]
        , (EditText) bindings[5]
        , (EditText) bindings[9]
        , (EditText) bindings[3]
        , (EditText) bindings[7]
        , (EditText) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TextInputLayout) bindings[8]
        , (TextInputLayout) bindings[6]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // Clears the root's binding tag once mapping has read it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Queues one pass; with no expressions it only clears the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    // No variable ids are handled, so nothing is stored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
