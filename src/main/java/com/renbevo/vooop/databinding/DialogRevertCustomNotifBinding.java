/*
 * Binds the views of the dialog_revert_custom_notif layout to typed fields, so callers reach the
 * title, icon, count-down progress bar and revert text without their own lookups. Callers either
 * inflate the layout, which then passes its root to bind, or hand an already inflated root
 * straight to bind. bind searches for each required child in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first ID it could not find. The
 * root FrameLayout is stored twice, as rootView and as flDialogCustomNotification, so both refer
 * to one view object.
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

public final class DialogRevertCustomNotifBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as flDialogCustomNotification, because bind fills
   * both from the root it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clDialogCustomNotification;

  /**
   * Not found by a child search: findChildViewById only looks below the root, so bind takes this
   * value by casting the root itself.
   */
  @NonNull
  public final FrameLayout flDialogCustomNotification;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivCustomIcon;

  @NonNull
  public final ProgressBar pbCountDownTimer;

  @NonNull
  public final TextView tvCustomNotificationTitle;

  @NonNull
  public final TextView tvRevert;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogRevertCustomNotifBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDialogCustomNotification,
      @NonNull FrameLayout flDialogCustomNotification, @NonNull Guideline glVertical,
      @NonNull ImageView ivCustomIcon, @NonNull ProgressBar pbCountDownTimer,
      @NonNull TextView tvCustomNotificationTitle, @NonNull TextView tvRevert) {
    this.rootView = rootView;
    this.clDialogCustomNotification = clDialogCustomNotification;
    this.flDialogCustomNotification = flDialogCustomNotification;
    this.glVertical = glVertical;
    this.ivCustomIcon = ivCustomIcon;
    this.pbCountDownTimer = pbCountDownTimer;
    this.tvCustomNotificationTitle = tvCustomNotificationTitle;
    this.tvRevert = tvRevert;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRevertCustomNotifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it stays detached until
    // the caller adds getRoot() to some view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRevertCustomNotifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout params, and the root is added by
    // hand below. A true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_revert_custom_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRevertCustomNotifBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was not found, and later lookups are skipped. Example: if gl_vertical is absent, the
    // constraint layout is found, id becomes R.id.gl_vertical, the break fires and the exception
    // names gl_vertical.
    missingId: {
      id = R.id.cl_dialog_custom_notification;
      ConstraintLayout clDialogCustomNotification = ViewBindings.findChildViewById(rootView, id);
      if (clDialogCustomNotification == null) {
        break missingId;
      }

      // This cast runs only after the constraint layout was found, so a root of another type that
      // contains it throws ClassCastException here instead of the missing-view error.
      FrameLayout flDialogCustomNotification = (FrameLayout) rootView;

      id = R.id.gl_vertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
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

      id = R.id.tv_revert;
      TextView tvRevert = ViewBindings.findChildViewById(rootView, id);
      if (tvRevert == null) {
        break missingId;
      }

      return new DialogRevertCustomNotifBinding((FrameLayout) rootView, clDialogCustomNotification,
          flDialogCustomNotification, glVertical, ivCustomIcon, pbCountDownTimer,
          tvCustomNotificationTitle, tvRevert);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the message reads as
    // a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
