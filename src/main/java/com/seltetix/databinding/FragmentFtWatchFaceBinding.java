/*
 * Holds typed references to a Button and a RecyclerView of the fragment_ft_watch_face layout.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_ft_watch_face layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor stores what
 * FragmentFtWatchFaceBindingImpl hands it.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetix.R;

/**
 * Binding for fragment_ft_watch_face: the views the screen code reaches.
 */
public abstract class FragmentFtWatchFaceBinding extends ViewDataBinding {
  /**
   * Final, so it keeps the view found at construction.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentFtWatchFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.recyclerView = recyclerView;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to a
   * parent.
   */
  @NonNull
  public static FragmentFtWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFtWatchFaceBinding>inflateInternal(inflater, R.layout.fragment_ft_watch_face, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving a detached view tree.
   */
  @NonNull
  public static FragmentFtWatchFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFtWatchFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFtWatchFaceBinding>inflateInternal(inflater, R.layout.fragment_ft_watch_face, null, false, component);
  }

  public static FragmentFtWatchFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fragment_ft_watch_face layout.
   */
  @Deprecated
  public static FragmentFtWatchFaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFtWatchFaceBinding)bind(component, view, R.layout.fragment_ft_watch_face);
  }
}
