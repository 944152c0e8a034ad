/*
 * Inflates the dialog_filter_content layout, or binds one already inflated, and exposes its
 * ConstraintLayout root plus twenty descendant views as non-null fields. The descendants are four
 * text views, a button, an image view, a card view, five checkboxes, four material radio buttons,
 * a radio group, two linear layouts and a guideline. Both inflate overloads pass the new root to
 * bind, which searches for the children one ID at a time in a fixed order. bind calls the private
 * constructor only once all twenty were found; the first missing one ends the search and is named
 * in a NullPointerException. The binding keeps only view references, so checked and selected
 * states live in the views themselves.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class DialogFilterContentBinding implements ViewBinding {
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
  public final TextView btnShowHide2;

  @NonNull
  public final TextView btnShowHide3;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbAudio;

  @NonNull
  public final CheckBox cbDoc;

  @NonNull
  public final CheckBox cbTeacher;

  @NonNull
  public final CheckBox cbUgc;

  @NonNull
  public final CheckBox cbVideo;

  /**
   * Same object as rootView. bind sets it by casting the root, so it never takes part in the
   * missing-ID check.
   */
  @NonNull
  public final ConstraintLayout dialogFilterContentContainer;

  @NonNull
  public final LinearLayout filterTypeContainer;

  /**
   * A layout helper inside the ConstraintLayout. It is still looked up by ID, so the layout must
   * contain it or bind throws.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final MaterialRadioButton rbDefault;

  @NonNull
  public final MaterialRadioButton rbLike;

  @NonNull
  public final MaterialRadioButton rbNewest;

  @NonNull
  public final MaterialRadioButton rbView;

  /**
   * Looked up under rootView on its own, independently of the four radio button lookups, so each
   * of the five must carry its own ID in the layout.
   */
  @NonNull
  public final RadioGroup rgSortbyContainer;

  @NonNull
  public final LinearLayout userTypeContainer;

  /**
   * Takes the root plus one argument per public field, in declaration order. It is private so that
   * only bind, after its null checks, creates instances.
   */
  private DialogFilterContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnClearFilters, @NonNull ImageView btnClose, @NonNull Button btnConfirm,
      @NonNull TextView btnShowHide1, @NonNull TextView btnShowHide2, @NonNull TextView btnShowHide3,
      @NonNull CardView cardView, @NonNull CheckBox cbAudio, @NonNull CheckBox cbDoc,
      @NonNull CheckBox cbTeacher, @NonNull CheckBox cbUgc, @NonNull CheckBox cbVideo,
      @NonNull ConstraintLayout dialogFilterContentContainer,
      @NonNull LinearLayout filterTypeContainer, @NonNull Guideline guideline,
      @NonNull MaterialRadioButton rbDefault, @NonNull MaterialRadioButton rbLike,
      @NonNull MaterialRadioButton rbNewest, @NonNull MaterialRadioButton rbView,
      @NonNull RadioGroup rgSortbyContainer, @NonNull LinearLayout userTypeContainer) {
    this.rootView = rootView;
    this.btnClearFilters = btnClearFilters;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.btnShowHide1 = btnShowHide1;
    this.btnShowHide2 = btnShowHide2;
    this.btnShowHide3 = btnShowHide3;
    this.cardView = cardView;
    this.cbAudio = cbAudio;
    this.cbDoc = cbDoc;
    this.cbTeacher = cbTeacher;
    this.cbUgc = cbUgc;
    this.cbVideo = cbVideo;
    this.dialogFilterContentContainer = dialogFilterContentContainer;
    this.filterTypeContainer = filterTypeContainer;
    this.guideline = guideline;
    this.rbDefault = rbDefault;
    this.rbLike = rbLike;
    this.rbNewest = rbNewest;
    this.rbView = rbView;
    this.rgSortbyContainer = rgSortbyContainer;
    this.userTypeContainer = userTypeContainer;
  }

  /**
   * Returns the ConstraintLayout root, the same object held in dialogFilterContentContainer.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and nothing
   * is attached. The caller must add getRoot() where it is shown.
   */
  @NonNull
  public static DialogFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params, since the inflater never attaches. addView then
   * attaches once, which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty lookups inside the labeled block missingId. Each step stores its ID in id before
   * searching, so a break carries the failing ID past the block. For example, if cb_doc and
   * rb_like are both missing, the search stops at cb_doc and only cb_doc is reported.
   */
  @NonNull
  public static DialogFilterContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_clear_filters;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the ID, which triggers the break.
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

      id = R.id.btn_show_hide_2;
      TextView btnShowHide2 = ViewBindings.findChildViewById(rootView, id);
      if (btnShowHide2 == null) {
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

      id = R.id.cb_audio;
      CheckBox cbAudio = ViewBindings.findChildViewById(rootView, id);
      if (cbAudio == null) {
        break missingId;
      }

      id = R.id.cb_doc;
      CheckBox cbDoc = ViewBindings.findChildViewById(rootView, id);
      if (cbDoc == null) {
        break missingId;
      }

      id = R.id.cb_teacher;
      CheckBox cbTeacher = ViewBindings.findChildViewById(rootView, id);
      if (cbTeacher == null) {
        break missingId;
      }

      id = R.id.cb_ugc;
      CheckBox cbUgc = ViewBindings.findChildViewById(rootView, id);
      if (cbUgc == null) {
        break missingId;
      }

      id = R.id.cb_video;
      CheckBox cbVideo = ViewBindings.findChildViewById(rootView, id);
      if (cbVideo == null) {
        break missingId;
      }

      // The cast comes between the cb_video and filter_type_container lookups. It throws
      // ClassCastException if the root is not a ConstraintLayout, so later IDs are never checked
      // in that case.
      ConstraintLayout dialogFilterContentContainer = (ConstraintLayout) rootView;

      id = R.id.filter_type_container;
      LinearLayout filterTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterTypeContainer == null) {
        break missingId;
      }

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

      id = R.id.user_type_container;
      LinearLayout userTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (userTypeContainer == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The second cast of rootView yields the same
      // object as dialogFilterContentContainer.
      return new DialogFilterContentBinding((ConstraintLayout) rootView, btnClearFilters, btnClose,
          btnConfirm, btnShowHide1, btnShowHide2, btnShowHide3, cardView, cbAudio, cbDoc, cbTeacher,
          cbUgc, cbVideo, dialogFilterContentContainer, filterTypeContainer, guideline, rbDefault,
          rbLike, rbNewest, rbView, rgSortbyContainer, userTypeContainer);
    }
    // Only reached by a break. Resolves id to its resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
