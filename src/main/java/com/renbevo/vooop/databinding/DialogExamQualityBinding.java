/*
 * Inflates the dialog_exam_quality layout, or binds an inflated copy, and exposes its
 * ConstraintLayout root plus four descendant views as non-null fields. inflate delegates to bind,
 * which checks btn_close, btnDisLike, btnLike and cardView in that order. bind throws a
 * NullPointerException naming the first one absent, so a binding exists only when all four were
 * found.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogExamQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDisLike;

  @NonNull
  public final TextView btnLike;

  @NonNull
  public final CardView cardView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout dialogFilterContentContainer;

  private DialogExamQualityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDisLike, @NonNull TextView btnLike, @NonNull CardView cardView,
      @NonNull ConstraintLayout dialogFilterContentContainer) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDisLike = btnDisLike;
    this.btnLike = btnLike;
    this.cardView = cardView;
    this.dialogFilterContentContainer = dialogFilterContentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExamQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExamQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exam_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExamQualityBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when a lookup returns null and breaks out, id names the
    // missing view for the message below. For example, a layout lacking btnLike fails there even
    // if cardView is also absent.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDisLike;
      TextView btnDisLike = ViewBindings.findChildViewById(rootView, id);
      if (btnDisLike == null) {
        break missingId;
      }

      id = R.id.btnLike;
      TextView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout. It runs
      // only after all four lookups succeeded.
      ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

      return new DialogExamQualityBinding((ConstraintLayout) rootView, btnClose, btnDisLike, btnLike,
          cardView, dialogFilterContentContainer);
    }
    // Reached only by a break. Converts the ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
