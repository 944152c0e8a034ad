package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.bottom_sheet_description that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null.
 */
public final class BottomSheetDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bsDescriptionContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDescription;

  private BottomSheetDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsDescriptionContainer, @NonNull ImageView btnClose,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.bsDescriptionContainer = bsDescriptionContainer;
    this.btnClose = btnClose;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The root itself, taken by cast; findChildViewById only searches below it.
      ConstraintLayout bsDescriptionContainer = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new BottomSheetDescriptionBinding((ConstraintLayout) rootView,
          bsDescriptionContainer, btnClose, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
