/*
 * Binds the first-time download dialog layout to typed fields: a confirm button, a FrameLayout,
 * two icon and label pairs, and the root ConstraintLayout. inflate builds the tree from
 * R.layout.dialog_first_time_download, optionally adds it to a parent, and hands the root to bind.
 * bind looks up each required child by id in a fixed order and either returns the binding or
 * throws a NullPointerException naming the first missing id. The root is reachable both through
 * getRoot and as the public field dialogClearCacheContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogFirstTimeDownloadBinding implements ViewBinding {
  /**
   * The same object as dialogClearCacheContainer; ViewBinding callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Not a looked-up child: bind fills it from the root cast, so it is identical to the view
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout dialogClearCacheContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDownloadFolder;

  @NonNull
  public final ImageView ivDownloadProfile;

  @NonNull
  public final TextView tvDownloadFolder;

  @NonNull
  public final TextView tvDownloadProfile;

  /**
   * Private, so the only way to get an instance is through bind, which checks that each view
   * exists first.
   */
  private DialogFirstTimeDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ConstraintLayout dialogClearCacheContainer,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivDownloadFolder,
      @NonNull ImageView ivDownloadProfile, @NonNull TextView tvDownloadFolder,
      @NonNull TextView tvDownloadProfile) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.dialogClearCacheContainer = dialogClearCacheContainer;
    this.flContainer = flContainer;
    this.ivDownloadFolder = ivDownloadFolder;
    this.ivDownloadProfile = ivDownloadProfile;
    this.tvDownloadFolder = tvDownloadFolder;
    this.tvDownloadProfile = tvDownloadProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstTimeDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent-derived layout params, and the caller has to
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since the root is added with
   * parent.addView.
   */
  @NonNull
  public static DialogFirstTimeDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.dialog_first_time_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs even after attaching, so a layout missing any id leaves the root added to parent
    // before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static DialogFirstTimeDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is btn_confirm, fl_container, the two iv_ ids and then the two tv_ ids; the
    // first null among them sets the id that is reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Uses the root itself rather than a search, so it cannot be missing, but a root of another
      // type throws ClassCastException.
      ConstraintLayout dialogClearCacheContainer = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_download_folder;
      ImageView ivDownloadFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadFolder == null) {
        break missingId;
      }

      id = R.id.iv_download_profile;
      ImageView ivDownloadProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadProfile == null) {
        break missingId;
      }

      id = R.id.tv_download_folder;
      TextView tvDownloadFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadFolder == null) {
        break missingId;
      }

      id = R.id.tv_download_profile;
      TextView tvDownloadProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProfile == null) {
        break missingId;
      }

      return new DialogFirstTimeDownloadBinding((ConstraintLayout) rootView, btnConfirm,
          dialogClearCacheContainer, flContainer, ivDownloadFolder, ivDownloadProfile,
          tvDownloadFolder, tvDownloadProfile);
    }
    // Turns the integer id into its resource name so the exception identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
