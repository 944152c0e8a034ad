/*
 * Binds the exam_bookmark_pdf_item layout, whose root is a MaterialCardView, to eleven typed child
 * fields. Either inflate overload creates the view tree and hands it to bind. bind checks each
 * child in a fixed order and calls the private constructor only when all are present. The result
 * holds only final view references and never changes after creation.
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

public final class ExamBookmarkPdfItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind casts its argument to MaterialCardView, so a layout with
   * a different top element fails with ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each child field is public, final and set once. Because bind returns only after every lookup
   * is non-null, no field in a live binding is null.
   */
  @NonNull
  public final MaterialButton btnShowPdf;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ImageView ivAnswerTick;

  @NonNull
  public final ImageView ivDotsMenuItem;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivPdfIcon;

  @NonNull
  public final MaterialTextView tvAnswer;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final TextView tvSampleQuestionTitle;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private ExamBookmarkPdfItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnShowPdf, @NonNull ConstraintLayout clContentList,
      @NonNull ImageView ivAnswerTick, @NonNull ImageView ivDotsMenuItem,
      @NonNull ImageView ivExamIcon, @NonNull ImageView ivPdfIcon,
      @NonNull MaterialTextView tvAnswer, @NonNull TextView tvExamTitle,
      @NonNull MaterialTextView tvQuestionCount, @NonNull TextView tvSampleQuestionTitle,
      @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnShowPdf = btnShowPdf;
    this.clContentList = clContentList;
    this.ivAnswerTick = ivAnswerTick;
    this.ivDotsMenuItem = ivDotsMenuItem;
    this.ivExamIcon = ivExamIcon;
    this.ivPdfIcon = ivPdfIcon;
    this.tvAnswer = tvAnswer;
    this.tvExamTitle = tvExamTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvSampleQuestionTitle = tvSampleQuestionTitle;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamBookmarkPdfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamBookmarkPdfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params. Adding the view is
    // done by hand below, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exam_bookmark_pdf_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamBookmarkPdfItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnShowPdf;
      // findChildViewById looks below rootView, not at rootView itself. A null result breaks out
      // of the block to the throw.
      MaterialButton btnShowPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPdf == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.ivAnswerTick;
      ImageView ivAnswerTick = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswerTick == null) {
        break missingId;
      }

      // Uses the same R.id.iv_dots_menu_item id as the dots menu in the general bookmark item
      // binding.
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

      id = R.id.ivPdfIcon;
      ImageView ivPdfIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPdfIcon == null) {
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

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Runs only when all eleven children were found. With several absent, the earliest in lookup
      // order is reported: missing both ivAnswerTick and tvAnswer names only ivAnswerTick.
      return new ExamBookmarkPdfItemBinding((MaterialCardView) rootView, btnShowPdf, clContentList,
          ivAnswerTick, ivDotsMenuItem, ivExamIcon, ivPdfIcon, tvAnswer, tvExamTitle,
          tvQuestionCount, tvSampleQuestionTitle, viewHorizontal);
    }
    // id is the failed lookup, for example "com.renbevo.vooop:id/ivPdfIcon" after a missing PDF icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
