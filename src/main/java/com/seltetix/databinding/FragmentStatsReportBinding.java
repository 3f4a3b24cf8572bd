/*
 * Wraps the fragment_stats_report layout. Seven views (a close button, a thumbnail, a title and
 * four info lines) are exposed as final fields that the constructor fills once. The static inflate
 * and bind methods create the concrete binding or look it up. The plain overloads fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which do the work
 * through ViewDataBinding. No bindable variables are declared, so screen code sets text and images
 * on these views directly.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for fragment_stats_report: the views the screen code reaches.
 */
public abstract class FragmentStatsReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvInfo1;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvInfo3;

  @NonNull
  public final TextView tvInfo4;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that a subclass has already located; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentStatsReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose,
      ImageView ivThumbnail,
      TextView tvInfo1,
      TextView tvInfo2,
      TextView tvInfo3,
      TextView tvInfo4,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.ivThumbnail = ivThumbnail;
    this.tvInfo1 = tvInfo1;
    this.tvInfo2 = tvInfo2;
    this.tvInfo3 = tvInfo3;
    this.tvInfo4 = tvInfo4;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentStatsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, cast to this
    // type.
    return ViewDataBinding.<FragmentStatsReportBinding>inflateInternal(inflater, R.layout.fragment_stats_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStatsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStatsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller sets
    // its layout parameters when adding it.
    return ViewDataBinding.<FragmentStatsReportBinding>inflateInternal(inflater, R.layout.fragment_stats_report, null, false, component);
  }

  public static FragmentStatsReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStatsReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from fragment_stats_report; the cast assumes that
    // layout.
    return (FragmentStatsReportBinding)bind(component, view, R.layout.fragment_stats_report);
  }
}
