/*
 * Gives typed access to the coach section of fragment_workout_details_page2, together with a
 * bindable Workout. The section has a play ImageButton, a VideoView, a FrameLayout, a
 * ConstraintLayout and three TextViews for coach name, title and bio. The static inflate and bind
 * methods resolve against R.layout.fragment_workout_details_page2. The concrete implementation
 * fills the seven view fields through the protected constructor and implements setWorkout, whose
 * stored value getWorkout returns.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;
import com.seltetix.api.response.Workout;

public abstract class FragmentWorkoutDetailsPage2Binding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once by the constructor from a view found by id in
   * the inflated layout.
   */
  @NonNull
  public final ImageButton btnCoachPlay;

  @NonNull
  public final ConstraintLayout coachVideoLayout;

  @NonNull
  public final FrameLayout coachVideoView;

  @NonNull
  public final TextView tvCoachBio;

  @NonNull
  public final TextView tvCoachName;

  @NonNull
  public final TextView tvCoachTitle;

  @NonNull
  public final VideoView videoView;

  /**
   * Written only by the concrete setWorkout, and null until that runs.
   */
  @Bindable
  protected Workout mWorkout;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the field names. The
   * concrete implementation must pass its mapped views in the same order.
   */
  protected FragmentWorkoutDetailsPage2Binding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final ImageButton btnCoachPlay,
      final ConstraintLayout coachVideoLayout, final FrameLayout coachVideoView,
      final TextView tvCoachBio, final TextView tvCoachName, final TextView tvCoachTitle,
      final VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoachPlay = btnCoachPlay;
    this.coachVideoLayout = coachVideoLayout;
    this.coachVideoView = coachVideoView;
    this.tvCoachBio = tvCoachBio;
    this.tvCoachName = tvCoachName;
    this.tvCoachTitle = tvCoachTitle;
    this.videoView = videoView;
  }

  /**
   * Implementations must store the value in mWorkout, because getWorkout reads that field.
   */
  public abstract void setWorkout(@Nullable Workout workout);

  @Nullable
  public Workout getWorkout() {
    return mWorkout;
  }

  /**
   * Uses the default DataBindingComponent. attachToRoot decides whether the inflated view is added
   * to root or only takes its layout parameters.
   */
  @NonNull
  public static FragmentWorkoutDetailsPage2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsPage2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.fragment_workout_details_page2 and returns the binding
    // created for it.
    return ViewDataBinding.<FragmentWorkoutDetailsPage2Binding>inflateInternal(inflater, R.layout.fragment_workout_details_page2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkoutDetailsPage2Binding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentWorkoutDetailsPage2Binding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentWorkoutDetailsPage2Binding>inflateInternal(inflater, R.layout.fragment_workout_details_page2, null, false, component);
  }

  /**
   * The view must come from fragment_workout_details_page2.
   */
  public static FragmentWorkoutDetailsPage2Binding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentWorkoutDetailsPage2Binding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the binding found for this layout id is a
    // FragmentWorkoutDetailsPage2Binding.
    return (FragmentWorkoutDetailsPage2Binding)bind(component, view, R.layout.fragment_workout_details_page2);
  }
}
