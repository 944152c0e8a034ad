/*
 * Binds the include_create_password layout: a ConstraintLayout root holding two password fields
 * with their containers, titles and toggle images, plus a close image and a create button. inflate
 * builds the layout and hands its root to bind. bind resolves all thirteen children by id and
 * either constructs the binding or throws NullPointerException naming the first id it cannot find.
 * No public field refers to the root, so it is reachable only through getRoot.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class IncludeCreatePasswordBinding implements ViewBinding {
  /**
   * This field is assigned only from the cast in bind, and callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnCreatePassword;

  @NonNull
  public final ImageView btnPasswordToggle1;

  @NonNull
  public final ImageView btnPasswordToggle2;

  @NonNull
  public final CardView cardView;

  /**
   * etPassword1 and etPassword2 are distinct views found under separate ids. The binding itself
   * does nothing to compare their contents.
   */
  @NonNull
  public final EditText etPassword1;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final ConstraintLayout passContainer1;

  @NonNull
  public final ConstraintLayout passContainer2;

  @NonNull
  public final TextView textview3;

  @NonNull
  public final TextView tvTitleCreatePass;

  @NonNull
  public final TextView tvTitleFirstPass;

  @NonNull
  public final TextView tvTitleSecondPass;

  private IncludeCreatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull Button btnCreatePassword,
      @NonNull ImageView btnPasswordToggle1, @NonNull ImageView btnPasswordToggle2,
      @NonNull CardView cardView, @NonNull EditText etPassword1, @NonNull EditText etPassword2,
      @NonNull ConstraintLayout passContainer1, @NonNull ConstraintLayout passContainer2,
      @NonNull TextView textview3, @NonNull TextView tvTitleCreatePass,
      @NonNull TextView tvTitleFirstPass, @NonNull TextView tvTitleSecondPass) {
    // Each argument is stored unchanged. The constructor is private, so instances come only from
    // bind.
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreatePassword = btnCreatePassword;
    this.btnPasswordToggle1 = btnPasswordToggle1;
    this.btnPasswordToggle2 = btnPasswordToggle2;
    this.cardView = cardView;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.passContainer1 = passContainer1;
    this.passContainer2 = passContainer2;
    this.textview3 = textview3;
    this.tvTitleCreatePass = tvTitleCreatePass;
    this.tvTitleFirstPass = tvTitleFirstPass;
    this.tvTitleSecondPass = tvTitleSecondPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind receives this layout's root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.include_create_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCreatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in the order below. The first null result breaks to the throw with id
    // still naming that view, so the later views are never checked.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create_password;
      // The result is typed by the assignment, so a view with this id that is not a Button fails
      // with ClassCastException rather than with the missing-view error.
      Button btnCreatePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePassword == null) {
        break missingId;
      }

      id = R.id.btn_password_toggle1;
      ImageView btnPasswordToggle1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordToggle1 == null) {
        break missingId;
      }

      id = R.id.btn_password_toggle2;
      ImageView btnPasswordToggle2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPasswordToggle2 == null) {
        break missingId;
      }

      // The same cardView id is also used by the gift offers item binding. That causes no clash,
      // because the lookup only searches the tree under this rootView.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.et_password_1;
      EditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_2;
      EditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.pass_container_1;
      ConstraintLayout passContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (passContainer1 == null) {
        break missingId;
      }

      id = R.id.pass_container_2;
      ConstraintLayout passContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (passContainer2 == null) {
        break missingId;
      }

      id = R.id.textview3;
      TextView textview3 = ViewBindings.findChildViewById(rootView, id);
      if (textview3 == null) {
        break missingId;
      }

      id = R.id.tv_title_create_pass;
      TextView tvTitleCreatePass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreatePass == null) {
        break missingId;
      }

      id = R.id.tv_title_first_pass;
      TextView tvTitleFirstPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFirstPass == null) {
        break missingId;
      }

      id = R.id.tv_title_second_pass;
      TextView tvTitleSecondPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecondPass == null) {
        break missingId;
      }

      // rootView is not cast until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all thirteen lookups have succeeded.
      return new IncludeCreatePasswordBinding((ConstraintLayout) rootView, btnClose,
          btnCreatePassword, btnPasswordToggle1, btnPasswordToggle2, cardView, etPassword1,
          etPassword2, passContainer1, passContainer2, textview3, tvTitleCreatePass,
          tvTitleFirstPass, tvTitleSecondPass);
    }
    // id is always assigned before any break, so it names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
