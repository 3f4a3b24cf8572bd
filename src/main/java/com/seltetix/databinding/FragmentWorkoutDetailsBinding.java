/*
 * Gives typed access to the views of fragment_workout_details, plus three bindable variables: a
 * WorkoutViewModel, a Workout and a Context. Callers get an instance from the static inflate or
 * bind methods, which resolve against R.layout.fragment_workout_details, then set the variables
 * through the abstract setters. The concrete FragmentWorkoutDetailsBindingImpl stores each value
 * in the protected fields here, marks it dirty and schedules a rebind. The getters just return the
 * stored values, which stay null until a setter has run.
 */
package com.seltetix.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seltetix.R;
import com.seltetix.api.response.Workout;
import com.seltetix.viewmodel.WorkoutViewModel;

public abstract class FragmentWorkoutDetailsBinding extends ViewDataBinding {
  /**
   * The seven view fields are set once by the constructor from views the subclass finds by id.
   * tvTitle is the only one that a binding expression writes to.
   */
  @NonNull
  public final Button btnBegin;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnFav;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected WorkoutViewModel mViewModel;

  @Bindable
  protected Workout mWorkout;

  @Bindable
  protected Context mContext;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the field names. The
   * subclass passes its mapped views in exactly this order.
   */
  protected FragmentWorkoutDetailsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final Button btnBegin, final ImageButton btnClose,
      final ImageButton btnFav, final FrameLayout contentLayout,
      final ConstraintLayout topLayout, final TextView tvTitle, final ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBegin = btnBegin;
    this.btnClose = btnClose;
    this.btnFav = btnFav;
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable WorkoutViewModel viewModel);

  @Nullable
  public WorkoutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Setting this marks the workout as changed, and the next rebind refreshes tvTitle from
   * workout.getTitle.
   */
  public abstract void setWorkout(@Nullable Workout workout);

  @Nullable
  public Workout getWorkout() {
    return mWorkout;
  }

  /**
   * The stored context is returned by getContext. No view in this binding reads it.
   */
  public abstract void setContext(@Nullable Context context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is added
   * to root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentWorkoutDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.fragment_workout_details and returns the binding created
    // for it.
    return ViewDataBinding.<FragmentWorkoutDetailsBinding>inflateInternal(inflater, R.layout.fragment_workout_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutDetailsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentWorkoutDetailsBinding>inflateInternal(inflater, R.layout.fragment_workout_details, null, false, component);
  }

  /**
   * Intended for a view already inflated from fragment_workout_details.
   */
  public static FragmentWorkoutDetailsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorkoutDetailsBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the binding found for this layout id is a FragmentWorkoutDetailsBinding.
    return (FragmentWorkoutDetailsBinding)bind(component, view, R.layout.fragment_workout_details);
  }
}
