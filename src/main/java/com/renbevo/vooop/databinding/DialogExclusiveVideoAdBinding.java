/*
 * Inflates the dialog_exclusive_video_ad layout, or binds one already inflated, and exposes its
 * ConstraintLayout root plus seven descendants as non-null fields: two MaterialButtons, three
 * ImageViews, a ConstraintLayout and a Guideline. Both inflate overloads end in bind, which looks
 * each child up by ID in a fixed order and calls the private constructor only when all were found.
 * A missing child makes bind throw a NullPointerException naming the first absent ID.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renbevo.vooop.R;

public final class DialogExclusiveVideoAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as rootView. bind sets it by casting the root, so no ID lookup can fail for it.
   */
  @NonNull
  public final ConstraintLayout dialogQaPreviewContainer;

  /**
   * A Guideline only positions other views inside a ConstraintLayout. It is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Private, so callers get instances only through bind, after every lookup succeeded.
   */
  private DialogExclusiveVideoAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull ImageView btnClose, @NonNull MaterialButton btnOk,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout dialogQaPreviewContainer,
      @NonNull Guideline guideline5, @NonNull ImageView imageView, @NonNull ImageView imageView2) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.clHeader = clHeader;
    this.dialogQaPreviewContainer = dialogQaPreviewContainer;
    this.guideline5 = guideline5;
    this.imageView = imageView;
    this.imageView2 = imageView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExclusiveVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is told not to attach so that
   * addView does it once. A bind failure after that still leaves the root attached.
   */
  @NonNull
  public static DialogExclusiveVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exclusive_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExclusiveVideoAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // The cast sits between lookups. If the root is not a ConstraintLayout, this throws
      // ClassCastException before guideline5, image_view and image_view2 are checked.
      ConstraintLayout dialogQaPreviewContainer = (ConstraintLayout) rootView;

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      return new DialogExclusiveVideoAdBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnOk, clHeader, dialogQaPreviewContainer, guideline5, imageView, imageView2);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null. For
    // example, it holds image_view2 when that view alone is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
