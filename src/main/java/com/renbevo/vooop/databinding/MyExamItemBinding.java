/*
 * Gives typed, non-null references to the views of the my_exam_item layout, so callers need not
 * look them up by id. The inflate overloads build the view tree from that layout and pass its root
 * to bind. bind looks up each required child id in a fixed order, then either builds the binding
 * or throws, naming the first id it could not find. The private constructor only stores what bind
 * found, and getRoot hands back the root that bind cast to ConstraintLayout. Every field is final
 * and set once, so any binding that exists holds all seventeen child views plus the root.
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

public final class MyExamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView bookLabel;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final MaterialButton btnExamReport;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ConstraintLayout clExamScore;

  @NonNull
  public final MaterialCardView examParentCardView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final MaterialTextView tvBookName;

  @NonNull
  public final TextView tvCreatedAt;

  @NonNull
  public final TextView tvExamScore;

  @NonNull
  public final TextView tvExamTitle;

  @NonNull
  public final TextView tvPercentageHolder;

  @NonNull
  public final MaterialTextView tvQuestion;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final MaterialTextView tvQuestionHardness;

  @NonNull
  public final MaterialTextView tvScoreDetails;

  @NonNull
  public final TextView tvYourScoreTitle;

  /**
   * Called only from bind, after every lookup has returned non-null, so it stores the arguments
   * without checking them.
   */
  private MyExamItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView bookLabel,
      @NonNull ImageView btnBookmark, @NonNull MaterialButton btnExamReport,
      @NonNull ConstraintLayout clContentList, @NonNull ConstraintLayout clExamScore,
      @NonNull MaterialCardView examParentCardView, @NonNull View horizontalDivider,
      @NonNull MaterialTextView tvBookName, @NonNull TextView tvCreatedAt,
      @NonNull TextView tvExamScore, @NonNull TextView tvExamTitle,
      @NonNull TextView tvPercentageHolder, @NonNull MaterialTextView tvQuestion,
      @NonNull MaterialTextView tvQuestionCount, @NonNull MaterialTextView tvQuestionHardness,
      @NonNull MaterialTextView tvScoreDetails, @NonNull TextView tvYourScoreTitle) {
    this.rootView = rootView;
    this.bookLabel = bookLabel;
    this.btnBookmark = btnBookmark;
    this.btnExamReport = btnExamReport;
    this.clContentList = clContentList;
    this.clExamScore = clExamScore;
    this.examParentCardView = examParentCardView;
    this.horizontalDivider = horizontalDivider;
    this.tvBookName = tvBookName;
    this.tvCreatedAt = tvCreatedAt;
    this.tvExamScore = tvExamScore;
    this.tvExamTitle = tvExamTitle;
    this.tvPercentageHolder = tvPercentageHolder;
    this.tvQuestion = tvQuestion;
    this.tvQuestionCount = tvQuestionCount;
    this.tvQuestionHardness = tvQuestionHardness;
    this.tvScoreDetails = tvScoreDetails;
    this.tvYourScoreTitle = tvYourScoreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container supplies layout params for the inflated root; the
    // three-argument form lets a known parent supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the layout's own root, which bind needs; the parent
    // still supplies layout params for the root.
    View root = inflater.inflate(R.layout.my_exam_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExamItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Each step sets id first, then breaks out of this labeled block on null, so only a full pass
    // reaches the return and a break leaves id naming the failed view. For example, if
    // btn_bookmark is the first view absent, book_label succeeds, id becomes R.id.btn_bookmark,
    // and the exception names that resource.
    missingId: {
      id = R.id.book_label;
      // findChildViewById searches the views below rootView and returns null when none has the id,
      // which is the only failure each step checks.
      MaterialCardView bookLabel = ViewBindings.findChildViewById(rootView, id);
      if (bookLabel == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btnExamReport;
      MaterialButton btnExamReport = ViewBindings.findChildViewById(rootView, id);
      if (btnExamReport == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.cl_exam_score;
      ConstraintLayout clExamScore = ViewBindings.findChildViewById(rootView, id);
      if (clExamScore == null) {
        break missingId;
      }

      id = R.id.exam_parent_card_view;
      MaterialCardView examParentCardView = ViewBindings.findChildViewById(rootView, id);
      if (examParentCardView == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.tvBookName;
      MaterialTextView tvBookName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookName == null) {
        break missingId;
      }

      id = R.id.tvCreatedAt;
      TextView tvCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedAt == null) {
        break missingId;
      }

      id = R.id.tvExamScore;
      TextView tvExamScore = ViewBindings.findChildViewById(rootView, id);
      if (tvExamScore == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      TextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentageHolder;
      TextView tvPercentageHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageHolder == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      MaterialTextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      MaterialTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvQuestionHardness;
      MaterialTextView tvQuestionHardness = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionHardness == null) {
        break missingId;
      }

      id = R.id.tvScoreDetails;
      MaterialTextView tvScoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreDetails == null) {
        break missingId;
      }

      id = R.id.tvYourScoreTitle;
      TextView tvYourScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYourScoreTitle == null) {
        break missingId;
      }

      // The root itself is not looked up but cast here, so a root that is not a ConstraintLayout
      // fails with ClassCastException only after every child was found.
      return new MyExamItemBinding((ConstraintLayout) rootView, bookLabel, btnBookmark,
          btnExamReport, clContentList, clExamScore, examParentCardView, horizontalDivider,
          tvBookName, tvCreatedAt, tvExamScore, tvExamTitle, tvPercentageHolder, tvQuestion,
          tvQuestionCount, tvQuestionHardness, tvScoreDetails, tvYourScoreTitle);
    }
    // Converts the numeric id into its resource name, so the message shows the id declared in the
    // layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads go through bind, so a missing required view surfaces from them as
    // this NullPointerException too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
