/*
 * Holds typed references to the twelve child views of one exam report score list item rooted in a
 * MaterialCardView. Its inflate overloads follow the same path as ExamReportItemBinding: inflate
 * the layout, then hand the root to bind. bind looks up every child by id in a fixed order and
 * throws on the first missing one before the private constructor runs. All twelve ids also appear
 * in ExamReportItemBinding, so this bind accepts any MaterialCardView root whose subtree holds
 * those ids, whichever layout produced it.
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

public final class ExamReportScoreItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnExamReport;

  @NonNull
  public final ConstraintLayout clContentList;

  @NonNull
  public final ImageView ivBarChart;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivExamIcon;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final MaterialTextView tvBarChart;

  @NonNull
  public final MaterialTextView tvExamCount;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private, so the only way to get an instance is bind, after all twelve views were found.
   */
  private ExamReportScoreItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnExamReport, @NonNull ConstraintLayout clContentList,
      @NonNull ImageView ivBarChart, @NonNull ImageView ivBookmark, @NonNull ImageView ivExamIcon,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull MaterialTextView tvBarChart,
      @NonNull MaterialTextView tvExamCount, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTitle, @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.btnExamReport = btnExamReport;
    this.clContentList = clContentList;
    this.ivBarChart = ivBarChart;
    this.ivBookmark = ivBookmark;
    this.ivExamIcon = ivExamIcon;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvBarChart = tvBarChart;
    this.tvExamCount = tvExamCount;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The card returned here is the same view the binding's fields were looked up under.
    return rootView;
  }

  @NonNull
  public static ExamReportScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout parameters are not taken from any container, and the card is left detached
    // for the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamReportScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card itself for bind; attaching, when
    // asked, happens through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.exam_report_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root lacking any of the twelve ids throws NullPointerException; a root that is not a
   * MaterialCardView throws ClassCastException at the cast in the return.
   */
  @NonNull
  public static ExamReportScoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run from btnExamReport to viewHorizontal, with id updated first each time, and the
      // first null stops the rest.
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

      id = R.id.tvExamCount;
      MaterialTextView tvExamCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExamCount == null) {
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

      id = R.id.viewHorizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // All twelve lookups succeeded to get here.
      return new ExamReportScoreItemBinding((MaterialCardView) rootView, btnExamReport,
          clContentList, ivBarChart, ivBookmark, ivExamIcon, ivLike, ivShare, tvBarChart,
          tvExamCount, tvScore, tvScoreTitle, viewHorizontal);
    }
    // For example, if only tvScoreTitle, the eleventh lookup, is absent, id holds
    // R.id.tvScoreTitle, viewHorizontal is never searched for, and the message ends with
    // id/tvScoreTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
