/*
 * View binding for R.layout.include_enter_otp. Each inflate overload produces the root view and
 * passes it to bind(). bind() looks up eight child views by id in a fixed order and builds the
 * instance through the private constructor only when every lookup succeeds. getRoot() hands back
 * the same root that bind() received, typed as ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Holds the views of R.layout.include_enter_otp that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class IncludeEnterOtpBinding implements ViewBinding {
  /**
   * Set from a cast in bind(), so a root that is not a ConstraintLayout fails with
   * ClassCastException, but only after all eight children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChangeNumber;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirmOtp;

  @NonNull
  public final TextView btnResend;

  @NonNull
  public final OtpTextView otpNumber;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView warningWrongCodeContainer;

  private IncludeEnterOtpBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChangeNumber, @NonNull ImageView btnClose,
      @NonNull Button btnConfirmOtp, @NonNull TextView btnResend, @NonNull OtpTextView otpNumber,
      @NonNull TextView tvCountdown, @NonNull TextView tvPhoneNumber,
      @NonNull TextView warningWrongCodeContainer) {
    this.rootView = rootView;
    this.btnChangeNumber = btnChangeNumber;
    this.btnClose = btnClose;
    this.btnConfirmOtp = btnConfirmOtp;
    this.btnResend = btnResend;
    this.otpNumber = otpNumber;
    this.tvCountdown = tvCountdown;
    this.tvPhoneNumber = tvPhoneNumber;
    this.warningWrongCodeContainer = warningWrongCodeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_enter_otp, parent, false);
    // Adding to the parent happens before binding, so the root is already attached when a missing
    // child makes bind() throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnterOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // A break jumps past the return to the error code below; the return inside the block is
    // reached only when all lookups found a view.
    missingId: {
      // Lookups run in this order, so when several views are missing the first one in this
      // sequence is reported; with btn_close and tv_countdown both absent, the message names
      // btn_close.
      id = R.id.btn_change_number;
      TextView btnChangeNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeNumber == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm_otp;
      Button btnConfirmOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmOtp == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.otp_number;
      // The generic return is inferred as OtpTextView, so a view with this id but another type
      // fails here with ClassCastException instead of yielding null.
      OtpTextView otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.warning_wrong_code_container;
      TextView warningWrongCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningWrongCodeContainer == null) {
        break missingId;
      }

      return new IncludeEnterOtpBinding((ConstraintLayout) rootView, btnChangeNumber, btnClose,
          btnConfirmOtp, btnResend, otpNumber, tvCountdown, tvPhoneNumber,
          warningWrongCodeContainer);
    }
    // getResourceName returns the package:type/entry form, which makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
