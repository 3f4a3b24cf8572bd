/*
 * Exposes the arrow ImageView and title TextView of the category list item, plus static ways to
 * get the binding. The inflate overloads load R.layout.view_holder_category through
 * ViewDataBinding.inflateInternal, and bind wraps an already inflated view. Overloads without a
 * component hand DataBindingUtil.getDefaultComponent() to their deprecated forms.
 * ViewHolderCategoryBindingImpl fills both fields through the constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_category: the views the screen code reaches.
 */
public abstract class ViewHolderCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvArrow;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow field order, arrow first, and ViewHolderCategoryBindingImpl passes its
   * mapped slots in that order.
   */
  protected ViewHolderCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvArrow,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvArrow = imvArrow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent with attachToRoot false applies the parent's layout params to the item
    // root without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCategoryBinding>inflateInternal(inflater, R.layout.view_holder_category, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderCategoryBinding>inflateInternal(inflater, R.layout.view_holder_category, null, false, component);
  }

  public static ViewHolderCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class resolves the binding class by layout id, and the cast narrows the result to
    // this type.
    return (ViewHolderCategoryBinding)bind(component, view, R.layout.view_holder_category);
  }
}
