/*
 * Wraps the second regimen details row layout, exposing a complete button, a frequency container,
 * a state image and a frequency text. Static factories inflate that layout or attach to a view
 * already inflated from it. Overloads without a component forward DataBindingUtil's default
 * component to the deprecated overloads. Only those deprecated overloads name
 * R.layout.view_holder_regimen_details_2. The four final fields are set once in the constructor,
 * whose argument order btComplete, clFrequency, imState, tvFrequency the concrete subclass must
 * follow.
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

import com.seltetix.R;

/**
 * Binding for view_holder_regimen_details_2: the views the screen code reaches.
 */
public abstract class ViewHolderRegimenDetails2Binding extends ViewDataBinding {
  @NonNull
  public final Button btComplete;

  /**
   * Typed as LinearLayout, so the layout's view with this id must be a LinearLayout or the
   * subclass cast fails at inflation.
   */
  @NonNull
  public final LinearLayout clFrequency;

  @NonNull
  public final ImageView imState;

  @NonNull
  public final TextView tvFrequency;

  /**
   * Arguments are in field-name order, independent of where each view sits in the layout or its
   * slot number.
   */
  protected ViewHolderRegimenDetails2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btComplete,
      LinearLayout clFrequency,
      ImageView imState,
      TextView tvFrequency) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btComplete = btComplete;
    this.clFrequency = clFrequency;
    this.imState = imState;
    this.tvFrequency = tvFrequency;
  }

  @NonNull
  public static ViewHolderRegimenDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, null included.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters, which a RecyclerView row
    // needs since the adapter adds the view itself.
    return ViewDataBinding.<ViewHolderRegimenDetails2Binding>inflateInternal(inflater, R.layout.view_holder_regimen_details_2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderRegimenDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderRegimenDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so any layout parameters must be set by the caller afterwards.
    return ViewDataBinding.<ViewHolderRegimenDetails2Binding>inflateInternal(inflater, R.layout.view_holder_regimen_details_2, null, false, component);
  }

  public static ViewHolderRegimenDetails2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderRegimenDetails2Binding bind(@NonNull View view, @Nullable Object component) {
    // Accepts a view inflated from this layout; the cast relies on the layout id mapping to this
    // binding class.
    return (ViewHolderRegimenDetails2Binding)bind(component, view, R.layout.view_holder_regimen_details_2);
  }
}
