/*
 * Binds the exam_bookmark_general_item layout, whose root is a MaterialCardView, to twelve typed
 * child fields so callers can reach each view without their own findViewById calls. Control runs
 * from either inflate overload into bind, which looks up every child, and only then into the
 * private constructor. An instance holds nothing but final view references, so it has no shared or
 * changing state after creation. A layout that lacks any listed id cannot produce a binding at
 * all; bind throws instead.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class ExamBookmarkGeneralItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to MaterialCardView,
   * so the layout's top element must be that type or bind throws ClassCastException before any
   * field is set.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Every child field is public and final, assigned once in the constructor. bind never builds an
   * instance while a lookup is null, so none of these fields is null in a binding that exists.
   */
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ImageView ivDotsMenuItem;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivQuestionLevel;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionLevel;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so the only route to an instance is bind, which has already checked all twelve
   * children.
   */
  private ExamBookmarkGeneralItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnStart, @NonNull ConstraintLayout clContentList,
      @NonNull ImageView ivDotsMenuItem, @NonNull ImageView ivExamIcon,
      @NonNull ImageView ivQuestionLevel, @NonNull ImageView ivTimer,
      @NonNull CardView materialCardView, @NonNull MaterialTextView tvQuestionCount,
      @NonNull TextView tvQuestionLevel, @NonNull TextView tvQuestionTitle,
      @NonNull MaterialTextView tvTimer, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clContentList = clContentList;
    this.ivDotsMenuItem = ivDotsMenuItem;
    this.ivExamIcon = ivExamIcon;
    this.ivQuestionLevel = ivQuestionLevel;
    this.ivTimer = ivTimer;
    this.materialCardView = materialCardView;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionLevel = tvQuestionLevel;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTimer = tvTimer;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamBookmarkGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamBookmarkGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent without adding it. When attachToParent is true, parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.exam_bookmark_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child throws only once the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ExamBookmarkGeneralItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnStart;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null on no match, which routes to the throw below.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.iv_dots_menu_item;
      ImageView ivDotsMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDotsMenuItem == null) {
        break missingId;
      }

      id = R.id.ivExamIcon;
      ImageView ivExamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExamIcon == null) {
        break missingId;
      }

      id = R.id.ivQuestionLevel;
      ImageView ivQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionLevel == null) {
        break missingId;
      }

      id = R.id.ivTimer;
      ImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivTimer == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      // A nested CardView found by its own id, separate from the root card held in rootView.
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      MaterialTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionLevel;
      TextView tvQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionLevel == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      MaterialTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. Lookup order decides which id is reported:
      // if ivTimer and tvTimer are both absent, the break at ivTimer fires first and tvTimer is
      // never checked.
      return new ExamBookmarkGeneralItemBinding((MaterialCardView) rootView, btnStart,
          clContentList, ivDotsMenuItem, ivExamIcon, ivQuestionLevel, ivTimer, materialCardView,
          tvQuestionCount, tvQuestionLevel, tvQuestionTitle, tvTimer, viewHorizontal);
    }
    // Reached only by a break, so id still holds the failed lookup, giving a message like "Missing
    // required view with ID: com.renbevo.vooop:id/btnStart".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
