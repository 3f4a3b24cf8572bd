/*
 * Holds the close button and list of the regimen details layout. Its factories inflate that layout
 * or bind to a view already built from it. Overloads without a component pass the library's
 * default component along, and the rest give the layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. No bindable variable is kept, so callers only reach these two views.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_regimen_details: the views the screen code reaches.
 */
public abstract class FragmentRegimenDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentRegimenDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      RecyclerView recyclerView) {
    // Both views arrive already cast by a subclass and are stored once, which keeps the final
    // fields non-null.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegimenDetailsBinding>inflateInternal(inflater, R.layout.fragment_regimen_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false attach gives a detached tree that the caller must place.
    return ViewDataBinding.<FragmentRegimenDetailsBinding>inflateInternal(inflater, R.layout.fragment_regimen_details, null, false, component);
  }

  public static FragmentRegimenDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegimenDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_regimen_details tree for the cast to hold.
    return (FragmentRegimenDetailsBinding)bind(component, view, R.layout.fragment_regimen_details);
  }
}
