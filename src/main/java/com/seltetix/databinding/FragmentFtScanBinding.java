/*
 * Holds typed references to three views of the fragment_ft_scan layout: a
 * ContentLoadingProgressBar, a SwipeRefreshLayout and a RecyclerView. Every static inflate and
 * bind method ends in ViewDataBinding's inflateInternal or bind with the fragment_ft_scan layout
 * id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it receives, so FragmentFtScanBindingImpl decides which found
 * view lands in which field.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;

/**
 * Binding for fragment_ft_scan: the views the screen code reaches.
 */
public abstract class FragmentFtScanBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it keeps pointing at the view found when this
   * binding was created.
   */
  @NonNull
  public final ContentLoadingProgressBar avi;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and FragmentFtScanBindingImpl passes 0.
   */
  protected FragmentFtScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentLoadingProgressBar avi,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avi = avi;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
   * to a parent itself.
   */
  @NonNull
  public static FragmentFtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFtScanBinding>inflateInternal(inflater, R.layout.fragment_ft_scan, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and no attachment, so the returned view tree is detached.
   */
  @NonNull
  public static FragmentFtScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFtScanBinding>inflateInternal(inflater, R.layout.fragment_ft_scan, null, false, component);
  }

  /**
   * The cast in the two-argument bind assumes view is the root of a fragment_ft_scan layout.
   */
  public static FragmentFtScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFtScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFtScanBinding)bind(component, view, R.layout.fragment_ft_scan);
  }
}
