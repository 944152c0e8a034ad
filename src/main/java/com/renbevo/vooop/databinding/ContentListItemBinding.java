/*
 * Holds typed references into one inflated row of the content_list_item layout: its thumbnails,
 * badge, media type icon, title, publisher, duration, like and view counts, and several unnamed
 * helper views. The root is a ConstraintLayout. inflate builds the tree and passes it to bind, and
 * bind can also be given an existing tree. bind searches for each child in a fixed order and
 * either returns a binding with every field non-null or throws NullPointerException naming the
 * first child it could not find. The binding keeps no state beyond these references.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not searched for: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContentList;

  /**
   * Even this layout helper is required. If it is removed from the layout, bind throws with its
   * name.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivMediaType;

  @NonNull
  public final CircleImageView ivPublisherThumbnail;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llMediaInfoContainer;

  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewCount;

  /**
   * Typed as plain View, so a view of any class with this id satisfies bind. Only its absence
   * causes a failure.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind once every lookup has returned non-null.
   */
  private ContentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentList, @NonNull Guideline guideline6,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView ivBadge,
      @NonNull ImageView ivMediaType, @NonNull CircleImageView ivPublisherThumbnail,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llMediaInfoContainer,
      @NonNull CardView materialCardView, @NonNull TextView tvDuration,
      @NonNull TextView tvLikeCount, @NonNull TextView tvPublisherName, @NonNull TextView tvTitle,
      @NonNull TextView tvViewCount, @NonNull View view) {
    this.rootView = rootView;
    this.clContentList = clContentList;
    this.guideline6 = guideline6;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivBadge = ivBadge;
    this.ivMediaType = ivMediaType;
    this.ivPublisherThumbnail = ivPublisherThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.llMediaInfoContainer = llMediaInfoContainer;
    this.materialCardView = materialCardView;
    this.tvDuration = tvDuration;
    this.tvLikeCount = tvLikeCount;
    this.tvPublisherName = tvPublisherName;
    this.tvTitle = tvTitle;
    this.tvViewCount = tvViewCount;
    this.view = view;
  }

  /**
   * Returns the root as a ConstraintLayout, matching the cast bind makes.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are ignored and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent but false lets the root get layout parameters from parent without being added
    // yet. Adding happens only on the line below.
    View root = inflater.inflate(R.layout.content_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even though the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. The cast below is the first step, so a root of another
   * class throws ClassCastException before any child is searched for.
   */
  @NonNull
  public static ContentListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the throw, skipping the return. id then still
    // holds the value that failed.
    missingId: {
      // The list container is the root itself, so it cannot be reported missing.
      ConstraintLayout clContentList = (ConstraintLayout) rootView;

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      // Each typed lookup also requires the matching class. A view with this id that is not an
      // ImageView makes the assignment throw ClassCastException rather than reaching the
      // missing-view message.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_media_type;
      ImageView ivMediaType = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaType == null) {
        break missingId;
      }

      id = R.id.iv_publisher_thumbnail;
      CircleImageView ivPublisherThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ll_media_info_container;
      LinearLayout llMediaInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMediaInfoContainer == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      CardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. The root is passed twice, as rootView and
      // as clContentList.
      return new ContentListItemBinding((ConstraintLayout) rootView, clContentList, guideline6,
          imageView, imageView2, ivBadge, ivMediaType, ivPublisherThumbnail, ivThumbnail,
          llMediaInfoContainer, materialCardView, tvDuration, tvLikeCount, tvPublisherName, tvTitle,
          tvViewCount, view);
    }
    // For example, if only tv_view_count is absent, every earlier lookup succeeds, the break
    // happens there, and the message names tv_view_count. The lookup for view after it is never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
