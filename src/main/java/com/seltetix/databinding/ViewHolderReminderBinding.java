/*
 * Wraps the reminder row layout and exposes seven views: a round delete button, a remove button, a
 * content container, an on/off switch, and note, repeat and time texts. Static factories inflate
 * that layout or attach to a view already inflated from it. Overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads. Only those deprecated overloads
 * name R.layout.view_holder_reminder. The seven final fields are set once, in the constructor's
 * alphabetical argument order, which the concrete subclass must follow.
 */
package com.seltetix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltetix.R;

/**
 * Binding for view_holder_reminder: the views the screen code reaches.
 */
public abstract class ViewHolderReminderBinding extends ViewDataBinding {
  /**
   * An ImageButton, separate from the plain Button btRemove; the two must not be swapped in the
   * constructor.
   */
  @NonNull
  public final ImageButton btDeleteCircle;

  @NonNull
  public final Button btRemove;

  /**
   * A LinearLayout held apart from the row's root, which the concrete subclass keeps as a
   * FrameLayout.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final Switch swOnOff;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvTime;

  /**
   * Arguments follow field-name order; the three TextViews tvNote, tvRepeat and tvTime share a
   * type, so a swap among them would compile yet show text in the wrong view.
   */
  protected ViewHolderReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btDeleteCircle,
      Button btRemove,
      LinearLayout contentView,
      Switch swOnOff,
      TextView tvNote,
      TextView tvRepeat,
      TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDeleteCircle = btDeleteCircle;
    this.btRemove = btRemove;
    this.contentView = contentView;
    this.swOnOff = swOnOff;
    this.tvNote = tvNote;
    this.tvRepeat = tvRepeat;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ViewHolderReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component, null included, is forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For adapter rows pass attachToRoot false so the RecyclerView alone adds the view.
    return ViewDataBinding.<ViewHolderReminderBinding>inflateInternal(inflater, R.layout.view_holder_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root gets no container layout parameters until the caller sets them.
    return ViewDataBinding.<ViewHolderReminderBinding>inflateInternal(inflater, R.layout.view_holder_reminder, null, false, component);
  }

  public static ViewHolderReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderReminderBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid for a view from this layout; the layout id maps to this binding type for the cast.
    return (ViewHolderReminderBinding)bind(component, view, R.layout.view_holder_reminder);
  }
}
