/*
 * Holds typed references to four views of the fragment_ft_sport_mode layout: a Button, a
 * ProgressBar and two RecyclerViews. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with the fragment_ft_sport_mode layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The constructor stores
 * what FragmentFtSportModeBindingImpl hands it.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_ft_sport_mode: the views the screen code reaches.
 */
public abstract class FragmentFtSportModeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerViewClose and recyclerViewOpen share a type, so only the argument order in the
   * subclass keeps them apart, and a swap would still compile.
   */
  @NonNull
  public final RecyclerView recyclerViewClose;

  @NonNull
  public final RecyclerView recyclerViewOpen;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentFtSportModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      ProgressBar progressBar,
      RecyclerView recyclerViewClose,
      RecyclerView recyclerViewOpen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.recyclerViewClose = recyclerViewClose;
    this.recyclerViewOpen = recyclerViewOpen;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to a
   * parent.
   */
  @NonNull
  public static FragmentFtSportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtSportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFtSportModeBinding>inflateInternal(inflater, R.layout.fragment_ft_sport_mode, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving a detached view tree.
   */
  @NonNull
  public static FragmentFtSportModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtSportModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFtSportModeBinding>inflateInternal(inflater, R.layout.fragment_ft_sport_mode, null, false, component);
  }

  public static FragmentFtSportModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fragment_ft_sport_mode layout.
   */
  @Deprecated
  public static FragmentFtSportModeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFtSportModeBinding)bind(component, view, R.layout.fragment_ft_sport_mode);
  }
}
