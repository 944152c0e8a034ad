/*
 * Holds typed references to the seventeen child views of one exam PDF list item whose root is a
 * MaterialCardView, so callers reach each child without repeated lookups. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds each child by id in a fixed order,
 * throws on the first one absent, and only then calls the private constructor. Every field is
 * final and set once, and getRoot hands back the card for placing in a parent.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class ExamPdfItemBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; its MaterialCardView type rests on the
   * cast in bind succeeding.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * None of the public fields below can be null once an instance exists, because bind refuses to
   * construct one when any lookup returns null, so callers need no null checks.
   */
  @NonNull
  public final MaterialButton btnShowPdf;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ImageView ivAShare;

  @NonNull
  public final ImageView ivAnswerTick;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivLikeCountIcon;

  @NonNull
  public final ImageView ivPdfIcon;

  @NonNull
  public final ImageView ivViewCountIcon;

  @NonNull
  public final MaterialTextView tvAnswer;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final TextView tvSampleQuestionTitle;

  @NonNull
  public final TextView tvViewCount;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so instances come only from bind; each argument is stored in the field of the same
   * name and none is checked again here.
   */
  private ExamPdfItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnShowPdf, @NonNull ConstraintLayout clContentList,
      @NonNull ImageView ivAShare, @NonNull ImageView ivAnswerTick, @NonNull ImageView ivBookmark,
      @NonNull ImageView ivExamIcon, @NonNull ImageView ivLike, @NonNull ImageView ivLikeCountIcon,
      @NonNull ImageView ivPdfIcon, @NonNull ImageView ivViewCountIcon,
      @NonNull MaterialTextView tvAnswer, @NonNull TextView tvExamTitle, @NonNull TextView tvLikeCount,
      @NonNull MaterialTextView tvQuestionCount, @NonNull TextView tvSampleQuestionTitle,
      @NonNull TextView tvViewCount, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnShowPdf = btnShowPdf;
    this.clContentList = clContentList;
    this.ivAShare = ivAShare;
    this.ivAnswerTick = ivAnswerTick;
    this.ivBookmark = ivBookmark;
    this.ivExamIcon = ivExamIcon;
    this.ivLike = ivLike;
    this.ivLikeCountIcon = ivLikeCountIcon;
    this.ivPdfIcon = ivPdfIcon;
    this.ivViewCountIcon = ivViewCountIcon;
    this.tvAnswer = tvAnswer;
    this.tvExamTitle = tvExamTitle;
    this.tvLikeCount = tvLikeCount;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSampleQuestionTitle = tvSampleQuestionTitle;
    this.tvViewCount = tvViewCount;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card on every call, the one passed to bind or produced by inflate.
    return rootView;
  }

  @NonNull
  public static ExamPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // caller must attach the returned card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, even when attaching. With true the inflater would return the
    // parent instead of the inflated card, and bind would then search the wrong view. So
    // attachment is done by addView below, while a non-null parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.exam_pdf_item, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root already inflated from this layout, for example a reused item view; the root
   * must be a MaterialCardView or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ExamPdfItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the id of the view just searched for;
      // the order below decides which missing view is reported when several are absent.
      id = R.id.btnShowPdf;
      MaterialButton btnShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPdf == null) {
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

      id = R.id.ivAnswerTick;
      ImageView ivAnswerTick = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTick == null) {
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

      id = R.id.ivLikeCountIcon;
      ImageView ivLikeCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLikeCountIcon == null) {
        break missingId;
      }

      id = R.id.ivPdfIcon;
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
        break missingId;
      }

      id = R.id.ivViewCountIcon;
      ImageView ivViewCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivViewCountIcon == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      MaterialTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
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

      id = R.id.tvSampleQuestionTitle;
      TextView tvSampleQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleQuestionTitle == null) {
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

      // Reached only when all seventeen lookups found a view.
      return new ExamPdfItemBinding((MaterialCardView) rootView, btnShowPdf, clContentList,
          ivAShare, ivAnswerTick, ivBookmark, ivExamIcon, ivLike, ivLikeCountIcon, ivPdfIcon,
          ivViewCountIcon, tvAnswer, tvExamTitle, tvLikeCount, tvQuestionCount,
          tvSampleQuestionTitle, tvViewCount, viewHorizontal);
    }
    // For example, if btnShowPdf and clContentList are found but ivAShare is not, id still holds
    // R.id.ivAShare, getResourceName turns it into a full name ending in id/ivAShare, and no later
    // view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child fails here at bind time with its id in the message, rather than later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
