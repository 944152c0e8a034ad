/*
 * Binds the Q&A filter dialog layout's views to typed, non-null fields. inflate builds the tree
 * from R.layout.dialog_filter_qa, optionally adds it to a parent, and then calls bind. bind finds
 * each required child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first missing id. The root ConstraintLayout is exposed both
 * through getRoot and as dialogFilterQaContainer.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class DialogFilterQaBinding implements ViewBinding {
  /**
   * The same object as dialogFilterQaContainer; it is kept private so that callers use getRoot.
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
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout dialogFilterQaContainer;

  /**
   * The four sort options are plain RadioButtons, each found by id directly under the root rather
   * than through rgSortbyContainer.
   */
  @NonNull
  public final RadioButton rbBadge;

  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final RadioButton rbMostAnswered;

  @NonNull
  public final RadioButton rbWithoutAnswer;

  @NonNull
  public final RadioGroup rgSortbyContainer;

  @NonNull
  public final TextView tvFilter;

  /**
   * Reached only from bind, after every view has been found, so no field is ever null.
   */
  private DialogFilterQaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClearFilters, @NonNull ImageView btnClose, @NonNull Button btnConfirm,
      @NonNull TextView btnShowHide1, @NonNull CardView cardView,
      @NonNull ConstraintLayout dialogFilterQaContainer, @NonNull RadioButton rbBadge,
      @NonNull RadioButton rbDefault, @NonNull RadioButton rbMostAnswered,
      @NonNull RadioButton rbWithoutAnswer, @NonNull RadioGroup rgSortbyContainer,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnShowHide1 = btnShowHide1;
    this.cardView = cardView;
    this.dialogFilterQaContainer = dialogFilterQaContainer;
    this.rbBadge = rbBadge;
    this.rbDefault = rbDefault;
    this.rbMostAnswered = rbMostAnswered;
    this.rbWithoutAnswer = rbWithoutAnswer;
    this.rgSortbyContainer = rgSortbyContainer;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent; the caller must later place getRoot in a view
   * hierarchy or a window.
   */
  @NonNull
  public static DialogFilterQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static DialogFilterQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so root is the layout's top view; parent, if present, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_filter_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The searches go in the order written and stop at the first miss, so the exception reports
    // only one missing view even when several are absent.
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Taken from the root itself with no lookup; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      ConstraintLayout dialogFilterQaContainer = (ConstraintLayout) rootView;

      id = R.id.rb_badge;
      RadioButton rbBadge = ViewBindings.findChildViewById(rootView, id);
      if (rbBadge == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_most_answered;
      RadioButton rbMostAnswered = ViewBindings.findChildViewById(rootView, id);
      if (rbMostAnswered == null) {
        break missingId;
      }

      id = R.id.rb_without_answer;
      RadioButton rbWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbWithoutAnswer == null) {
        break missingId;
      }

      id = R.id.rg_sortby_container;
      RadioGroup rgSortbyContainer = ViewBindings.findChildViewById(rootView, id);
      if (rgSortbyContainer == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast rootView fills both the private root and the public container.
      return new DialogFilterQaBinding((ConstraintLayout) rootView, btnClearFilters, btnClose,
          btnConfirm, btnShowHide1, cardView, dialogFilterQaContainer, rbBadge, rbDefault,
          rbMostAnswered, rbWithoutAnswer, rgSortbyContainer, tvFilter);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
