/*
 * Turns the fragment_exclusive_video layout into a holder of typed references, so callers reach
 * each widget through a final field instead of repeated id lookups. Either inflate overload loads
 * the layout without attaching it, adds it to a parent only when asked, and hands the new root to
 * bind. bind looks up all twenty-five child views by id in a fixed order and passes them, with the
 * root cast to ConstraintLayout, to the private constructor. The first id that finds no view stops
 * the lookups and throws, so a layout that drops or renames one of these ids fails at bind time
 * rather than leaving a field null.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set once in the constructor, so a binding keeps pointing at the same
 * views for its whole life. It holds no other state.
 */
public final class FragmentExclusiveVideoBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the ViewBinding interface requires. Its type is
   * ConstraintLayout because bind casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout under the id btnBack, separate from the ImageView ivBack below. Each has
   * its own lookup in bind, and either one missing fails the whole bind.
   */
  @NonNull
  public final ConstraintLayout btnBack;

  @NonNull
  public final LinearLayout btnOpenDoc;

  @NonNull
  public final ConstraintLayout constrainContainer;

  @NonNull
  public final CardView cvDocPreview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDocPreview;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivMoreMenu;

  @NonNull
  public final CircleImageView ivPublisherThumbnail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RecyclerView rvMoreAboutAnswers;

  @NonNull
  public final TextView tvContinueQa;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvOtherExercises;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Declared as plain View, so any widget class placed under R.id.view satisfies the lookup. Only
   * its absence can make bind fail.
   */
  @NonNull
  public final View view;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling it.
   */
  private FragmentExclusiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnBack, @NonNull LinearLayout btnOpenDoc,
      @NonNull ConstraintLayout constrainContainer, @NonNull CardView cvDocPreview,
      @NonNull ImageView imageView, @NonNull ImageView ivBack, @NonNull ImageView ivBadge,
      @NonNull ImageView ivBookmark, @NonNull ImageView ivDocPreview, @NonNull ImageView ivLike,
      @NonNull ImageView ivMoreMenu, @NonNull CircleImageView ivPublisherThumbnail,
      @NonNull ImageView ivShare, @NonNull ImageView ivView, @NonNull PlayerView playerView,
      @NonNull FrameLayout previewContainer, @NonNull RecyclerView rvMoreAboutAnswers,
      @NonNull TextView tvContinueQa, @NonNull TextView tvDocType, @NonNull TextView tvLikeCount,
      @NonNull TextView tvOtherExercises, @NonNull TextView tvPublisherName,
      @NonNull TextView tvTitle, @NonNull TextView tvViewCount, @NonNull View view) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenDoc = btnOpenDoc;
    this.constrainContainer = constrainContainer;
    this.cvDocPreview = cvDocPreview;
    this.imageView = imageView;
    this.ivBack = ivBack;
    this.ivBadge = ivBadge;
    this.ivBookmark = ivBookmark;
    this.ivDocPreview = ivDocPreview;
    this.ivLike = ivLike;
    this.ivMoreMenu = ivMoreMenu;
    this.ivPublisherThumbnail = ivPublisherThumbnail;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.playerView = playerView;
    this.previewContainer = previewContainer;
    this.rvMoreAboutAnswers = rvMoreAboutAnswers;
    this.tvContinueQa = tvContinueQa;
    this.tvDocType = tvDocType;
    this.tvLikeCount = tvLikeCount;
    this.tvOtherExercises = tvOtherExercises;
    this.tvPublisherName = tvPublisherName;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExclusiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and nothing is
    // attached. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExclusiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. LayoutInflater.inflate
    // with attach set to true returns the parent instead of the layout's root, and bind would then
    // search from and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_exclusive_video, parent, false);
    // attachToParent true requires a non-null parent. The one-argument overload always passes
    // false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the subtree below rootView, so the ids may sit at any depth under the root. rootView
   * must be the root of this layout for the final cast to succeed.
   */
  @NonNull
  public static FragmentExclusiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several ids are missing only the earliest in this
    // sequence is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. A view of another class under this id throws ClassCastException here, not the
      // missing-view error below.
      ConstraintLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_open_doc;
      LinearLayout btnOpenDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDoc == null) {
        break missingId;
      }

      id = R.id.constrainContainer;
      ConstraintLayout constrainContainer = ViewBindings.findChildViewById(rootView, id);
      if (constrainContainer == null) {
        break missingId;
      }

      id = R.id.cv_doc_preview;
      CardView cvDocPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvDocPreview == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_doc_preview;
      ImageView ivDocPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivDocPreview == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_more_menu;
      ImageView ivMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreMenu == null) {
        break missingId;
      }

      id = R.id.iv_publisher_thumbnail;
      CircleImageView ivPublisherThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_view;
      ImageView ivView = ViewBindings.findChildViewById(rootView, id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The same typed assignment applies to PlayerView. A plain View under player_view fails with
      // ClassCastException rather than a null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rv_more_about_answers;
      RecyclerView rvMoreAboutAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreAboutAnswers == null) {
        break missingId;
      }

      id = R.id.tv_continue_qa;
      TextView tvContinueQa = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueQa == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tvOtherExercises;
      TextView tvOtherExercises = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherExercises == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      // No type check can fail for this lookup because the target type is View.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups return non-null. Calling bind on a view whose
      // class is not ConstraintLayout throws ClassCastException at this cast.
      return new FragmentExclusiveVideoBinding((ConstraintLayout) rootView, btnBack, btnOpenDoc,
          constrainContainer, cvDocPreview, imageView, ivBack, ivBadge, ivBookmark, ivDocPreview,
          ivLike, ivMoreMenu, ivPublisherThumbnail, ivShare, ivView, playerView, previewContainer,
          rvMoreAboutAnswers, tvContinueQa, tvDocType, tvLikeCount, tvOtherExercises,
          tvPublisherName, tvTitle, tvViewCount, view);
    }
    // id still holds the value set just before the failed lookup. A missing R.id.tv_title
    // therefore yields a full resource name such as "com.renbevo.vooop:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in the failure case, so a caller never receives an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
