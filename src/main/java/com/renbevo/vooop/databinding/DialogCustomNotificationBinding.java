/*
 * Gives typed access to the dialog_custom_notification layout: a FrameLayout root with two
 * containers, a second frame, two titles, a guideline, two image views and a progress bar. The
 * class only exposes these views and sets none of their state. inflate builds the tree and calls
 * bind. bind requires nine descendants plus the root and throws on the first one that is missing.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogCustomNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogCustomNotification;

  @NonNull
  public final ConstraintLayout clDialogCustomNotificationWithoutIcons;

  @NonNull
  public final FrameLayout flDialogCustomNotification;

  /**
   * Unlike flDialogCustomNotification, this frame is a descendant and is found by id, so bind
   * throws if it is missing.
   */
  @NonNull
  public final FrameLayout flDialogCustomNotificationWithoutIcons;

  /**
   * Required like every other field; removing this guideline from the layout makes bind fail.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCustomIcon;

  /**
   * Bound as a plain ProgressBar; this class sets neither its progress nor its maximum.
   */
  @NonNull
  public final ProgressBar pbCountDownTimer;

  @NonNull
  public final TextView tvCustomNotificationTitle;

  @NonNull
  public final TextView tvCustomNotificationTitleWithoutIcons;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked as non-null.
   */
  private DialogCustomNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDialogCustomNotification,
      @NonNull ConstraintLayout clDialogCustomNotificationWithoutIcons,
      @NonNull FrameLayout flDialogCustomNotification,
      @NonNull FrameLayout flDialogCustomNotificationWithoutIcons, @NonNull Guideline glVertical,
      @NonNull ImageView ivClose, @NonNull ImageView ivCustomIcon,
      @NonNull ProgressBar pbCountDownTimer, @NonNull TextView tvCustomNotificationTitle,
      @NonNull TextView tvCustomNotificationTitleWithoutIcons) {
    this.rootView = rootView;
    this.clDialogCustomNotification = clDialogCustomNotification;
    this.clDialogCustomNotificationWithoutIcons = clDialogCustomNotificationWithoutIcons;
    this.flDialogCustomNotification = flDialogCustomNotification;
    this.flDialogCustomNotificationWithoutIcons = flDialogCustomNotificationWithoutIcons;
    this.glVertical = glVertical;
    this.ivClose = ivClose;
    this.ivCustomIcon = ivCustomIcon;
    this.pbCountDownTimer = pbCountDownTimer;
    this.tvCustomNotificationTitle = tvCustomNotificationTitle;
    this.tvCustomNotificationTitleWithoutIcons = tvCustomNotificationTitleWithoutIcons;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Same object as flDialogCustomNotification.
    return rootView;
  }

  @NonNull
  public static DialogCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attaching, so inflate returns the layout root and
    // the FrameLayout cast in bind holds. The attach happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_custom_notification, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomNotificationBinding bind(@NonNull View rootView) {
    // Updated before each of the nine lookups, so the failure path knows which one failed.
    int id;
    missingId: {
      id = R.id.cl_dialog_custom_notification;
      ConstraintLayout clDialogCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (clDialogCustomNotification == null) {
        break missingId;
      }

      // The checks run in declaration order, so a missing view later in the list is reported only
      // once the earlier ones exist.
      id = R.id.cl_dialog_custom_notification_without_icons;
      ConstraintLayout clDialogCustomNotificationWithoutIcons =
          ViewBindings.findChildViewById(rootView, id);
      if (clDialogCustomNotificationWithoutIcons == null) {
        break missingId;
      }

      // Taken from the root rather than found, because the child search does not test the root's
      // own id.
      FrameLayout flDialogCustomNotification = (FrameLayout) rootView;

      id = R.id.fl_dialog_custom_notification_without_icons;
      FrameLayout flDialogCustomNotificationWithoutIcons =
          ViewBindings.findChildViewById(rootView, id);
      if (flDialogCustomNotificationWithoutIcons == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_custom_icon;
      ImageView ivCustomIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomIcon == null) {
        break missingId;
      }

      id = R.id.pb_count_down_timer;
      ProgressBar pbCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (pbCountDownTimer == null) {
        break missingId;
      }

      id = R.id.tv_custom_notification_title;
      TextView tvCustomNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNotificationTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all nine descendants exist.
      id = R.id.tv_custom_notification_title_without_icons;
      TextView tvCustomNotificationTitleWithoutIcons = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomNotificationTitleWithoutIcons == null) {
        break missingId;
      }

      return new DialogCustomNotificationBinding((FrameLayout) rootView, clDialogCustomNotification,
          clDialogCustomNotificationWithoutIcons, flDialogCustomNotification,
          flDialogCustomNotificationWithoutIcons, glVertical, ivClose, ivCustomIcon,
          pbCountDownTimer, tvCustomNotificationTitle, tvCustomNotificationTitleWithoutIcons);
    }
    // For example, a layout without pb_count_down_timer yields
    // com.renbevo.vooop:id/pb_count_down_timer, provided the views checked before it are present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
