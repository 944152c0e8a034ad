/*
 * Holds typed references to the child views of the fragment_answer layout so callers can reach
 * them without repeated id lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds every required child under that root and stops at the
 * first one that is absent; otherwise it passes all of them, with the root, to the private
 * constructor. Once built, the instance does not change: each field is final and set once, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAnswerBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, the one method the
   * ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestAnswerIcon;

  @NonNull
  public final ImageView btnAnswersOfAnswer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLikeAnswer;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final ImageView btnSubmit;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etUserAnswer;

  /**
   * Typed as a TextView despite its name, because bind assigns the view found under
   * R.id.iv_ba_share to a TextView local, so only TextView methods are reachable through it.
   */
  @NonNull
  public final TextView ivBaShare;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * CircleImageView comes from the de.hdodenhof library, so the layout must declare that class
   * under R.id.iv_profile_thumbnail for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivProfileThumbnail;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final MaterialCardView materialCardView2;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvAnswersOfAnswer;

  @NonNull
  public final TextView tvBaAnswers;

  @NonNull
  public final TextView tvContinueQa;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoteCount;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   * The parameter order must match the call in bind one for one: many parameters share a type, so
   * swapping two TextViews would still compile and bind the wrong views.
   */
  private FragmentAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestAnswerIcon, @NonNull ImageView btnAnswersOfAnswer,
      @NonNull ImageView btnBack, @NonNull ImageView btnLikeAnswer, @NonNull ImageView btnMore,
      @NonNull ImageView btnSubmit, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintLayout, @NonNull EditText etUserAnswer,
      @NonNull TextView ivBaShare, @NonNull ShapeableImageView ivImage,
      @NonNull CircleImageView ivProfileThumbnail, @NonNull ImageView ivUserType,
      @NonNull MaterialCardView materialCardView2, @NonNull RecyclerView rvAnswersOfAnswer,
      @NonNull TextView tvBaAnswers, @NonNull TextView tvContinueQa, @NonNull TextView tvName,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTitle, @NonNull TextView tvVoteCount) {
    this.rootView = rootView;
    this.bestAnswerIcon = bestAnswerIcon;
    this.btnAnswersOfAnswer = btnAnswersOfAnswer;
    this.btnBack = btnBack;
    this.btnLikeAnswer = btnLikeAnswer;
    this.btnMore = btnMore;
    this.btnSubmit = btnSubmit;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.etUserAnswer = etUserAnswer;
    this.ivBaShare = ivBaShare;
    this.ivImage = ivImage;
    this.ivProfileThumbnail = ivProfileThumbnail;
    this.ivUserType = ivUserType;
    this.materialCardView2 = materialCardView2;
    this.rvAnswersOfAnswer = rvAnswersOfAnswer;
    this.tvBaAnswers = tvBaAnswers;
    this.tvContinueQa = tvContinueQa;
    this.tvName = tvName;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvVoteCount = tvVoteCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the layout's own root rather than
    // the parent; the parent, if given, is still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_answer, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; the root is added before
      // bind runs, so it stays attached to parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself. The result is assigned to
   * a local of a fixed class, so a child with the right id but another class throws
   * ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public static FragmentAnswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id set, and that id is reported in the exception below.
    int id;
    missingId: {
      id = R.id.bestAnswerIcon;
      TextView bestAnswerIcon = ViewBindings.findChildViewById(rootView, id);
      if (bestAnswerIcon == null) {
        break missingId;
      }

      id = R.id.btn_answers_of_answer;
      ImageView btnAnswersOfAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswersOfAnswer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_like_answer;
      ImageView btnLikeAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnLikeAnswer == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ImageView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_user_answer;
      EditText etUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etUserAnswer == null) {
        break missingId;
      }

      id = R.id.iv_ba_share;
      TextView ivBaShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBaShare == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_profile_thumbnail;
      CircleImageView ivProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_user_type;
      ImageView ivUserType = ViewBindings.findChildViewById(rootView, id);
      if (ivUserType == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      id = R.id.rv_answers_of_answer;
      RecyclerView rvAnswersOfAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersOfAnswer == null) {
        break missingId;
      }

      id = R.id.tv_ba_answers;
      TextView tvBaAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvBaAnswers == null) {
        break missingId;
      }

      id = R.id.tv_continue_qa;
      TextView tvContinueQa = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueQa == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reply_count;
      TextView tvReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vote_count;
      TextView tvVoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoteCount == null) {
        break missingId;
      }

      // The cast assumes rootView is a ConstraintLayout; a root of any other class throws
      // ClassCastException here, after all twenty-one lookups have succeeded.
      return new FragmentAnswerBinding((ConstraintLayout) rootView, bestAnswerIcon,
          btnAnswersOfAnswer, btnBack, btnLikeAnswer, btnMore, btnSubmit, cardView,
          constraintLayout, etUserAnswer, ivBaShare, ivImage, ivProfileThumbnail, ivUserType,
          materialCardView2, rvAnswersOfAnswer, tvBaAnswers, tvContinueQa, tvName, tvReplyCount,
          tvTitle, tvVoteCount);
    }
    // Example: if the tree lacks R.id.tv_name, id still holds that value here, and the message
    // reads "Missing required view with ID: " followed by a name of the form package:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
