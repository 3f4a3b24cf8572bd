/*
 * Gives typed, non-null access to the 24 views of the fragment_video layout. The layout holds a
 * VideoView with play, sound and close buttons, two seek bars, a progress bar and groups of image
 * and text views. Callers start with the static inflate and bind methods, which resolve against
 * R.layout.fragment_video through ViewDataBinding. The concrete FragmentVideoBindingImpl then
 * fills every field through the protected constructor. No bindable variables are declared, so the
 * binding only carries view references.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Declares the fields and factory methods. Dirty-flag tracking and the rebind pass live in
 * FragmentVideoBindingImpl.
 */
public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Each field below is final and is assigned once by the constructor from a view found by id in
   * the inflated layout.
   */
  @NonNull
  public final FrameLayout bleBg;

  @NonNull
  public final ConstraintLayout bleLayout;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView btnHideBleView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageView btnShowBleView;

  @NonNull
  public final ImageButton btnSound;

  @NonNull
  public final ConstraintLayout clDistance;

  @NonNull
  public final ConstraintLayout clHeart;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Comes from the layout id fullscreen_content_controls_bottom. Underscored ids become camel-case
   * field names, just as btn_close becomes btnClose.
   */
  @NonNull
  public final ConstraintLayout fullscreenContentControlsBottom;

  @NonNull
  public final ImageView imCal;

  @NonNull
  public final ImageView imDis;

  @NonNull
  public final ImageView imHeart;

  @NonNull
  public final ImageView imTime;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * There are two separate SeekBars: this one maps to id seekBar and seekBarSound maps to its own
   * id.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBarSound;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final VideoView videoView;

  /**
   * The parameters after _localFieldCount follow the alphabetical order of the field names, not
   * the layout order. FragmentVideoBindingImpl passes its casts in this same order, so adding or
   * renaming a view means keeping both lists aligned. Otherwise the wrong view lands in a field or
   * a cast fails.
   */
  protected FragmentVideoBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final FrameLayout bleBg, final ConstraintLayout bleLayout,
      final ImageButton btnClose, final ImageView btnHideBleView, final ImageButton btnPlay,
      final ImageView btnShowBleView, final ImageButton btnSound,
      final ConstraintLayout clDistance, final ConstraintLayout clHeart,
      final ConstraintLayout contentLayout,
      final ConstraintLayout fullscreenContentControlsBottom, final ImageView imCal,
      final ImageView imDis, final ImageView imHeart, final ImageView imTime,
      final ProgressBar progressBar, final SeekBar seekBar, final SeekBar seekBarSound,
      final TextView tvCalories, final TextView tvDistance, final TextView tvDuration,
      final TextView tvHeart, final TextView tvTime, final VideoView videoView) {
    // The subclass passes 0 for _localFieldCount, which matches its onFieldChange never reporting
    // a change.
    super(_bindingComponent, _root, _localFieldCount);
    this.bleBg = bleBg;
    this.bleLayout = bleLayout;
    this.btnClose = btnClose;
    this.btnHideBleView = btnHideBleView;
    this.btnPlay = btnPlay;
    this.btnShowBleView = btnShowBleView;
    this.btnSound = btnSound;
    this.clDistance = clDistance;
    this.clHeart = clHeart;
    this.contentLayout = contentLayout;
    this.fullscreenContentControlsBottom = fullscreenContentControlsBottom;
    this.imCal = imCal;
    this.imDis = imDis;
    this.imHeart = imHeart;
    this.imTime = imTime;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.seekBarSound = seekBarSound;
    this.tvCalories = tvCalories;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvHeart = tvHeart;
    this.tvTime = tvTime;
    this.videoView = videoView;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true the
   * inflated view is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // inflateInternal inflates R.layout.fragment_video and returns the binding created for it. A
    // null component is accepted.
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, this ends up inflating with a null root and attachToRoot false, so the
    // returned root view gets no parent layout params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<FragmentVideoBinding>inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }

  /**
   * Intended for a view already inflated from fragment_video. The view must come from that layout.
   */
  public static FragmentVideoBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentVideoBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast assumes the binding returned for the fragment_video layout id is a
    // FragmentVideoBinding.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }
}
