/*
 * Lets screen code obtain the goal-suggestions binding by inflating fragment_goal_suggestions or
 * by binding a view already inflated from it. Calls without a component get DataBindingUtil's
 * default one and forward to the overloads that accept it, which pass this layout's resource id to
 * ViewDataBinding. The six views arrive through the constructor from a subclass and, being final,
 * stay fixed for the binding's lifetime.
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
 * Binding for fragment_goal_suggestions: the views the screen code reaches.
 */
public abstract class FragmentGoalSuggestionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Arguments are matched only by position; tvHello, tvTitle1 and tvTitle2 are all TextViews, so a
   * reordering caller would compile and put the wrong text view behind each field.
   */
  protected FragmentGoalSuggestionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGetStarted,
      RecyclerView recyclerView,
      SwipeRefreshLayout swipeContainer,
      TextView tvHello,
      TextView tvTitle1,
      TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGetStarted = btnGetStarted;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.tvHello = tvHello;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static FragmentGoalSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root, when not null, only for
    // layout parameters.
    return ViewDataBinding.<FragmentGoalSuggestionsBinding>inflateInternal(inflater, R.layout.fragment_goal_suggestions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is detached and sized without any container's
    // layout parameters.
    return ViewDataBinding.<FragmentGoalSuggestionsBinding>inflateInternal(inflater, R.layout.fragment_goal_suggestions, null, false, component);
  }

  public static FragmentGoalSuggestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalSuggestionsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding kept for view, cast to this type; the view is expected to come from
    // fragment_goal_suggestions.
    return (FragmentGoalSuggestionsBinding)bind(component, view, R.layout.fragment_goal_suggestions);
  }
}
