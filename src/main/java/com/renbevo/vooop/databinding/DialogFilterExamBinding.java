/*
 * Binds the exam filter dialog layout's views to typed, non-null fields, so callers reach each
 * view without their own id lookups. Both inflate methods build the view tree from
 * R.layout.dialog_filter_exam and pass its root to bind. bind resolves every required child by id
 * and then either returns a filled binding or throws, naming the first view it could not find. The
 * root must be a ConstraintLayout. It is stored both as the private rootView, which getRoot
 * returns, and as the public dialogFilterExamContainer. The constructor is private, so bind is the
 * only way to get an instance.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.renbevo.vooop.R;

public final class DialogFilterExamBinding implements ViewBinding {
  /**
   * Holds the same object as dialogFilterExamContainer; getRoot is the ViewBinding way to reach
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnClearFilters;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnShowHide1;

  @NonNull
  public final TextView btnShowHide3;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout dialogFilterExamContainer;

  @NonNull
  public final Guideline guideline;

  /**
   * The six radio buttons and the two RadioGroups below are each looked up directly under the root
   * by their own id, not through the group that holds them.
   */
  @NonNull
  public final MaterialRadioButton rbDefault;

  @NonNull
  public final MaterialRadioButton rbLike;

  @NonNull
  public final MaterialRadioButton rbNewest;

  @NonNull
  public final MaterialRadioButton rbOnlineExam;

  @NonNull
  public final MaterialRadioButton rbSampleQuestion;

  @NonNull
  public final MaterialRadioButton rbView;

  @NonNull
  public final RadioGroup rgSortbyContainer;

  @NonNull
  public final RadioGroup userTypeContainer;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null.
   */
  private DialogFilterExamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClearFilters, @NonNull ImageView btnClose, @NonNull Button btnConfirm,
      @NonNull TextView btnShowHide1, @NonNull TextView btnShowHide3, @NonNull CardView cardView,
      @NonNull ConstraintLayout dialogFilterExamContainer, @NonNull Guideline guideline,
      @NonNull MaterialRadioButton rbDefault, @NonNull MaterialRadioButton rbLike,
      @NonNull MaterialRadioButton rbNewest, @NonNull MaterialRadioButton rbOnlineExam,
      @NonNull MaterialRadioButton rbSampleQuestion, @NonNull MaterialRadioButton rbView,
      @NonNull RadioGroup rgSortbyContainer, @NonNull RadioGroup userTypeContainer) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnShowHide1 = btnShowHide1;
    this.btnShowHide3 = btnShowHide3;
    this.cardView = cardView;
    this.dialogFilterExamContainer = dialogFilterExamContainer;
    this.guideline = guideline;
    this.rbDefault = rbDefault;
    this.rbLike = rbLike;
    this.rbNewest = rbNewest;
    this.rbOnlineExam = rbOnlineExam;
    this.rbSampleQuestion = rbSampleQuestion;
    this.rbView = rbView;
    this.rgSortbyContainer = rgSortbyContainer;
    this.userTypeContainer = userTypeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent, and the caller must
   * add getRoot to a view or window itself.
   */
  @NonNull
  public static DialogFilterExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is then added
   * through parent.addView.
   */
  @NonNull
  public static DialogFilterExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout's own root rather than
    // parent; a given parent only supplies layout params for that root, and attaching happens as a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_filter_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws even when the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, provided its root is a
   * ConstraintLayout and it holds every id below.
   */
  @NonNull
  public static DialogFilterExamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so it always matches the lookup that failed. Lookups run in
    // the written order, so if both btn_clear_filters and btn_close are missing, only
    // btn_clear_filters is reported.
    missingId: {
      id = R.id.btn_clear_filters;
      TextView btnClearFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnClearFilters == null) {
        break missingId;
      }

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

      id = R.id.btn_show_hide_1;
      TextView btnShowHide1 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHide1 == null) {
        break missingId;
      }

      id = R.id.btn_show_hide_3;
      TextView btnShowHide3 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHide3 == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No search here, because the container is the root itself; if the root is some other view
      // type, this cast throws ClassCastException instead of the missing-view error.
      ConstraintLayout dialogFilterExamContainer = (ConstraintLayout) rootView;

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.rb_default;
      MaterialRadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_like;
      MaterialRadioButton rbLike = ViewBindings.findChildViewById(rootView, id);
      if (rbLike == null) {
        break missingId;
      }

      id = R.id.rb_newest;
      MaterialRadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.rbOnlineExam;
      MaterialRadioButton rbOnlineExam = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlineExam == null) {
        break missingId;
      }

      id = R.id.rbSampleQuestion;
      MaterialRadioButton rbSampleQuestion = ViewBindings.findChildViewById(rootView, id);
      if (rbSampleQuestion == null) {
        break missingId;
      }

      id = R.id.rb_view;
      MaterialRadioButton rbView = ViewBindings.findChildViewById(rootView, id);
      if (rbView == null) {
        break missingId;
      }

      id = R.id.rg_sortby_container;
      RadioGroup rgSortbyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgSortbyContainer == null) {
        break missingId;
      }

      id = R.id.userTypeContainer;
      RadioGroup userTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTypeContainer == null) {
        break missingId;
      }

      // rootView is passed twice, so the private root and dialogFilterExamContainer refer to one
      // view.
      return new DialogFilterExamBinding((ConstraintLayout) rootView, btnClearFilters, btnClose,
          btnConfirm, btnShowHide1, btnShowHide3, cardView, dialogFilterExamContainer, guideline,
          rbDefault, rbLike, rbNewest, rbOnlineExam, rbSampleQuestion, rbView, rgSortbyContainer,
          userTypeContainer);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
