/*
 * Binds the small dialog_success_upload layout: an animation view and a text view inside a
 * ConstraintLayout root. inflate creates the tree and calls bind. bind searches for the two
 * children and throws, naming the first missing ID, if either is absent.
 * dialogSuccessUploadContainer is the root itself, so it and getRoot() are the same object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevo.vooop.R;

public final class DialogSuccessUploadBinding implements ViewBinding {
  /**
   * Same object as dialogSuccessUploadContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationSuccessUpload;

  @NonNull
  public final ConstraintLayout dialogSuccessUploadContainer;

  @NonNull
  public final TextView textView1;

  /**
   * Private; bind is the only caller, after both children have been found.
   */
  private DialogSuccessUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationSuccessUpload,
      @NonNull ConstraintLayout dialogSuccessUploadContainer, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.animationSuccessUpload = animationSuccessUpload;
    this.dialogSuccessUploadContainer = dialogSuccessUploadContainer;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_success_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessUploadBinding bind(@NonNull View rootView) {
    int id;
    // Only two searches run: animation_success_upload, then textView1, with the root cast in
    // between. Whichever ID is in id at a break is the one reported.
    missingId: {
      id = R.id.animation_success_upload;
      LottieAnimationView animationSuccessUpload = ViewBindings.findChildViewById(rootView, id);
      if (animationSuccessUpload == null) {
        break missingId;
      }

      // The container is the root cast, not a search result; a root that is not a ConstraintLayout
      // throws ClassCastException before textView1 is searched.
      ConstraintLayout dialogSuccessUploadContainer = (ConstraintLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new DialogSuccessUploadBinding((ConstraintLayout) rootView, animationSuccessUpload,
          dialogSuccessUploadContainer, textView1);
    }
    // Turns the failing numeric ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
