/*
 * Holds typed references to the dialog_voucher_confirm layout: two buttons, a close image, three
 * text views and two vertical guidelines under a ConstraintLayout root. A binding comes only from
 * bind, called directly or through inflate. bind looks up the eight children by ID in the order
 * the fields are declared and builds the binding only if all are found.
 * dialogVoucherConfirmContainer is the root itself, so it and getRoot share one object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogVoucherConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnLimook;

  @NonNull
  public final ConstraintLayout dialogVoucherConfirmContainer;

  /**
   * Both guidelines are required like any other view, so removing either from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guidelineVerticalVoucher1;

  @NonNull
  public final Guideline guidelineVerticalVoucher2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvVoucherAlert;

  @NonNull
  public final TextView tvVoucherCode;

  /**
   * Only bind calls this, after every looked-up view has passed its null check.
   */
  private DialogVoucherConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCopy,
      @NonNull Button btnLimook, @NonNull ConstraintLayout dialogVoucherConfirmContainer,
      @NonNull Guideline guidelineVerticalVoucher1, @NonNull Guideline guidelineVerticalVoucher2,
      @NonNull ImageView ivClose, @NonNull TextView textView, @NonNull TextView tvVoucherAlert,
      @NonNull TextView tvVoucherCode) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnLimook = btnLimook;
    this.dialogVoucherConfirmContainer = dialogVoucherConfirmContainer;
    this.guidelineVerticalVoucher1 = guidelineVerticalVoucher1;
    this.guidelineVerticalVoucher2 = guidelineVerticalVoucher2;
    this.ivClose = ivClose;
    this.textView = textView;
    this.tvVoucherAlert = tvVoucherAlert;
    this.tvVoucherCode = tvVoucherCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller must
    // add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoucherConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent, which
    // is what bind needs. Attaching is done afterwards by addView, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_voucher_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoucherConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_limook;
      Button btnLimook = ViewBindings.findChildViewById(rootView, id);
      if (btnLimook == null) {
        break missingId;
      }

      // The root is cast without a check; a root of any type other than ConstraintLayout throws
      // ClassCastException before the later lookups run.
      ConstraintLayout dialogVoucherConfirmContainer = (ConstraintLayout) rootView;

      id = R.id.guideline_vertical_voucher1;
      Guideline guidelineVerticalVoucher1 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalVoucher1 == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_voucher2;
      Guideline guidelineVerticalVoucher2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalVoucher2 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Looks up R.id.textView, which is distinct from tv_voucher_alert and tv_voucher_code; all
      // three must be present.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_voucher_alert;
      TextView tvVoucherAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherAlert == null) {
        break missingId;
      }

      id = R.id.tv_voucher_code;
      TextView tvVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVoucherCode == null) {
        break missingId;
      }

      return new DialogVoucherConfirmBinding((ConstraintLayout) rootView, btnCopy, btnLimook,
          dialogVoucherConfirmContainer, guidelineVerticalVoucher1, guidelineVerticalVoucher2,
          ivClose, textView, tvVoucherAlert, tvVoucherCode);
    }
    // Example: if btn_copy is present but btn_limook is not, the block exits with id set to
    // btn_limook and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
