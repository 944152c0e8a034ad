/*
 * Holds typed references to the eighteen child views of one exam report list item rooted in a
 * MaterialCardView, including two ConstraintLayout containers alongside image and text views. Both
 * inflate overloads produce the root and pass it to bind. bind looks each child up by id in a
 * fixed order, throws NullPointerException naming the first id not found, and otherwise calls the
 * private constructor. Fields are final and set once, so a binding stays tied to the one card
 * getRoot returns.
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

public final class ExamReportItemBinding implements ViewBinding {
  /**
   * Reached only through getRoot; the cast in bind fixes its type as MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExamReport;

  /**
   * clContentList and clReport are containers; the lookups in bind search the whole subtree under
   * the root, so a view nested inside either container is still found.
   */
  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ConstraintLayout clReport;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBarChart;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialTextView tvBarChart;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final MaterialTextView tvExamCount;

  @NonNull
  public final TextView tvExamDetail;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvUserScor;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private and unchecked: bind has already confirmed every argument is non-null before calling
   * it.
   */
  private ExamReportItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExamReport, @NonNull ConstraintLayout clContentList,
      @NonNull ConstraintLayout clReport, @NonNull ImageView ivArrow, @NonNull ImageView ivBarChart,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivCalendar, @NonNull ImageView ivExamIcon,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull MaterialTextView tvBarChart,
      @NonNull TextView tvDate, @NonNull MaterialTextView tvExamCount,
      @NonNull TextView tvExamDetail, @NonNull TextView tvScore, @NonNull TextView tvScoreTitle,
      @NonNull TextView tvUserScor, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnExamReport = btnExamReport;
    this.clContentList = clContentList;
    this.clReport = clReport;
    this.ivArrow = ivArrow;
    this.ivBarChart = ivBarChart;
    this.ivBookmark = ivBookmark;
    this.ivCalendar = ivCalendar;
    this.ivExamIcon = ivExamIcon;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvBarChart = tvBarChart;
    this.tvDate = tvDate;
    this.tvExamCount = tvExamCount;
    this.tvExamDetail = tvExamDetail;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvUserScor = tvUserScor;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the card the binding was built on, for adding to a parent or returning as an item
    // view.
    return rootView;
  }

  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout parameters come from a container and nothing is
    // attached; the caller places the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false regardless of attachToParent, because attaching through
    // the inflater would make it return the parent, not the card that bind expects. The parent,
    // when given, is still used for layout parameters.
    View root = inflater.inflate(R.layout.exam_report_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView whose subtree holds all eighteen ids; otherwise a lookup
   * fails or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ExamReportItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step records the id before searching, so the labeled break leaves the failing id
      // behind for the message.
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

      id = R.id.clReport;
      ConstraintLayout clReport = ViewBindings.findChildViewById(rootView, id);
      if (clReport == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBarChart;
      ImageView ivBarChart = ViewBindings.findChildViewById(rootView, id);
      if (ivBarChart == null) {
        break missingId;
      }

      id = R.id.ivBookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.ivCalendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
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

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tvBarChart;
      MaterialTextView tvBarChart = ViewBindings.findChildViewById(rootView, id);
      if (tvBarChart == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExamCount;
      MaterialTextView tvExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCount == null) {
        break missingId;
      }

      id = R.id.tvExamDetail;
      TextView tvExamDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvExamDetail == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScoreTitle;
      TextView tvScoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tvUserScor;
      TextView tvUserScor = ViewBindings.findChildViewById(rootView, id);
      if (tvUserScor == null) {
        break missingId;
      }

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // Only reached after all eighteen lookups returned a view, passed in the order the
      // constructor takes them.
      return new ExamReportItemBinding((MaterialCardView) rootView, btnExamReport, clContentList,
          clReport, ivArrow, ivBarChart, ivBookmark, ivCalendar, ivExamIcon, ivLike, ivShare,
          tvBarChart, tvDate, tvExamCount, tvExamDetail, tvScore, tvScoreTitle, tvUserScor,
          viewHorizontal);
    }
    // Say ivArrow, the fourth lookup, is absent: the first three succeed, id holds R.id.ivArrow,
    // the break skips the remaining fourteen lookups, and the message ends with the resolved name
    // id/ivArrow.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the non-null promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
