/*
 * Gives the login screen one binding object that holds a nested binding for each of its five
 * included sub-layouts. Both inflate overloads end in bind. bind looks up the include roots in a
 * fixed order below the root view and binds each through that include's own binding class before
 * building the instance. The first include root it cannot find stops the lookup with a
 * NullPointerException naming that id, and a root that is not a FrameLayout fails at the final
 * cast.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_login that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null. Included layouts are held as
 * their own bindings, bound from the root of the include.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each include field is a separate binding built on the include's root view, so the views inside
   * an include are reached through that binding and not through this class.
   */
  @NonNull
  public final IncludeCreatePasswordBinding includeCreatePassword;

  @NonNull
  public final IncludeEnterOtpBinding includeEnterOtp;

  @NonNull
  public final IncludeEnterPasswordBinding includeEnterPassword;

  @NonNull
  public final IncludeEnterPhoneBinding includeEnterPhone;

  @NonNull
  public final IncludeEnterPhoneRecoveryBinding includeEnterPhoneRecovery;

  private FragmentLoginBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeCreatePasswordBinding includeCreatePassword,
      @NonNull IncludeEnterOtpBinding includeEnterOtp,
      @NonNull IncludeEnterPasswordBinding includeEnterPassword,
      @NonNull IncludeEnterPhoneBinding includeEnterPhone,
      @NonNull IncludeEnterPhoneRecoveryBinding includeEnterPhoneRecovery) {
    this.rootView = rootView;
    this.includeCreatePassword = includeCreatePassword;
    this.includeEnterOtp = includeEnterOtp;
    this.includeEnterPassword = includeEnterPassword;
    this.includeEnterPhone = includeEnterPhone;
    this.includeEnterPhoneRecovery = includeEnterPhoneRecovery;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_*
    // attributes in the XML are dropped; pass a parent to the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.include_create_password;
      View includeCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (includeCreatePassword == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a view missing inside this include throws
      // from that bind with its own id, and the later includes here are never checked.
      IncludeCreatePasswordBinding binding_includeCreatePassword = IncludeCreatePasswordBinding.bind(includeCreatePassword);

      id = R.id.include_enter_otp;
      View includeEnterOtp = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterOtp == null) {
        break missingId;
      }
      IncludeEnterOtpBinding binding_includeEnterOtp = IncludeEnterOtpBinding.bind(includeEnterOtp);

      id = R.id.include_enter_password;
      View includeEnterPassword = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterPassword == null) {
        break missingId;
      }
      IncludeEnterPasswordBinding binding_includeEnterPassword = IncludeEnterPasswordBinding.bind(includeEnterPassword);

      id = R.id.include_enter_phone;
      View includeEnterPhone = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterPhone == null) {
        break missingId;
      }
      IncludeEnterPhoneBinding binding_includeEnterPhone = IncludeEnterPhoneBinding.bind(includeEnterPhone);

      id = R.id.include_enter_phone_recovery;
      View includeEnterPhoneRecovery = ViewBindings.findChildViewById(rootView, id);
      if (includeEnterPhoneRecovery == null) {
        break missingId;
      }
      IncludeEnterPhoneRecoveryBinding binding_includeEnterPhoneRecovery = IncludeEnterPhoneRecoveryBinding.bind(includeEnterPhoneRecovery);

      // Reached only when all five lookups returned non-null; the cast is the last check and runs
      // after every nested bind has already succeeded.
      return new FragmentLoginBinding((FrameLayout) rootView, binding_includeCreatePassword,
          binding_includeEnterOtp, binding_includeEnterPassword, binding_includeEnterPhone,
          binding_includeEnterPhoneRecovery);
    }
    // Turns the int id into its full resource name, so a missing include_enter_otp gives a string
    // ending in ":id/include_enter_otp"; this String can share the label's name because Java keeps
    // labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
