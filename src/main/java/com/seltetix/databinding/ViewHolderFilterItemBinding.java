/*
 * Wraps the filter item row layout and exposes its icon image, thumbnail image and title text.
 * Static inflate and bind methods either create that layout or attach to an existing view built
 * from it. Overloads without a component forward DataBindingUtil's default component to the
 * deprecated overloads. Only those deprecated overloads name R.layout.view_holder_filter_item. The
 * three final view fields are set once, in the constructor's argument order ivIcon, ivThumbnail,
 * tvTitle, which the concrete subclass must match.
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
 * Binding for view_holder_filter_item: the views the screen code reaches.
 */
public abstract class ViewHolderFilterItemBinding extends ViewDataBinding {
  /**
   * Distinct from ivThumbnail although both are ImageViews; swapping them in the constructor would
   * compile and silently show images in the wrong place.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments follow field-name order, not the slot order of the id table, so the subclass
   * reorders its slots to fit.
   */
  protected ViewHolderFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      ImageView ivThumbnail,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHolderFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null default component is passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pass the RecyclerView as root with attachToRoot false so the row gets proper layout
    // parameters without being added twice.
    return ViewDataBinding.<ViewHolderFilterItemBinding>inflateInternal(inflater, R.layout.view_holder_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view starts without layout parameters from a container.
    return ViewDataBinding.<ViewHolderFilterItemBinding>inflateInternal(inflater, R.layout.view_holder_filter_item, null, false, component);
  }

  public static ViewHolderFilterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from this exact layout; the cast relies on the layout id choosing this
    // binding type.
    return (ViewHolderFilterItemBinding)bind(component, view, R.layout.view_holder_filter_item);
  }
}
