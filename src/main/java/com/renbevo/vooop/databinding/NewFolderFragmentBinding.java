/*
 * Gives typed references to the views of the new_folder_fragment layout: close and confirm
 * controls, a name field, a folder icon, a radio group with six AppCompatRadioButtons and four
 * text views. The inflate overloads build the tree and pass its root to bind. bind looks up every
 * required child by id in a fixed order and throws, naming the first one missing; otherwise it
 * hands them to the private constructor. dialogFilterContentContainer is the only field not looked
 * up: it is the root itself, so it and getRoot return the same object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class NewFolderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cardView;

  /**
   * Same ConstraintLayout instance as rootView; bind assigns it from the root instead of searching
   * for it.
   */
  @NonNull
  public final ConstraintLayout dialogFilterContentContainer;

  @NonNull
  public final EditText etFolderName;

  @NonNull
  public final ImageView ivFolderIcon;

  /**
   * radioGroup and each rb field are all required, so removing any single radio button from the
   * layout makes bind throw.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbBlue;

  @NonNull
  public final AppCompatRadioButton rbGreen;

  @NonNull
  public final AppCompatRadioButton rbNavy;

  @NonNull
  public final AppCompatRadioButton rbPurple;

  @NonNull
  public final AppCompatRadioButton rbRed;

  @NonNull
  public final AppCompatRadioButton rbYellow;

  @NonNull
  public final TextView tvDeleteFolder;

  @NonNull
  public final TextView tvFolderColor;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvNewFolder;

  /**
   * Only bind calls this, and only once every searched view was non-null.
   */
  private NewFolderFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnConfirm, @NonNull CardView cardView,
      @NonNull ConstraintLayout dialogFilterContentContainer, @NonNull EditText etFolderName,
      @NonNull ImageView ivFolderIcon, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton rbBlue, @NonNull AppCompatRadioButton rbGreen,
      @NonNull AppCompatRadioButton rbNavy, @NonNull AppCompatRadioButton rbPurple,
      @NonNull AppCompatRadioButton rbRed, @NonNull AppCompatRadioButton rbYellow,
      @NonNull TextView tvDeleteFolder, @NonNull TextView tvFolderColor,
      @NonNull TextView tvFolderName, @NonNull TextView tvNewFolder) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.cardView = cardView;
    this.dialogFilterContentContainer = dialogFilterContentContainer;
    this.etFolderName = etFolderName;
    this.ivFolderIcon = ivFolderIcon;
    this.radioGroup = radioGroup;
    this.rbBlue = rbBlue;
    this.rbGreen = rbGreen;
    this.rbNavy = rbNavy;
    this.rbPurple = rbPurple;
    this.rbRed = rbRed;
    this.rbYellow = rbYellow;
    this.tvDeleteFolder = tvDeleteFolder;
    this.tvFolderColor = tvFolderColor;
    this.tvFolderName = tvFolderName;
    this.tvNewFolder = tvNewFolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container applies layout params to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's root; when
    // attachToParent is true, the parent must be non-null, and the root is added just below.
    View root = inflater.inflate(R.layout.new_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFolderFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it at the first view not found; the root
    // step between cardView and et_folder_name does not change id.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is not searched for, since findChildViewById looks only below it. This cast runs
      // after btn_close, btn_confirm and cardView were found, so a root of another type throws
      // ClassCastException here before later views are checked. For example, with a FrameLayout
      // root and et_folder_name absent, the caller sees ClassCastException, not the missing-view
      // message.
      ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

      id = R.id.et_folder_name;
      EditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.iv_folder_icon;
      ImageView ivFolderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFolderIcon == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // If rb_blue is the first missing view, every lookup above it passes, id stays R.id.rb_blue,
      // and the exception names that entry.
      id = R.id.rb_blue;
      AppCompatRadioButton rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_green;
      AppCompatRadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rb_navy;
      AppCompatRadioButton rbNavy = ViewBindings.findChildViewById(rootView, id);
      if (rbNavy == null) {
        break missingId;
      }

      id = R.id.rb_purple;
      AppCompatRadioButton rbPurple = ViewBindings.findChildViewById(rootView, id);
      if (rbPurple == null) {
        break missingId;
      }

      id = R.id.rb_red;
      AppCompatRadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rb_yellow;
      AppCompatRadioButton rbYellow = ViewBindings.findChildViewById(rootView, id);
      if (rbYellow == null) {
        break missingId;
      }

      id = R.id.tv_delete_folder;
      TextView tvDeleteFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFolder == null) {
        break missingId;
      }

      id = R.id.tv_folder_color;
      TextView tvFolderColor = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderColor == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_new_folder;
      TextView tvNewFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvNewFolder == null) {
        break missingId;
      }

      // rootView is cast again here; both casts yield the one object held by rootView and
      // dialogFilterContentContainer.
      return new NewFolderFragmentBinding((ConstraintLayout) rootView, btnClose, btnConfirm,
          cardView, dialogFilterContentContainer, etFolderName, ivFolderIcon, radioGroup, rbBlue,
          rbGreen, rbNavy, rbPurple, rbRed, rbYellow, tvDeleteFolder, tvFolderColor, tvFolderName,
          tvNewFolder);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
