/*
 * Binds the dialog_ugc layout, a ConstraintLayout root holding a close icon, a card and an image
 * view, to typed fields. inflate creates the tree from the layout and passes the root to bind.
 * bind finds the three children in order and throws, naming the first missing ID, if any is
 * absent. dialogUgcContainer is the root itself, so it and getRoot() return the same view.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogUgcBinding implements ViewBinding {
  /**
   * Same object as dialogUgcContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout dialogUgcContainer;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; only bind creates instances, after all three children were found.
   */
  private DialogUgcBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull CardView cardView, @NonNull ConstraintLayout dialogUgcContainer,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cardView = cardView;
    this.dialogUgcContainer = dialogUgcContainer;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUgcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUgcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_ugc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUgcBinding bind(@NonNull View rootView) {
    int id;
    // Searches are scoped to rootView, so btn_close and cardView, IDs also used in
    // DialogSubsectionsBinding, resolve to this dialog's own views. A break leaves id naming the
    // failed search.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The child search never returns the root, hence the cast; it throws ClassCastException for
      // a root of another type before imageView is searched.
      ConstraintLayout dialogUgcContainer = (ConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new DialogUgcBinding((ConstraintLayout) rootView, btnClose, cardView,
          dialogUgcContainer, imageView);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
