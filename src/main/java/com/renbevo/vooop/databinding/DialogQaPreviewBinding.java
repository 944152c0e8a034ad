/*
 * Turns R.layout.dialog_qa_preview into a typed holder of nineteen views: eighteen found below the
 * root by id, plus dialogQaPreviewContainer, which is the root itself. inflate builds the tree and
 * always ends in bind. bind looks the ids up in field order, stops at the first miss and throws
 * with that id's resource name; otherwise it passes every reference to the private constructor.
 * The root cast sits between the sixth and seventh lookups, so it can only fail once the first six
 * ids are found. rootView and dialogQaPreviewContainer end up as the same object.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.dialog_qa_preview that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class DialogQaPreviewBinding implements ViewBinding {
  /**
   * Only getRoot returns it; the same object is also public as dialogQaPreviewContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAnswers;

  @NonNull
  public final ImageView btnBookmark;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  /**
   * A descendant ConstraintLayout found by id, unlike dialogQaPreviewContainer, which is the root.
   */
  @NonNull
  public final ConstraintLayout clPictureContainer;

  @NonNull
  public final ConstraintLayout dialogQaPreviewContainer;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivProfileThumbnail;

  @NonNull
  public final ProgressBar progressImageLoading;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvReplyCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Typed as plain View, so a view of any class with this id is accepted, and callers cast it
   * themselves.
   */
  @NonNull
  public final View view;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2, so it is driven by a PagerAdapter rather
   * than a RecyclerView adapter.
   */
  @NonNull
  public final ViewPager vpImages;

  /**
   * Arguments are positional and many share a type, such as the four ImageViews after btnAnswers
   * and the six TextViews near the end, so a swap in bind's call still compiles; the order here
   * must match the one there.
   */
  private DialogQaPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAnswers,
      @NonNull ImageView btnBookmark, @NonNull ImageView btnClose, @NonNull ImageView btnLike,
      @NonNull ImageView btnShare, @NonNull ConstraintLayout clPictureContainer,
      @NonNull ConstraintLayout dialogQaPreviewContainer, @NonNull ImageView imageView2,
      @NonNull ImageView ivProfileThumbnail, @NonNull ProgressBar progressImageLoading,
      @NonNull TabLayout tabIndicator, @NonNull TextView tvDescription,
      @NonNull TextView tvLikeCount, @NonNull TextView tvPublisher,
      @NonNull TextView tvReplyCount, @NonNull TextView tvTitle, @NonNull TextView tvViewCount,
      @NonNull View view, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.btnAnswers = btnAnswers;
    this.btnBookmark = btnBookmark;
    this.btnClose = btnClose;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.clPictureContainer = clPictureContainer;
    this.dialogQaPreviewContainer = dialogQaPreviewContainer;
    this.imageView2 = imageView2;
    this.ivProfileThumbnail = ivProfileThumbnail;
    this.progressImageLoading = progressImageLoading;
    this.tabIndicator = tabIndicator;
    this.tvDescription = tvDescription;
    this.tvLikeCount = tvLikeCount;
    this.tvPublisher = tvPublisher;
    this.tvReplyCount = tvReplyCount;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.view = view;
    this.vpImages = vpImages;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach: the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static DialogQaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_qa_preview, parent, false);
    // addView comes before bind, so if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also callable on a view that was inflated elsewhere. Each lookup's result is cast to its
   * field's type, so an id on a view of another class throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static DialogQaPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Example: if the root is a FrameLayout and btn_close is missing, the third lookup breaks
    // before the root cast runs, so the error names btn_close rather than reporting a bad cast.
    missingId: {
      id = R.id.btn_answers;
      Button btnAnswers = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswers == null) {
        break missingId;
      }

      id = R.id.btn_bookmark;
      ImageView btnBookmark = ViewBindings.findChildViewById(rootView, id);
      if (btnBookmark == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // The root cast follows this lookup, so a wrong root type is reported only after these six
      // ids resolve.
      id = R.id.cl_picture_container;
      ConstraintLayout clPictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPictureContainer == null) {
        break missingId;
      }

      // The root itself, taken by cast; findChildViewById only searches below it.
      ConstraintLayout dialogQaPreviewContainer = (ConstraintLayout) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_profile_thumbnail;
      ImageView ivProfileThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileThumbnail == null) {
        break missingId;
      }

      id = R.id.progress_image_loading;
      ProgressBar progressImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressImageLoading == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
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

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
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

      // Last lookup; once it passes, every value is non-null and the constructor call follows.
      id = R.id.vp_images;
      ViewPager vpImages = ViewBindings.findChildViewById(rootView, id);
      if (vpImages == null) {
        break missingId;
      }

      // rootView is cast a second time here, giving the same object already held in
      // dialogQaPreviewContainer.
      return new DialogQaPreviewBinding((ConstraintLayout) rootView, btnAnswers, btnBookmark,
          btnClose, btnLike, btnShare, clPictureContainer, dialogQaPreviewContainer, imageView2,
          ivProfileThumbnail, progressImageLoading, tabIndicator, tvDescription, tvLikeCount,
          tvPublisher, tvReplyCount, tvTitle, tvViewCount, view, vpImages);
    }
    // Reached only by a break. id holds the first absent id, and getResourceName turns it into the
    // package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error type is NullPointerException, so a caller that catches it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
