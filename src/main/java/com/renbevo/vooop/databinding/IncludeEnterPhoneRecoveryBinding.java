package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.include_enter_phone_recovery that carry an id. Instances come only
 * from bind(), which either fills every field or throws, so no field is ever null.
 */
public final class IncludeEnterPhoneRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnRegisterRecovery;

  @NonNull
  public final EditText etPhoneNumberRecovery;

  private IncludeEnterPhoneRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnRegisterRecovery,
      @NonNull EditText etPhoneNumberRecovery) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnRegisterRecovery = btnRegisterRecovery;
    this.etPhoneNumberRecovery = etPhoneNumberRecovery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEnterPhoneRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEnterPhoneRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.include_enter_phone_recovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEnterPhoneRecoveryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_register_recovery;
      Button btnRegisterRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterRecovery == null) {
        break missingId;
      }

      id = R.id.et_phone_number_recovery;
      EditText etPhoneNumberRecovery = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberRecovery == null) {
        break missingId;
      }

      return new IncludeEnterPhoneRecoveryBinding((ConstraintLayout) rootView, btnClose,
          btnRegisterRecovery, etPhoneNumberRecovery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
