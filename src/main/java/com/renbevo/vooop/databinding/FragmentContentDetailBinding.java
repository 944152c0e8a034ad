/*
 * Gathers typed references to the views of the fragment_content_detail layout so callers can reach
 * them as fields instead of looking each one up. The static inflate methods inflate that layout
 * and pass its root to bind. bind looks up every required id under the root, wraps three included
 * layouts in their own binding objects, and hands all results to the private constructor. If any
 * id is not found, bind stops at the first one in its lookup order and throws NullPointerException
 * naming that id's resource name. Instances are immutable after construction, and getRoot exposes
 * the root view for the caller to attach or return.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance
 * holds a view or binding that bind actually found.
 */
public final class FragmentContentDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot; bind casts the view
   * it receives to ConstraintLayout, so a layout whose root is another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view: bind finds the included layout's root by id and wraps it
   * with that layout's own bind method, so its children are reached through this object.
   */
  @NonNull
  public final BottomSheetCommentBinding bottomSheetComment;

  /**
   * Nested binding for a second included layout, built the same way as bottomSheetComment but with
   * a different binding class.
   */
  @NonNull
  public final IncludeCommentBinding bottomSheetComment2;

  /**
   * Nested binding for the included description layout, also produced by calling its own bind on
   * the view found by id.
   */
  @NonNull
  public final BottomSheetDescriptionBinding bottomSheetDescription;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDescription;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnOpenDoc;

  @NonNull
  public final CoordinatorLayout coordinateContainerComment;

  @NonNull
  public final CoordinatorLayout coordinateContainerDescription;

  @NonNull
  public final CardView cvDocPreview;

  @NonNull
  public final ConstraintLayout cvTitle;

  /**
   * Guideline is a ConstraintLayout positioning helper; it is found by id like the other children,
   * so it must also exist in the layout or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineDescription;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBookmark;

  @NonNull
  public final ImageView ivDocPreview;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivPublisherThumbnail;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final NestedScrollView nestedScrollContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final RecyclerView rvContentPosts;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDocType;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvSeeAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalBytes;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup in bind without a cast
   * failure.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewDownloadSize;

  /**
   * Only stores what bind passes in; it performs no lookups or checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private FragmentContentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetCommentBinding bottomSheetComment,
      @NonNull IncludeCommentBinding bottomSheetComment2,
      @NonNull BottomSheetDescriptionBinding bottomSheetDescription, @NonNull ImageView btnBack,
      @NonNull ImageView btnDescription, @NonNull ImageView btnMore,
      @NonNull LinearLayout btnOpenDoc,
      @NonNull CoordinatorLayout coordinateContainerComment,
      @NonNull CoordinatorLayout coordinateContainerDescription, @NonNull CardView cvDocPreview,
      @NonNull ConstraintLayout cvTitle, @NonNull Guideline guideline,
      @NonNull Guideline guidelineDescription, @NonNull ImageView imageView,
      @NonNull ImageView ivBadge, @NonNull ImageView ivBookmark, @NonNull ImageView ivDocPreview,
      @NonNull ImageView ivDownload, @NonNull ImageView ivLike,
      @NonNull CircleImageView ivPublisherThumbnail, @NonNull ImageView ivShare,
      @NonNull ImageView ivView, @NonNull LinearLayout linearLayout,
      @NonNull NestedScrollView nestedScrollContainer, @NonNull PlayerView playerView,
      @NonNull FrameLayout previewContainer, @NonNull RecyclerView rvContentPosts,
      @NonNull TextView textView, @NonNull TextView tvDocType, @NonNull TextView tvKnowMore,
      @NonNull TextView tvLikeCount, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvPublisherName, @NonNull TextView tvSeeAll, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalBytes, @NonNull TextView tvViewCount, @NonNull View view,
      @NonNull View viewDownloadSize) {
    this.rootView = rootView;
    this.bottomSheetComment = bottomSheetComment;
    this.bottomSheetComment2 = bottomSheetComment2;
    this.bottomSheetDescription = bottomSheetDescription;
    this.btnBack = btnBack;
    this.btnDescription = btnDescription;
    this.btnMore = btnMore;
    this.btnOpenDoc = btnOpenDoc;
    this.coordinateContainerComment = coordinateContainerComment;
    this.coordinateContainerDescription = coordinateContainerDescription;
    this.cvDocPreview = cvDocPreview;
    this.cvTitle = cvTitle;
    this.guideline = guideline;
    this.guidelineDescription = guidelineDescription;
    this.imageView = imageView;
    this.ivBadge = ivBadge;
    this.ivBookmark = ivBookmark;
    this.ivDocPreview = ivDocPreview;
    this.ivDownload = ivDownload;
    this.ivLike = ivLike;
    this.ivPublisherThumbnail = ivPublisherThumbnail;
    this.ivShare = ivShare;
    this.ivView = ivView;
    this.linearLayout = linearLayout;
    this.nestedScrollContainer = nestedScrollContainer;
    this.playerView = playerView;
    this.previewContainer = previewContainer;
    this.rvContentPosts = rvContentPosts;
    this.textView = textView;
    this.tvDocType = tvDocType;
    this.tvKnowMore = tvKnowMore;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvPublisherName = tvPublisherName;
    this.tvSeeAll = tvSeeAll;
    this.tvTitle = tvTitle;
    this.tvTotalBytes = tvTotalBytes;
    this.tvViewCount = tvViewCount;
    this.view = view;
    this.viewDownloadSize = viewDownloadSize;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed narrowly so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater creates no layout
   * params for the root, so whichever container later receives getRoot supplies them.
   */
  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it; attachToParent true requires
   * a non-null parent, since parent.addView is called directly.
   */
  @NonNull
  public static FragmentContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as attachToRoot so the inflater returns the layout's own root rather
    // than parent; parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_content_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned value as the layout root, so bind
      // below still receives the ConstraintLayout and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, storing the current id before each lookup so
   * the failure path can report it; for example, if btn_back and tv_title were both absent, the
   * message would name btn_back because it is checked first.
   */
  @NonNull
  public static FragmentContentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block ends only by return on success or by break on a missing view, so code
    // after it runs only on failure, and id then holds the id that was not found.
    missingId: {
      id = R.id.bottom_sheet_comment;
      // Kept as a plain View since it is only passed on to the included layout's bind.
      View bottomSheetComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComment == null) {
        break missingId;
      }
      // Wrapped as soon as it is found, so the included binding is built before any later outer id
      // is checked.
      BottomSheetCommentBinding binding_bottomSheetComment = BottomSheetCommentBinding.bind(bottomSheetComment);

      id = R.id.bottom_sheet_comment2;
      View bottomSheetComment2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetComment2 == null) {
        break missingId;
      }
      IncludeCommentBinding binding_bottomSheetComment2 = IncludeCommentBinding.bind(bottomSheetComment2);

      id = R.id.bottom_sheet_description;
      View bottomSheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDescription == null) {
        break missingId;
      }
      BottomSheetDescriptionBinding binding_bottomSheetDescription = BottomSheetDescriptionBinding.bind(bottomSheetDescription);

      id = R.id.btn_back;
      // findChildViewById is generic and its result type is inferred from this variable, so a view
      // with the right id but a class that is not an ImageView fails here with ClassCastException
      // rather than returning null.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_description;
      ImageView btnDescription = ViewBindings.findChildViewById(rootView, id);
      if (btnDescription == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_open_doc;
      LinearLayout btnOpenDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDoc == null) {
        break missingId;
      }

      id = R.id.coordinate_container_comment;
      CoordinatorLayout coordinateContainerComment = ViewBindings.findChildViewById(rootView, id);
      if (coordinateContainerComment == null) {
        break missingId;
      }

      id = R.id.coordinate_container_description;
      CoordinatorLayout coordinateContainerDescription = ViewBindings.findChildViewById(rootView, id);
      if (coordinateContainerDescription == null) {
        break missingId;
      }

      id = R.id.cv_doc_preview;
      CardView cvDocPreview = ViewBindings.findChildViewById(rootView, id);
      if (cvDocPreview == null) {
        break missingId;
      }

      id = R.id.cv_title;
      ConstraintLayout cvTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_description;
      Guideline guidelineDescription = ViewBindings.findChildViewById(rootView, id);
      if (guidelineDescription == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_publisher_thumbnail;
      // The view declared with this id must be a CircleImageView for the implicit cast to succeed;
      // a plain ImageView with the same id would fail here.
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nested_scroll_container;
      NestedScrollView nestedScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollContainer == null) {
        break missingId;
      }

      id = R.id.player_view;
      // Like every other entry, a missing player view id ends the whole bind rather than leaving
      // this field null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.rv_content_posts;
      RecyclerView rvContentPosts = ViewBindings.findChildViewById(rootView, id);
      if (rvContentPosts == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_doc_type;
      TextView tvDocType = ViewBindings.findChildViewById(rootView, id);
      if (tvDocType == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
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

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_bytes;
      TextView tvTotalBytes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBytes == null) {
        break missingId;
      }

      id = R.id.tv_view_count;
      TextView tvViewCount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCount == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_download_size;
      View viewDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (viewDownloadSize == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast of rootView to ConstraintLayout
      // happens here, after all children are found, so a wrong root type is detected last.
      return new FragmentContentDetailBinding((ConstraintLayout) rootView,
          binding_bottomSheetComment, binding_bottomSheetComment2, binding_bottomSheetDescription,
          btnBack, btnDescription, btnMore, btnOpenDoc, coordinateContainerComment,
          coordinateContainerDescription, cvDocPreview, cvTitle, guideline, guidelineDescription,
          imageView, ivBadge, ivBookmark, ivDocPreview, ivDownload, ivLike, ivPublisherThumbnail,
          ivShare, ivView, linearLayout, nestedScrollContainer, playerView, previewContainer,
          rvContentPosts, textView, tvDocType, tvKnowMore, tvLikeCount, tvName, tvProgress,
          tvPublisherName, tvSeeAll, tvTitle, tvTotalBytes, tvViewCount, view, viewDownloadSize);
    }
    // id still holds the last value assigned before the break, which is the missing view's id;
    // getResourceName turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers of inflate or bind
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
