/*
 * Binds dialog_content_download_notification, whose root is a FrameLayout with an inner
 * ConstraintLayout, a folder icon and a title below it. inflate creates this tree and hands it to
 * bind. bind looks up three descendants, reuses the root as the outer frame, and throws a
 * NullPointerException naming the first absent id. getRoot and flDialogContentDownload return the
 * same FrameLayout.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogContentDownloadNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This inner container is found by id below the root frame, unlike the frame itself.
   */
  @NonNull
  public final ConstraintLayout clDialogInnerCustomNotificationWithoutIcons;

  @NonNull
  public final FrameLayout flDialogContentDownload;

  @NonNull
  public final ImageView ivDownloadFolder;

  @NonNull
  public final TextView tvNotificationTitle;

  private DialogContentDownloadNotificationBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clDialogInnerCustomNotificationWithoutIcons,
      @NonNull FrameLayout flDialogContentDownload, @NonNull ImageView ivDownloadFolder,
      @NonNull TextView tvNotificationTitle) {
    this.rootView = rootView;
    this.clDialogInnerCustomNotificationWithoutIcons = clDialogInnerCustomNotificationWithoutIcons;
    this.flDialogContentDownload = flDialogContentDownload;
    this.ivDownloadFolder = ivDownloadFolder;
    this.tvNotificationTitle = tvNotificationTitle;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built without attaching, and the explicit addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.dialog_content_download_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentDownloadNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view is checked first, so when several views are missing it is reported before the
      // icon and the title.
      id = R.id.cl_dialog_inner_custom_notification_without_icons;
      ConstraintLayout clDialogInnerCustomNotificationWithoutIcons =
          ViewBindings.findChildViewById(rootView, id);
      if (clDialogInnerCustomNotificationWithoutIcons == null) {
        break missingId;
      }

      // The outer frame's id is on the root, which the descendant search never visits, so it comes
      // from a cast. A root that is not a FrameLayout throws ClassCastException.
      FrameLayout flDialogContentDownload = (FrameLayout) rootView;

      id = R.id.iv_download_folder;
      ImageView ivDownloadFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFolder == null) {
        break missingId;
      }

      id = R.id.tv_notification_title;
      TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      return new DialogContentDownloadNotificationBinding((FrameLayout) rootView,
          clDialogInnerCustomNotificationWithoutIcons, flDialogContentDownload, ivDownloadFolder,
          tvNotificationTitle);
    }
    // For example, without iv_download_folder the message ends with
    // com.renbevo.vooop:id/iv_download_folder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
