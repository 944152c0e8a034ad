/*
 * Gives typed access to the views of the dialog_upload_answer layout. Both inflate methods end in
 * bind. bind finds every required child by ID and passes them to the private constructor, so a
 * binding exists only when all of them are present. The fields are final and tied to one view
 * tree, and dialogQaPreviewContainer and the root are the same ConstraintLayout object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renbevo.vooop.R;

public final class DialogUploadAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCamera;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnGallery;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Not a separate child: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout dialogQaPreviewContainer;

  @NonNull
  public final ConstraintLayout frameLayout;

  private DialogUploadAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCamera, @NonNull ImageView btnClose, @NonNull TextView btnGallery,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout dialogQaPreviewContainer,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnClose = btnClose;
    this.btnGallery = btnGallery;
    this.cardView = cardView;
    this.dialogQaPreviewContainer = dialogQaPreviewContainer;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; a non-null parent only supplies the root's
    // layout params. Attaching happens in the addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_camera;
      TextView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      TextView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout's root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view exception.
      ConstraintLayout dialogQaPreviewContainer = (ConstraintLayout) rootView;

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      return new DialogUploadAnswerBinding((ConstraintLayout) rootView, btnCamera, btnClose,
          btnGallery, cardView, dialogQaPreviewContainer, frameLayout);
    }
    // id still holds the ID of the first lookup that failed. For example, if btn_camera is found
    // but btn_close is not, the message names btn_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
