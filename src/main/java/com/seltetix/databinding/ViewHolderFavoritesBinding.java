/*
 * Gives screen code typed access to six views of the favorites list item: two ImageButtons, a
 * Button, a LinearLayout, an ImageView and a TextView. The inflate overloads load
 * R.layout.view_holder_favorites through ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to their deprecated forms. ViewHolderFavoritesBindingImpl
 * fills all six fields through the constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_favorites: the views the screen code reaches.
 */
public abstract class ViewHolderFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btDeleteCircle;

  @NonNull
  public final Button btRemove;

  @NonNull
  public final ImageButton btReorder;

  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field order, not the slot order in ViewHolderFavoritesBindingImpl's
   * table, which passes index 3 first for btDeleteCircle.
   */
  protected ViewHolderFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btDeleteCircle,
      Button btRemove,
      ImageButton btReorder,
      LinearLayout clContent,
      ImageView ivThumbnail,
      TextView tvTitle) {
    // The local field count from ViewHolderFavoritesBindingImpl is 0, so no observed field exists
    // for this item.
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteCircle = btDeleteCircle;
    this.btRemove = btRemove;
    this.btReorder = btReorder;
    this.clContent = clContent;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ViewHolderFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHolderFavoritesBinding>inflateInternal(inflater, R.layout.view_holder_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHolderFavoritesBinding>inflateInternal(inflater, R.layout.view_holder_favorites, null, false, component);
  }

  public static ViewHolderFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class for the layout id, and the cast gives the caller
    // this type.
    return (ViewHolderFavoritesBinding)bind(component, view, R.layout.view_holder_favorites);
  }
}
