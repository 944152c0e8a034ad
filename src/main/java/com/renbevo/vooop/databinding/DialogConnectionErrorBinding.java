/*
 * Exposes the views of the dialog_connection_error layout: a no-connection animation, exit and
 * try-again buttons, two text views and a guideline inside a ConstraintLayout root. The usual
 * route is inflate, which builds the tree and calls bind; bind can also wrap a tree inflated
 * elsewhere. bind checks six children one after another and stops at the first missing one, so the
 * exception names only that id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevo.vooop.R;

public final class DialogConnectionErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationNoConnection;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout dialogConnectionErrorContainer;

  @NonNull
  public final Guideline guideline13;

  /**
   * These fields are named after the layout ids textView1 and textView2, and bind requires both.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  private DialogConnectionErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationNoConnection, @NonNull Button btnExit,
      @NonNull Button btnTryAgain, @NonNull ConstraintLayout dialogConnectionErrorContainer,
      @NonNull Guideline guideline13, @NonNull TextView textView1, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.animationNoConnection = animationNoConnection;
    this.btnExit = btnExit;
    this.btnTryAgain = btnTryAgain;
    this.dialogConnectionErrorContainer = dialogConnectionErrorContainer;
    this.guideline13 = guideline13;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout as dialogConnectionErrorContainer.
    return rootView;
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectionErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The layout still gets params suited to
    // parent when parent is non-null.
    View root = inflater.inflate(R.layout.dialog_connection_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because attach was passed as false, inflate returned the layout root rather than parent.
    // bind needs that root so its cast to ConstraintLayout holds.
    return bind(root);
  }

  @NonNull
  public static DialogConnectionErrorBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; its last value is the one the error reports.
    int id;
    missingId: {
      id = R.id.animation_no_connection;
      LottieAnimationView animationNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (animationNoConnection == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      Button btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      Button btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      // No search is needed because the container is the root view, cast to its layout type.
      ConstraintLayout dialogConnectionErrorContainer = (ConstraintLayout) rootView;

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The root is cast again for the rootView
      // field.
      return new DialogConnectionErrorBinding((ConstraintLayout) rootView, animationNoConnection,
          btnExit, btnTryAgain, dialogConnectionErrorContainer, guideline13, textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
