/*
 * Gives typed references to the views of the playback_speed_dialog layout, whose root is a
 * CardView holding two AppCompatImageButtons, a MaterialButton and two AppCompatTextViews. inflate
 * builds the tree and hands its root to bind. bind looks up each child by id in a fixed order and
 * throws, naming the first missing one; otherwise the private constructor stores them. getRoot is
 * typed CardView, unlike the ConstraintLayout roots of the layouts above.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.renbevo.vooop.R;

public final class PlaybackSpeedDialogBinding implements ViewBinding {
  /**
   * Root of the layout, cast to CardView in bind; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton btnDecreaseSpeed;

  @NonNull
  public final AppCompatImageButton btnIncreaseSpeed;

  @NonNull
  public final MaterialButton btnResetSpeed;

  @NonNull
  public final AppCompatTextView tvPlaySpeed;

  @NonNull
  public final AppCompatTextView tvPlaySpeedTitle;

  /**
   * Called only from bind, after all five lookups returned non-null.
   */
  private PlaybackSpeedDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton btnDecreaseSpeed,
      @NonNull AppCompatImageButton btnIncreaseSpeed, @NonNull MaterialButton btnResetSpeed,
      @NonNull AppCompatTextView tvPlaySpeed, @NonNull AppCompatTextView tvPlaySpeedTitle) {
    this.rootView = rootView;
    this.btnDecreaseSpeed = btnDecreaseSpeed;
    this.btnIncreaseSpeed = btnIncreaseSpeed;
    this.btnResetSpeed = btnResetSpeed;
    this.tvPlaySpeed = tvPlaySpeed;
    this.tvPlaySpeedTitle = tvPlaySpeedTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the CardView root, not the parent, is returned for bind; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.playback_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackSpeedDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Order is btnDecreaseSpeed, btnIncreaseSpeed, btnResetSpeed, tvPlaySpeed, tvPlaySpeedTitle;
    // if btnResetSpeed and tvPlaySpeed are both absent, id stops at R.id.btnResetSpeed, and only
    // that name is reported.
    missingId: {
      id = R.id.btnDecreaseSpeed;
      AppCompatImageButton btnDecreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseSpeed == null) {
        break missingId;
      }

      id = R.id.btnIncreaseSpeed;
      AppCompatImageButton btnIncreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseSpeed == null) {
        break missingId;
      }

      id = R.id.btnResetSpeed;
      MaterialButton btnResetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnResetSpeed == null) {
        break missingId;
      }

      id = R.id.tvPlaySpeed;
      AppCompatTextView tvPlaySpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeed == null) {
        break missingId;
      }

      id = R.id.tvPlaySpeedTitle;
      AppCompatTextView tvPlaySpeedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySpeedTitle == null) {
        break missingId;
      }

      // The cast needs a CardView root; with any other root type, it throws ClassCastException
      // even though every child was found.
      return new PlaybackSpeedDialogBinding((CardView) rootView, btnDecreaseSpeed, btnIncreaseSpeed,
          btnResetSpeed, tvPlaySpeed, tvPlaySpeedTitle);
    }
    // Resolves the id left by the failed step into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
