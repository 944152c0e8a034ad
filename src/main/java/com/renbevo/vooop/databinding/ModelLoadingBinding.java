/*
 * Wraps the model_loading layout, whose ConstraintLayout root has no child views that need to be
 * looked up. bind only checks the root for null and casts it, and inflate feeds the freshly
 * inflated root into bind.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevo.vooop.R;

public final class ModelLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ModelLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's root, not parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.model_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only way bind rejects its input.
    // It throws with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the root to be a ConstraintLayout; any other view class raises a
    // ClassCastException.
    return new ModelLoadingBinding((ConstraintLayout) rootView);
  }
}
