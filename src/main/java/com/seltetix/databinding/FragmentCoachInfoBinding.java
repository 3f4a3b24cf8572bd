/*
 * Gives screen code typed references to the coach video area, its play button, the video view and
 * the bio text of fragment_coach_info, and holds the Coach the layout displays. setCoach is left
 * to the subclass, which stores the value in mCoach and schedules a rebind, while getCoach reads
 * the field back. The inflate and bind overloads create or wrap the layout, each one without a
 * component forwarding to its deprecated twin with the default binding component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;
import com.seltetix.api.response.Coach;

/**
 * Binding for fragment_coach_info: the views the screen code reaches.
 */
public abstract class FragmentCoachInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnCoachPlay;

  @NonNull
  public final FrameLayout coachVideoView;

  @NonNull
  public final TextView tvCoachBio;

  @NonNull
  public final VideoView videoView;

  /**
   * Marked bindable so its changes can be announced through notifyPropertyChanged; the subclass
   * writes it in setCoach.
   */
  @Bindable
  protected Coach mCoach;

  /**
   * Parameters come in field-name order, so the subclass must pass the button, frame, text view
   * and video view in that sequence.
   */
  protected FragmentCoachInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnCoachPlay,
      FrameLayout coachVideoView,
      TextView tvCoachBio,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCoachPlay = btnCoachPlay;
    this.coachVideoView = coachVideoView;
    this.tvCoachBio = tvCoachBio;
    this.videoView = videoView;
  }

  public abstract void setCoach(@Nullable Coach coach);

  @Nullable
  public Coach getCoach() {
    return mCoach;
  }

  @NonNull
  public static FragmentCoachInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachInfoBinding>inflateInternal(inflater, R.layout.fragment_coach_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoachInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoachInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCoachInfoBinding>inflateInternal(inflater, R.layout.fragment_coach_info, null, false, component);
  }

  public static FragmentCoachInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoachInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCoachInfoBinding)bind(component, view, R.layout.fragment_coach_info);
  }
}
