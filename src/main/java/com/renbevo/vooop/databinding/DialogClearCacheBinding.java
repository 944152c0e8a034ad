/*
 * Holds the views of the dialog_clear_cache layout: an animation, a message, confirm and decline
 * buttons and a guideline, all inside a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind resolves five children in a fixed order, takes the container from the root, and
 * throws a NullPointerException naming the first child it cannot find. The class sets no listeners
 * or text; it only exposes the views.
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

public final class DialogClearCacheBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationClearCache;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final ConstraintLayout dialogClearCacheContainer;

  /**
   * The guideline is bound as a required view like the others, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final TextView tvClearCache;

  private DialogClearCacheBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationClearCache, @NonNull Button btnConfirm,
      @NonNull Button btnDecline, @NonNull ConstraintLayout dialogClearCacheContainer,
      @NonNull Guideline guideline13, @NonNull TextView tvClearCache) {
    this.rootView = rootView;
    this.animationClearCache = animationClearCache;
    this.btnConfirm = btnConfirm;
    this.btnDecline = btnDecline;
    this.dialogClearCacheContainer = dialogClearCacheContainer;
    this.guideline13 = guideline13;
    this.tvClearCache = tvClearCache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_clear_cache, parent, false);
    // When this is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_clear_cache;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null
      // rather than throwing when the id is absent.
      LottieAnimationView animationClearCache = ViewBindings.findChildViewById(rootView, id);
      if (animationClearCache == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      // The container id is on the root, so it is cast rather than looked up. rootView and
      // dialogClearCacheContainer therefore refer to one object.
      ConstraintLayout dialogClearCacheContainer = (ConstraintLayout) rootView;

      id = R.id.guideline13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      return new DialogClearCacheBinding((ConstraintLayout) rootView, animationClearCache,
          btnConfirm, btnDecline, dialogClearCacheContainer, guideline13, tvClearCache);
    }
    // If btn_confirm and btn_decline were both missing, the message would name btn_confirm,
    // because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
