/*
 * Holds typed references to six views of the fragment_goal layout: five Buttons and a TextView.
 * Every static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_goal layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it receives, each
 * in the field of the same name.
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

import com.seltetix.R;

/**
 * Binding for fragment_goal: the views the screen code reaches.
 */
public abstract class FragmentGoalBinding extends ViewDataBinding {
  /**
   * The five Button fields share one type, so swapped arguments in a constructor call compile but
   * wire the wrong button.
   */
  @NonNull
  public final Button btnGainMuscle;

  @NonNull
  public final Button btnImprove;

  @NonNull
  public final Button btnLostWeight;

  @NonNull
  public final Button btnRecover;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TextView tvHello;

  /**
   * _localFieldCount goes straight to ViewDataBinding.
   */
  protected FragmentGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnGainMuscle,
      Button btnImprove,
      Button btnLostWeight,
      Button btnRecover,
      Button btnSkip,
      TextView tvHello) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGainMuscle = btnGainMuscle;
    this.btnImprove = btnImprove;
    this.btnLostWeight = btnLostWeight;
    this.btnRecover = btnRecover;
    this.btnSkip = btnSkip;
    this.tvHello = tvHello;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds getRoot() to a
   * parent.
   */
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, leaving a detached view tree.
   */
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, null, false, component);
  }

  public static FragmentGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view is the root of a fragment_goal layout.
   */
  @Deprecated
  public static FragmentGoalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoalBinding)bind(component, view, R.layout.fragment_goal);
  }
}
