/*
 * Maps the fourteen child views of the download_post_item layout, from thumbnails and icons to
 * title and publisher texts, onto typed fields under a ConstraintLayout root. The two inflate
 * methods create the view tree and pass its root to bind, and bind can also wrap a view inflated
 * elsewhere. bind resolves every child by ID in declaration order. It either returns a binding
 * with all fields set or throws a NullPointerException naming the first ID it could not find. No
 * field aliases the root, so getRoot is the only way to reach it.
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

public final class DownloadPostItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivDotsMenuItem;

  /**
   * Declared with the circular image view class rather than ImageView, so the view under
   * iv_publisher_thumbnail must be of that class, or assigning it in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView ivPublisherThumbnail;

  @NonNull
  public final ImageView ivReorderIcon;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final LinearLayout llMediaInfoContainer;

  /**
   * Typed as the androidx CardView; any CardView subclass in the layout also satisfies it.
   */
  @NonNull
  public final CardView materialCardView;

  @NonNull
  public final TextView mediaTypeDuration;

  @NonNull
  public final ImageView mediaTypeIcon;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvPublisher;

  @NonNull
  public final TextView tvPublisherName;

  /**
   * A plain View: bind only requires that something with the ID view exists, whatever its type.
   */
  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes the fourteen children in the same order they are
   * declared.
   */
  private DownloadPostItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull ImageView ivBadge, @NonNull ImageView ivDotsMenuItem,
      @NonNull CircleImageView ivPublisherThumbnail, @NonNull ImageView ivReorderIcon,
      @NonNull ImageView ivThumbnail, @NonNull LinearLayout llMediaInfoContainer,
      @NonNull CardView materialCardView, @NonNull TextView mediaTypeDuration,
      @NonNull ImageView mediaTypeIcon, @NonNull TextView tvPostTitle, @NonNull TextView tvPublisher,
      @NonNull TextView tvPublisherName, @NonNull View view) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.ivBadge = ivBadge;
    this.ivDotsMenuItem = ivDotsMenuItem;
    this.ivPublisherThumbnail = ivPublisherThumbnail;
    this.ivReorderIcon = ivReorderIcon;
    this.ivThumbnail = ivThumbnail;
    this.llMediaInfoContainer = llMediaInfoContainer;
    this.materialCardView = materialCardView;
    this.mediaTypeDuration = mediaTypeDuration;
    this.mediaTypeIcon = mediaTypeIcon;
    this.tvPostTitle = tvPostTitle;
    this.tvPublisher = tvPublisher;
    this.tvPublisherName = tvPublisherName;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is returned detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater returns the item's own root, not the parent; a parent
    // only supplies layout params. addView below attaches when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.download_post_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadPostItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup follows the same pattern: set id, find the child, and break out on null so
      // the code after the block can report id.
      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_dots_menu_item;
      ImageView ivDotsMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDotsMenuItem == null) {
        break missingId;
      }

      id = R.id.iv_publisher_thumbnail;
      CircleImageView ivPublisherThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_reorder_icon;
      ImageView ivReorderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReorderIcon == null) {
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

      id = R.id.media_type_duration;
      TextView mediaTypeDuration = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeDuration == null) {
        break missingId;
      }

      id = R.id.media_type_icon;
      ImageView mediaTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (mediaTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_publisher;
      TextView tvPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisher == null) {
        break missingId;
      }

      id = R.id.tv_publisher_name;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      // The last check; reaching the return below means all fourteen children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after all lookups succeed.
      return new DownloadPostItemBinding((ConstraintLayout) rootView, guideline6, ivBadge,
          ivDotsMenuItem, ivPublisherThumbnail, ivReorderIcon, ivThumbnail, llMediaInfoContainer,
          materialCardView, mediaTypeDuration, mediaTypeIcon, tvPostTitle, tvPublisher,
          tvPublisherName, view);
    }
    // Builds the message from the resource name of the failed id. For example, a layout lacking
    // iv_badge yields a name ending in iv_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
