/*
 * Wraps the dialog_upload layout, which holds a cancel button, a ProgressBar, a guideline and four
 * text views, in typed fields. Each inflate method inflates the layout and hands the root to bind.
 * bind looks up the seven required children by ID in a fixed order and builds the binding through
 * the private constructor. dialogUploadContainer and getRoot refer to the same root object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Set by bind to the root view itself rather than looked up, so it needs no ID check.
   */
  @NonNull
  public final ConstraintLayout dialogUploadContainer;

  /**
   * Required like every other field: a layout without guideline3 makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ProgressBar pbDeter;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView tvProgressStatus;

  @NonNull
  public final TextView tvTotalSize;

  @NonNull
  public final TextView tvUploadedSize;

  private DialogUploadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull ConstraintLayout dialogUploadContainer, @NonNull Guideline guideline3,
      @NonNull ProgressBar pbDeter, @NonNull TextView textview, @NonNull TextView tvProgressStatus,
      @NonNull TextView tvTotalSize, @NonNull TextView tvUploadedSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.dialogUploadContainer = dialogUploadContainer;
    this.guideline3 = guideline3;
    this.pbDeter = pbDeter;
    this.textview = textview;
    this.tvProgressStatus = tvProgressStatus;
    this.tvTotalSize = tvTotalSize;
    this.tvUploadedSize = tvUploadedSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent; the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the inflater returns the layout's own
    // root; the parent, when given, only supplies layout params. The addView below does the
    // attaching, so true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first missing view, leaving id pointing at it
      // for the message below.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Cast without an ID check; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout dialogUploadContainer = (ConstraintLayout) rootView;

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.pb_deter;
      ProgressBar pbDeter = ViewBindings.findChildViewById(rootView, id);
      if (pbDeter == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      id = R.id.tv_progress_status;
      TextView tvProgressStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_size;
      TextView tvTotalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSize == null) {
        break missingId;
      }

      id = R.id.tv_uploaded_size;
      TextView tvUploadedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedSize == null) {
        break missingId;
      }

      return new DialogUploadBinding((ConstraintLayout) rootView, btnCancel, dialogUploadContainer,
          guideline3, pbDeter, textview, tvProgressStatus, tvTotalSize, tvUploadedSize);
    }
    // getResourceName turns the numeric ID into its full resource name, such as one ending in
    // tv_total_size when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
