/*
 * Turns the fragment_image_viewer layout into typed references for a screen with a
 * CoordinatorLayout root. inflate builds the tree and gives its root to bind, which looks up the
 * included comment sheet first, binds it through its own binding class, then checks the remaining
 * ids in a fixed order. All lookups must succeed before the private constructor runs; the first
 * miss throws a NullPointerException with that id's resource name.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_image_viewer that carry an id. Instances come only from
 * bind(), which either fills every field or throws, so no field is ever null. Included layouts are
 * held as their own bindings, bound from the root of the include.
 */
public final class FragmentImageViewerBinding implements ViewBinding {
  /**
   * Unlike the other screens, the root is a CoordinatorLayout; bind casts to it and getRoot
   * returns it under that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Built inside bind from the view that holds the bottom_sheet_comment id, so the nested binding
   * searches only under that view.
   */
  @NonNull
  public final BottomSheetCommentHideableBinding bottomSheetComment;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as TextView although named as a button, so any view with this id that is a TextView
   * or one of its subclasses passes the lookup.
   */
  @NonNull
  public final TextView btnComment;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivZoomableImage;

  @NonNull
  public final ConstraintLayout toolbarHover;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Private, reached only from bind after all fifteen children are found; arguments are stored as
   * given.
   */
  private FragmentImageViewerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetCommentHideableBinding bottomSheetComment, @NonNull ImageView btnBack,
      @NonNull TextView btnComment, @NonNull ImageView ivBookmark, @NonNull ImageView ivLike,
      @NonNull ImageView ivShare, @NonNull ImageView ivThumbnail,
      @NonNull ImageView ivZoomableImage, @NonNull ConstraintLayout toolbarHover,
      @NonNull TextView tvDescription, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvViewCount) {
    this.rootView = rootView;
    this.bottomSheetComment = bottomSheetComment;
    this.btnBack = btnBack;
    this.btnComment = btnComment;
    this.ivBookmark = ivBookmark;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivThumbnail = ivThumbnail;
    this.ivZoomableImage = ivZoomableImage;
    this.toolbarHover = toolbarHover;
    this.tvDescription = tvDescription;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
  }

  /**
   * Returns the same CoordinatorLayout instance that bind received, narrowing ViewBinding's View
   * return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout_ attributes produce no
    // LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_image_viewer, parent, false);
    // Attachment precedes bind, so if bind throws, the root stays added to parent with no binding
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageViewerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // First in the sequence: if this id is absent nothing else is checked, and the message names
      // bottom_sheet_comment even when later ids are also missing.
      id = R.id.bottom_sheet_comment;
      View bottomSheetComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComment == null) {
        break missingId;
      }
      // Bound before btn_back is looked up, so whatever the nested bind throws ends this method
      // before the other ids are reached.
      BottomSheetCommentHideableBinding binding_bottomSheetComment = BottomSheetCommentHideableBinding.bind(bottomSheetComment);

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_comment;
      TextView btnComment = ViewBindings.findChildViewById(rootView, id);
      if (btnComment == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      ImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_zoomable_image;
      ImageView ivZoomableImage = ViewBindings.findChildViewById(rootView, id);
      if (ivZoomableImage == null) {
        break missingId;
      }

      id = R.id.toolbar_hover;
      // The variable's type fixes the cast inside findChildViewById, so a view with this id that
      // is not a ConstraintLayout throws ClassCastException at this assignment.
      ConstraintLayout toolbarHover = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // The root is cast only here, after every lookup succeeded; a root that is not a
      // CoordinatorLayout then fails with ClassCastException rather than the missing-view message.
      return new FragmentImageViewerBinding((CoordinatorLayout) rootView,
          binding_bottomSheetComment, btnBack, btnComment, ivBookmark, ivLike, ivShare,
          ivThumbnail, ivZoomableImage, toolbarHover, tvDescription, tvLikeCount, tvName, tvTime,
          tvTitle, tvViewCount);
    }
    // id still holds the value set just before the failed lookup, so the resource name names
    // exactly the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
