/*
 * Wraps the item_loading_horizontal layout, whose root is both the private root and
 * loadingContainer. There are no child lookups: inflate inflates the layout and hands the root to
 * bind, which only checks that the root is non-null, casts it and constructs the binding.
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

public final class ItemLoadingHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loadingContainer;

  private ItemLoadingHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoadingHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_loading_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoadingHorizontalBinding bind(@NonNull View rootView) {
    // This guard is needed because a cast of null succeeds silently. Without it, a binding whose
    // fields are both null could be created despite the @NonNull annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast is the only type check. A root of any other class fails here with a
    // ClassCastException.
    ConstraintLayout loadingContainer = (ConstraintLayout) rootView;

    return new ItemLoadingHorizontalBinding((ConstraintLayout) rootView, loadingContainer);
  }
}
