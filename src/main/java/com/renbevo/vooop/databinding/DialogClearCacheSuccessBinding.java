/*
 * Binds the dialog_clear_cache_success layout: a ConstraintLayout root holding an animation, a
 * message and one confirm button. inflate creates the tree and delegates to bind. bind looks up
 * three children in order and takes the container from the root, throwing before construction if a
 * child is missing.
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

public final class DialogClearCacheSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationClearCacheSuccess;

  /**
   * This is resolved from R.id.btn_confirm, the same id the clear-cache dialog uses. The lookup is
   * confined to this layout's tree, so the two do not collide.
   */
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ConstraintLayout dialogClearCacheSuccessContainer;

  @NonNull
  public final TextView tvClearCacheSuccess;

  private DialogClearCacheSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationClearCacheSuccess, @NonNull Button btnConfirm,
      @NonNull ConstraintLayout dialogClearCacheSuccessContainer,
      @NonNull TextView tvClearCacheSuccess) {
    this.rootView = rootView;
    this.animationClearCacheSuccess = animationClearCacheSuccess;
    this.btnConfirm = btnConfirm;
    this.dialogClearCacheSuccessContainer = dialogClearCacheSuccessContainer;
    this.tvClearCacheSuccess = tvClearCacheSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearCacheSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCacheSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_clear_cache_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCacheSuccessBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, every failed lookup breaks out to the throw after it and skips the
    // constructor.
    missingId: {
      id = R.id.animation_clear_cache_success;
      LottieAnimationView animationClearCacheSuccess = ViewBindings.findChildViewById(rootView, id);
      if (animationClearCacheSuccess == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is this container. The cast fails with ClassCastException if the layout's root
      // type changes.
      ConstraintLayout dialogClearCacheSuccessContainer = (ConstraintLayout) rootView;

      id = R.id.tv_clear_cache_success;
      TextView tvClearCacheSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCacheSuccess == null) {
        break missingId;
      }

      return new DialogClearCacheSuccessBinding((ConstraintLayout) rootView,
          animationClearCacheSuccess, btnConfirm, dialogClearCacheSuccessContainer,
          tvClearCacheSuccess);
    }
    // This line is reached only by a break, with id set to the failed lookup. For example,
    // R.id.tv_clear_cache_success resolves to com.renbevo.vooop:id/tv_clear_cache_success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
