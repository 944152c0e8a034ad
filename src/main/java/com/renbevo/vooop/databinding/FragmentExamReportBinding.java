/*
 * Binds the views of the fragment_exam_report layout, including a pie chart, a card and a nested
 * layout, to typed, final fields. The two inflate methods inflate the layout and pass its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind resolves all sixteen child
 * views by ID in a fixed order and builds the binding through the private constructor only when
 * every lookup succeeds. The root view must be a ConstraintLayout, and no public field of a
 * returned binding can be null.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class FragmentExamReportBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is separate from clContentList even though both
   * are ConstraintLayouts.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final Button btnExamDetail;

  /**
   * A nested ConstraintLayout inside the root. Since it shares the root's type, only its ID tells
   * the two apart in bind.
   */
  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final MaterialCardView examDetailCardView;

  /**
   * Chart view from the MPAndroidChart library. It is looked up by ID like the other views, so the
   * layout must declare it with this class or a subclass.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final MaterialTextView questionCountDrawable;

  @NonNull
  public final MaterialTextView tvCorrectAnswer;

  @NonNull
  public final MaterialTextView tvCorrectAnswerCount;

  @NonNull
  public final MaterialTextView tvExamTitle;

  @NonNull
  public final MaterialTextView tvQuestionCount;

  @NonNull
  public final MaterialTextView tvScore;

  @NonNull
  public final MaterialTextView tvWithoutAnswer;

  @NonNull
  public final MaterialTextView tvWithoutAnswerCount;

  @NonNull
  public final MaterialTextView tvWrongAnswer;

  @NonNull
  public final MaterialTextView tvWrongAnswerCount;

  /**
   * A Guideline that only positions other views, but bind still treats it as required.
   */
  @NonNull
  public final Guideline verticalDivider;

  /**
   * Called only from bind, after all sixteen lookups returned non-null views; it stores each
   * reference unchanged.
   */
  private FragmentExamReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView btnBack, @NonNull Button btnExamDetail,
      @NonNull ConstraintLayout clContentList, @NonNull MaterialCardView examDetailCardView,
      @NonNull PieChart pieChart, @NonNull MaterialTextView questionCountDrawable,
      @NonNull MaterialTextView tvCorrectAnswer, @NonNull MaterialTextView tvCorrectAnswerCount,
      @NonNull MaterialTextView tvExamTitle, @NonNull MaterialTextView tvQuestionCount,
      @NonNull MaterialTextView tvScore, @NonNull MaterialTextView tvWithoutAnswer,
      @NonNull MaterialTextView tvWithoutAnswerCount, @NonNull MaterialTextView tvWrongAnswer,
      @NonNull MaterialTextView tvWrongAnswerCount, @NonNull Guideline verticalDivider) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnExamDetail = btnExamDetail;
    this.clContentList = clContentList;
    this.examDetailCardView = examDetailCardView;
    this.pieChart = pieChart;
    this.questionCountDrawable = questionCountDrawable;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvCorrectAnswerCount = tvCorrectAnswerCount;
    this.tvExamTitle = tvExamTitle;
    this.tvQuestionCount = tvQuestionCount;
    this.tvScore = tvScore;
    this.tvWithoutAnswer = tvWithoutAnswer;
    this.tvWithoutAnswerCount = tvWithoutAnswerCount;
    this.tvWrongAnswer = tvWrongAnswer;
    this.tvWrongAnswerCount = tvWrongAnswerCount;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Returns the ConstraintLayout that bind was given, the view a caller displays or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attachment, so the root has no parent to
   * resolve its layout params against.
   */
  @NonNull
  public static FragmentExamReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root rather than the parent, while
    // the parent, when given, still supplies layout params. Attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_exam_report, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamReportBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block and falls through to the throw, leaving id set to
    // the ID that could not be found.
    missingId: {
      id = R.id.btn_back;
      // findChildViewById looks only among the root's descendants and returns null when the ID is
      // absent. The result is cast to the declared type, so a view of another class under this ID
      // throws a ClassCastException instead.
      MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnExamDetail;
      Button btnExamDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnExamDetail == null) {
        break missingId;
      }

      id = R.id.clContentList;
      ConstraintLayout clContentList = ViewBindings.findChildViewById(rootView, id);
      if (clContentList == null) {
        break missingId;
      }

      id = R.id.examDetailCardView;
      MaterialCardView examDetailCardView = ViewBindings.findChildViewById(rootView, id);
      if (examDetailCardView == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.question_count_drawable;
      MaterialTextView questionCountDrawable = ViewBindings.findChildViewById(rootView, id);
      if (questionCountDrawable == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      MaterialTextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswerCount;
      MaterialTextView tvCorrectAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvExamTitle;
      MaterialTextView tvExamTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExamTitle == null) {
        break missingId;
      }

      id = R.id.tvQuestionCount;
      MaterialTextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      id = R.id.tvScore;
      MaterialTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvWithoutAnswer;
      MaterialTextView tvWithoutAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutAnswer == null) {
        break missingId;
      }

      id = R.id.tvWithoutAnswerCount;
      MaterialTextView tvWithoutAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvWrongAnswer;
      MaterialTextView tvWrongAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnswer == null) {
        break missingId;
      }

      id = R.id.tvWrongAnswerCount;
      MaterialTextView tvWrongAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnswerCount == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      Guideline verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast makes a ConstraintLayout root a
      // precondition; any other root throws a ClassCastException.
      return new FragmentExamReportBinding((ConstraintLayout) rootView, btnBack, btnExamDetail,
          clContentList, examDetailCardView, pieChart, questionCountDrawable, tvCorrectAnswer,
          tvCorrectAnswerCount, tvExamTitle, tvQuestionCount, tvScore, tvWithoutAnswer,
          tvWithoutAnswerCount, tvWrongAnswer, tvWrongAnswerCount, verticalDivider);
    }
    // getResourceName maps the numeric ID to its full resource name for the message. If pie_chart
    // is missing, the four lookups before it succeed, id stays R.id.pie_chart, and the message
    // ends in id/pie_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
