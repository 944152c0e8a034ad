/*
 * Binds the exam_general_item layout, whose root is a MaterialCardView, to eighteen typed child
 * fields covering the start button, share, bookmark and like icons, counts, level and timer.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind resolves
 * each child in a fixed order and reaches the private constructor only when none is missing. The
 * resulting object holds only final references and does not change afterwards.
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

public final class ExamGeneralItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts the given view to MaterialCardView, so the layout
   * must have that root type or bind throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * All child fields are public, final and assigned once in the constructor. bind returns only
   * after eighteen non-null lookups, so none of them is null in any instance.
   */
  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ImageView ivAShare;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeCountIcon;

  @NonNull
  public final ImageView ivQuestionLevel;

  @NonNull
  public final ImageView ivTimer;

  @NonNull
  public final ImageView ivViewCountIcon;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final TextView tvQuestionLevel;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final MaterialTextView tvTimer;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so bind is the only way to construct a binding and its checks always precede
   * construction.
   */
  private ExamGeneralItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnStart, @NonNull ConstraintLayout clContentList,
      @NonNull ImageView ivAShare, @NonNull ImageView ivBookmark, @NonNull ImageView ivExamIcon,
      @NonNull ImageView ivLike, @NonNull ImageView ivLikeCountIcon,
      @NonNull ImageView ivQuestionLevel, @NonNull ImageView ivTimer,
      @NonNull ImageView ivViewCountIcon, @NonNull CardView materialCardView,
      @NonNull TextView tvLikeCount, @NonNull MaterialTextView tvQuestionCount,
      @NonNull TextView tvQuestionLevel, @NonNull TextView tvQuestionTitle,
      @NonNull MaterialTextView tvTimer, @NonNull TextView tvViewCount,
      @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.clContentList = clContentList;
    this.ivAShare = ivAShare;
    this.ivBookmark = ivBookmark;
    this.ivExamIcon = ivExamIcon;
    this.ivLike = ivLike;
    this.ivLikeCountIcon = ivLikeCountIcon;
    this.ivQuestionLevel = ivQuestionLevel;
    this.ivTimer = ivTimer;
    this.ivViewCountIcon = ivViewCountIcon;
    this.materialCardView = materialCardView;
    this.tvLikeCount = tvLikeCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionLevel = tvQuestionLevel;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvTimer = tvTimer;
    this.tvViewCount = tvViewCount;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamGeneralItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is inflated without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamGeneralItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params for the root. The explicit
    // addView below attaches it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exam_general_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout lacking a child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ExamGeneralItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnStart;
      // findChildViewById searches the descendants of rootView, excluding rootView itself, and
      // returns null when the id is absent, which sends control to the throw.
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.ivAShare;
      ImageView ivAShare = ViewBindings.findChildViewById(rootView, id);
      if (ivAShare == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivExamIcon;
      ImageView ivExamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivExamIcon == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      // ivLike and ivLikeCountIcon are separate views with separate ids; both must exist, as must
      // tvLikeCount.
      id = R.id.ivLikeCountIcon;
      ImageView ivLikeCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCountIcon == null) {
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

      id = R.id.ivViewCountIcon;
      ImageView ivViewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCountIcon == null) {
        break missingId;
      }

      // A nested CardView with its own id, distinct from the root card in rootView.
      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tvLikeCount;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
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

      id = R.id.tvViewCount;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. Order fixes which id is reported: with
      // both ivBookmark and tvViewCount missing, the break at ivBookmark fires first and later ids
      // are never checked.
      return new ExamGeneralItemBinding((MaterialCardView) rootView, btnStart, clContentList,
          ivAShare, ivBookmark, ivExamIcon, ivLike, ivLikeCountIcon, ivQuestionLevel, ivTimer,
          ivViewCountIcon, materialCardView, tvLikeCount, tvQuestionCount, tvQuestionLevel,
          tvQuestionTitle, tvTimer, tvViewCount, viewHorizontal);
    }
    // id still holds the lookup that failed, giving a message such as "Missing required view with
    // ID: com.renbevo.vooop:id/tvLikeCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
