/*
 * Lets screen code obtain the goal-details binding either by inflating fragment_goal_details or by
 * binding a view already inflated from it. Each overload without a component argument supplies
 * DataBindingUtil's default component and forwards to the one that takes it, and those call into
 * ViewDataBinding with this layout's resource id. A subclass builds the instance and hands the
 * five views to the constructor.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seltetix.R;

/**
 * Binding for fragment_goal_details: the views the screen code reaches.
 */
public abstract class FragmentGoalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Keeps the views by position only; btnNext and btnSkip share a type, so swapping the arguments
   * would compile yet wire each field to the other button.
   */
  protected FragmentGoalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      Button btnSkip,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnSkip = btnSkip;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<FragmentGoalDetailsBinding>inflateInternal(inflater, R.layout.fragment_goal_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root carries no
    // parent-derived layout parameters until the caller adds it to a container.
    return ViewDataBinding.<FragmentGoalDetailsBinding>inflateInternal(inflater, R.layout.fragment_goal_details, null, false, component);
  }

  public static FragmentGoalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_goal_details; the lookup is by that
    // layout's resource id.
    return (FragmentGoalDetailsBinding)bind(component, view, R.layout.fragment_goal_details);
  }
}
