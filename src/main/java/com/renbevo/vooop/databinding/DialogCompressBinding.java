/*
 * Typed holder for the dialog_compress layout: a ConstraintLayout root with an animation view and
 * a text view. Instances are created through inflate or bind. bind checks that both children exist
 * before building the instance, so its fields are never null afterward.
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

public final class DialogCompressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationCompress;

  @NonNull
  public final ConstraintLayout dialogCompressContainer;

  /**
   * This TextView is required; bind fails if tv_compress is absent from the layout.
   */
  @NonNull
  public final TextView tvCompress;

  private DialogCompressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationCompress,
      @NonNull ConstraintLayout dialogCompressContainer, @NonNull TextView tvCompress) {
    this.rootView = rootView;
    this.animationCompress = animationCompress;
    this.dialogCompressContainer = dialogCompressContainer;
    this.tvCompress = tvCompress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates dialog_compress and binds it. When attachToParent is true, the view is added to
   * parent after inflation.
   */
  @NonNull
  public static DialogCompressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_compress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_compress;
      // The search covers only views below rootView. A null result sends control to the throw,
      // with id still set to animation_compress.
      LottieAnimationView animationCompress = ViewBindings.findChildViewById(rootView, id);
      if (animationCompress == null) {
        break missingId;
      }

      // The container's id belongs to the root, so the root is used as the container view.
      ConstraintLayout dialogCompressContainer = (ConstraintLayout) rootView;

      id = R.id.tv_compress;
      TextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
        break missingId;
      }

      return new DialogCompressBinding((ConstraintLayout) rootView, animationCompress,
          dialogCompressContainer, tvCompress);
    }
    // A NullPointerException here means the layout and this class disagree, and the message names
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
