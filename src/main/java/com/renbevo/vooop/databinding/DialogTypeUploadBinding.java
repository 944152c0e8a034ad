/*
 * Binds the dialog_type_upload layout, a ConstraintLayout root holding four cards, two linear
 * layouts, a decline button, a guideline, two text views and a plain view, to typed fields.
 * inflate creates the tree and passes its root to bind. bind performs eleven child searches in a
 * fixed order and builds the binding only if all succeed; otherwise it throws for the first ID
 * missing. dialogTypeUploadContainer is the root itself rather than a found child, so it matches
 * getRoot().
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogTypeUploadBinding implements ViewBinding {
  /**
   * Same object as dialogTypeUploadContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CardView, not Button; code using it works with the card's API.
   */
  @NonNull
  public final CardView btnAddAudio;

  @NonNull
  public final CardView btnAddDocument;

  @NonNull
  public final CardView btnAddImage;

  @NonNull
  public final CardView btnAddVideo;

  /**
   * Typed as LinearLayout, so only View and LinearLayout methods apply.
   */
  @NonNull
  public final LinearLayout btnCaptureImage;

  @NonNull
  public final LinearLayout btnCaptureVideo;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ConstraintLayout dialogTypeUploadContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * Declared as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View view;

  /**
   * Private, so each instance comes from bind with all twelve views present.
   */
  private DialogTypeUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView btnAddAudio, @NonNull CardView btnAddDocument,
      @NonNull CardView btnAddImage, @NonNull CardView btnAddVideo,
      @NonNull LinearLayout btnCaptureImage, @NonNull LinearLayout btnCaptureVideo,
      @NonNull Button btnDecline, @NonNull ConstraintLayout dialogTypeUploadContainer,
      @NonNull Guideline guideline, @NonNull TextView textView, @NonNull TextView textView1,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAddAudio = btnAddAudio;
    this.btnAddDocument = btnAddDocument;
    this.btnAddImage = btnAddImage;
    this.btnAddVideo = btnAddVideo;
    this.btnCaptureImage = btnCaptureImage;
    this.btnCaptureVideo = btnCaptureVideo;
    this.btnDecline = btnDecline;
    this.dialogTypeUploadContainer = dialogTypeUploadContainer;
    this.guideline = guideline;
    this.textView = textView;
    this.textView1 = textView1;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTypeUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTypeUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may shape the root's layout params even when not attaching; attaching happens below
    // and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_type_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTypeUploadBinding bind(@NonNull View rootView) {
    int id;
    // Order: the four cards, the two linear layouts, the decline button, root cast, guideline,
    // textView, textView1, view. Example: if btn_add_image is missing, id is R.id.btn_add_image at
    // the break and the seven searches after it never run.
    missingId: {
      id = R.id.btn_add_audio;
      // The declared variable type fixes the cast, so a view with this ID of another class fails
      // with ClassCastException, not the missing-view error.
      CardView btnAddAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAudio == null) {
        break missingId;
      }

      id = R.id.btn_add_document;
      CardView btnAddDocument = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDocument == null) {
        break missingId;
      }

      id = R.id.btn_add_image;
      CardView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btn_add_video;
      CardView btnAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddVideo == null) {
        break missingId;
      }

      id = R.id.btn_capture_image;
      LinearLayout btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btn_capture_video;
      LinearLayout btnCaptureVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureVideo == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      // Taken from the root by cast, because the child search never matches the root; a
      // non-ConstraintLayout root throws ClassCastException here, after the first seven searches.
      ConstraintLayout dialogTypeUploadContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view;
      // As the target type is View, this search can only fail on absence, never on type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new DialogTypeUploadBinding((ConstraintLayout) rootView, btnAddAudio, btnAddDocument,
          btnAddImage, btnAddVideo, btnCaptureImage, btnCaptureVideo, btnDecline,
          dialogTypeUploadContainer, guideline, textView, textView1, view);
    }
    // Reports only the first missing ID; any later ones surface only once it is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
