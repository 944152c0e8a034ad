/*
 * Exposes the views of the dialog_version_update layout as final fields: an image, two buttons,
 * two text views and a guideline, plus the root ConstraintLayout. Inflating goes through inflate,
 * which always ends in bind. bind looks up each child by ID and stops with a NullPointerException
 * naming the first one missing; otherwise it builds the binding. Every field is non-null once
 * construction succeeds.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogVersionUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView; if the view with this ID is of another type, assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView animationVersionUpdate;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ConstraintLayout dialogVersionUpdateContainer;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView tvVersionDescription;

  @NonNull
  public final TextView tvVersionUpdate;

  /**
   * Private, so bind is the only way a binding is built, and every looked-up argument has already
   * passed its null check.
   */
  private DialogVersionUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationVersionUpdate, @NonNull Button btnDecline,
      @NonNull Button btnUpdate, @NonNull ConstraintLayout dialogVersionUpdateContainer,
      @NonNull Guideline guideline13, @NonNull TextView tvVersionDescription,
      @NonNull TextView tvVersionUpdate) {
    this.rootView = rootView;
    this.animationVersionUpdate = animationVersionUpdate;
    this.btnDecline = btnDecline;
    this.btnUpdate = btnUpdate;
    this.dialogVersionUpdateContainer = dialogVersionUpdateContainer;
    this.guideline13 = guideline13;
    this.tvVersionDescription = tvVersionDescription;
    this.tvVersionUpdate = tvVersionUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only gives the root its layout params.
    View root = inflater.inflate(R.layout.dialog_version_update, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup; if it fails, id already holds animation_version_update and the exception
      // names that view.
      id = R.id.animation_version_update;
      ImageView animationVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (animationVersionUpdate == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // Needs no lookup: the container is the root view, cast to ConstraintLayout, and is the same
      // object stored in rootView.
      ConstraintLayout dialogVersionUpdateContainer = (ConstraintLayout) rootView;

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.tv_version_description;
      TextView tvVersionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionDescription == null) {
        break missingId;
      }

      id = R.id.tv_version_update;
      TextView tvVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionUpdate == null) {
        break missingId;
      }

      return new DialogVersionUpdateBinding((ConstraintLayout) rootView, animationVersionUpdate,
          btnDecline, btnUpdate, dialogVersionUpdateContainer, guideline13, tvVersionDescription,
          tvVersionUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. For example, a layout
    // lacking btn_update yields a message ending in that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
