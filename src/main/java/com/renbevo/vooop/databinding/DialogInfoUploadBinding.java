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

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.dialog_info_upload that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class DialogInfoUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDecline;

  @NonNull
  public final Button btnGift;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ConstraintLayout dialogInfoUploadContainer;

  @NonNull
  public final TextView tvTitle;

  private DialogInfoUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDecline,
      @NonNull Button btnGift, @NonNull Button btnNext,
      @NonNull ConstraintLayout dialogInfoUploadContainer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDecline = btnDecline;
    this.btnGift = btnGift;
    this.btnNext = btnNext;
    this.dialogInfoUploadContainer = dialogInfoUploadContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_info_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_decline;
      Button btnDecline = ViewBindings.findChildViewById(rootView, id);
      if (btnDecline == null) {
        break missingId;
      }

      id = R.id.btn_gift;
      Button btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The root itself, taken by cast; findChildViewById only searches below it.
      ConstraintLayout dialogInfoUploadContainer = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogInfoUploadBinding((ConstraintLayout) rootView, btnDecline, btnGift,
          btnNext, dialogInfoUploadContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
