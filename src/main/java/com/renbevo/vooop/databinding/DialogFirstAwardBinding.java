/*
 * Binds the first award dialog layout to typed fields: a LottieAnimationView, a button, a title
 * and the root ConstraintLayout. Both inflate methods build the tree from
 * R.layout.dialog_first_award and call bind. bind checks the three child ids in order and throws a
 * NullPointerException with the resource name of the first one it cannot find. The root serves as
 * both getRoot and dialogFirstAwardContainer.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renbevo.vooop.R;

public final class DialogFirstAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animation is looked up like any other child view, so a layout without the animation id fails
   * in bind.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button btnGift;

  @NonNull
  public final ConstraintLayout dialogFirstAwardContainer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, once all three children have been found.
   */
  private DialogFirstAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Button btnGift,
      @NonNull ConstraintLayout dialogFirstAwardContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.animation = animation;
    this.btnGift = btnGift;
    this.dialogFirstAwardContainer = dialogFirstAwardContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself, which bind needs; any
    // attaching to parent happens afterwards.
    View root = inflater.inflate(R.layout.dialog_first_award, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstAwardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks animation, btn_gift and then tv_title; if both animation and tv_title are missing,
    // only animation is reported.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      Button btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      // The container is the root cast directly, so a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout dialogFirstAwardContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFirstAwardBinding((ConstraintLayout) rootView, animation, btnGift,
          dialogFirstAwardContainer, tvTitle);
    }
    // The stored id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
