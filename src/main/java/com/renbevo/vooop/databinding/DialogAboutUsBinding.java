/*
 * Gives typed access to the views of the dialog_about_us layout. Both inflate methods build the
 * view tree and hand it to bind. bind finds each required child and throws before construction if
 * one is absent, so a built instance holds no null views.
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

public final class DialogAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationAboutUs;

  /**
   * The layout's root view carries this id, so this field is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout dialogAboutUsContainer;

  @NonNull
  public final TextView tvAboutUs;

  private DialogAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationAboutUs,
      @NonNull ConstraintLayout dialogAboutUsContainer, @NonNull TextView tvAboutUs) {
    this.rootView = rootView;
    this.animationAboutUs = animationAboutUs;
    this.dialogAboutUsContainer = dialogAboutUsContainer;
    this.tvAboutUs = tvAboutUs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below handles attaching instead of the inflater. The parent still supplies
    // layout params, and bind works on the same tree either way.
    View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the first
    // missing view for the message below.
    missingId: {
      id = R.id.animation_about_us;
      LottieAnimationView animationAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (animationAboutUs == null) {
        break missingId;
      }

      // The container is taken by a cast rather than a lookup, because the child search skips the
      // root itself.
      ConstraintLayout dialogAboutUsContainer = (ConstraintLayout) rootView;

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      return new DialogAboutUsBinding((ConstraintLayout) rootView, animationAboutUs,
          dialogAboutUsContainer, tvAboutUs);
    }
    // This turns the id into a full resource name, for example com.renbevo.vooop:id/tv_about_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
