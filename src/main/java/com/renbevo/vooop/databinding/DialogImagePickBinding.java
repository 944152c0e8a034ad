/*
 * Binds the image pick dialog layout's two option rows and a guideline to typed fields, along with
 * its root ConstraintLayout. Both inflate overloads build the tree from R.layout.dialog_image_pick
 * and pass its root to bind. bind looks up btn_camera, btn_gallery and guideline13 in that order,
 * and throws a NullPointerException naming the first one that is absent. The root serves as both
 * getRoot and dialogImagePickContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogImagePickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons are LinearLayouts, so any click handling goes on the row as a whole, not on a
   * Button widget.
   */
  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnGallery;

  @NonNull
  public final ConstraintLayout dialogImagePickContainer;

  /**
   * A Guideline is a View, so it is found by id and a missing one makes bind fail like any other
   * view.
   */
  @NonNull
  public final Guideline guideline13;

  private DialogImagePickBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnCamera, @NonNull LinearLayout btnGallery,
      @NonNull ConstraintLayout dialogImagePickContainer, @NonNull Guideline guideline13) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnGallery = btnGallery;
    this.dialogImagePickContainer = dialogImagePickContainer;
    this.guideline13 = guideline13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and a non-null parent only supplies layout params; attaching
    // is done separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImagePickBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because id is assigned before each search, the exception reports the exact view that was
    // missing; only the first miss is ever reported.
    missingId: {
      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_gallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      // The root cast instead of a lookup; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout dialogImagePickContainer = (ConstraintLayout) rootView;

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      return new DialogImagePickBinding((ConstraintLayout) rootView, btnCamera, btnGallery,
          dialogImagePickContainer, guideline13);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
