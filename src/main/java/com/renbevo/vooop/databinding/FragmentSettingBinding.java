/*
 * Binds the settings layout's nine views with ids (five Buttons, two ImageViews and two TextViews)
 * below a ConstraintLayout root. Either inflate overload inflates the layout, optionally adds it
 * to the parent and passes it to bind. bind checks the ids one by one in a fixed order and throws
 * a NullPointerException that names the first absent id.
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

/**
 * Holds the views of R.layout.fragment_setting that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAboutUs;

  /**
   * Typed ImageView although its id starts with btn; bind assigns the lookup to this type, so the
   * view with that id must be an ImageView or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnChangePass;

  @NonNull
  public final Button btnClearCache;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final ImageView ivProfilePhoto;

  @NonNull
  public final TextView tvGradeMajor;

  @NonNull
  public final TextView tvName;

  private FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAboutUs,
      @NonNull ImageView btnBack, @NonNull Button btnChangePass, @NonNull Button btnClearCache,
      @NonNull Button btnLogout, @NonNull Button btnPrivacy, @NonNull ImageView ivProfilePhoto,
      @NonNull TextView tvGradeMajor, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnBack = btnBack;
    this.btnChangePass = btnChangePass;
    this.btnClearCache = btnClearCache;
    this.btnLogout = btnLogout;
    this.btnPrivacy = btnPrivacy;
    this.ivProfilePhoto = ivProfilePhoto;
    this.tvGradeMajor = tvGradeMajor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater drops the root's XML layout params; use the
    // three-argument overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it runs before bind, so a missing id still
      // throws after the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order; if btn_logout and tv_name are both missing, the
      // message names btn_logout, because the block is left at the first null.
      id = R.id.btn_about_us;
      Button btnAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_change_pass;
      Button btnChangePass = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePass == null) {
        break missingId;
      }

      id = R.id.btn_clear_cache;
      Button btnClearCache = ViewBindings.findChildViewById(rootView, id);
      if (btnClearCache == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_profile_photo;
      ImageView ivProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePhoto == null) {
        break missingId;
      }

      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The constructor takes its arguments by position and five of them are Buttons, so
      // reordering them here would still compile but put views in the wrong fields.
      return new FragmentSettingBinding((ConstraintLayout) rootView, btnAboutUs, btnBack,
          btnChangePass, btnClearCache, btnLogout, btnPrivacy, ivProfilePhoto, tvGradeMajor,
          tvName);
    }
    // Builds the message from the full resource name, for example one ending in ":id/btn_privacy",
    // and throws instead of returning null, so no caller gets a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
