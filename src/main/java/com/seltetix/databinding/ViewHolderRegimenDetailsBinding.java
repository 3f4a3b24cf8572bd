/*
 * Wraps the regimen details row layout and exposes eight views: a complete button, duration and
 * frequency containers, state and thumbnail images, a nested RecyclerView, and duration and
 * frequency texts. Static factories inflate that layout or attach to a view already inflated from
 * it. Overloads without a component forward DataBindingUtil's default component to the deprecated
 * overloads. Only those deprecated overloads name R.layout.view_holder_regimen_details. All eight
 * final fields are set once, in the alphabetical argument order of the constructor, which the
 * concrete subclass must follow.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for view_holder_regimen_details: the views the screen code reaches.
 */
public abstract class ViewHolderRegimenDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btComplete;

  /**
   * A LinearLayout grouping the duration row, separate from tvDuration, which holds its text.
   */
  @NonNull
  public final LinearLayout clDuration;

  @NonNull
  public final LinearLayout clFrequency;

  @NonNull
  public final ImageView imState;

  @NonNull
  public final ImageView imThumbnail;

  /**
   * Nested list inside the row; its adapter and layout manager are not set here and must be
   * supplied by the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Eight views follow the field-name order; passing two LinearLayouts or two ImageViews in
   * swapped places would compile and misroute views silently.
   */
  protected ViewHolderRegimenDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btComplete,
      LinearLayout clDuration,
      LinearLayout clFrequency,
      ImageView imState,
      ImageView imThumbnail,
      RecyclerView recyclerView,
      TextView tvDuration,
      TextView tvFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.clDuration = clDuration;
    this.clFrequency = clFrequency;
    this.imState = imState;
    this.imThumbnail = imThumbnail;
    this.recyclerView = recyclerView;
    this.tvDuration = tvDuration;
    this.tvFrequency = tvFrequency;
  }

  @NonNull
  public static ViewHolderRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The current default component, possibly null, is forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Use attachToRoot false for adapter rows so the RecyclerView alone adds the view to its
    // children.
    return ViewDataBinding.<ViewHolderRegimenDetailsBinding>inflateInternal(inflater, R.layout.view_holder_regimen_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root has no container layout parameters until the caller sets them.
    return ViewDataBinding.<ViewHolderRegimenDetailsBinding>inflateInternal(inflater, R.layout.view_holder_regimen_details, null, false, component);
  }

  public static ViewHolderRegimenDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRegimenDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view built from this layout; the layout id guarantees this binding type for the
    // cast.
    return (ViewHolderRegimenDetailsBinding)bind(component, view, R.layout.view_holder_regimen_details);
  }
}
