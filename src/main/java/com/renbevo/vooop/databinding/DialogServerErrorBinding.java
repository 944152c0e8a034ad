/*
 * Binds the dialog_server_error layout, whose root is a ConstraintLayout, to fields for its
 * animation view, exit and try-again buttons, guideline and text view. inflate creates the tree
 * and passes its root to bind. bind checks each required child in a fixed order and throws on the
 * first one absent. dialogServerErrorContainer is not a separate child but the root itself, so it
 * and getRoot() return one object.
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

public final class DialogServerErrorBinding implements ViewBinding {
  /**
   * Same object as dialogServerErrorContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationNoServer;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final Button btnTryAgain;

  @NonNull
  public final ConstraintLayout dialogServerErrorContainer;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView textView1;

  private DialogServerErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationNoServer, @NonNull Button btnExit,
      @NonNull Button btnTryAgain, @NonNull ConstraintLayout dialogServerErrorContainer,
      @NonNull Guideline guideline13, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.animationNoServer = animationNoServer;
    this.btnExit = btnExit;
    this.btnTryAgain = btnTryAgain;
    this.dialogServerErrorContainer = dialogServerErrorContainer;
    this.guideline13 = guideline13;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params until the caller places
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServerErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent; addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_server_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogServerErrorBinding bind(@NonNull View rootView) {
    int id;
    // Order is animation, exit button, try-again button, root cast, guideline, text. A break jumps
    // past the return with id still set to the ID that failed, so the error reports only the first
    // absent view.
    missingId: {
      id = R.id.animation_no_server;
      LottieAnimationView animationNoServer = ViewBindings.findChildViewById(rootView, id);
      if (animationNoServer == null) {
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

      // findChildViewById never matches the root itself, so the container comes from this cast; it
      // throws ClassCastException if the root is not a ConstraintLayout, before the guideline and
      // text are searched.
      ConstraintLayout dialogServerErrorContainer = (ConstraintLayout) rootView;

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

      return new DialogServerErrorBinding((ConstraintLayout) rootView, animationNoServer, btnExit,
          btnTryAgain, dialogServerErrorContainer, guideline13, textView1);
    }
    // Builds the error text from the resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
