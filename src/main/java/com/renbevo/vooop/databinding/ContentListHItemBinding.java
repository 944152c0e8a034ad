/*
 * Holds typed references into one inflated row of the content_list_h_item layout, whose root is a
 * ConstraintLayout, so code that fills the row can reach its thumbnails, title, publisher and
 * duration views directly. inflate builds the tree and passes it to bind. bind can also be called
 * on a tree inflated elsewhere. bind either returns a binding with every field set, or throws
 * NullPointerException naming the first child it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContentListHItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind casts the root into this field instead of searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout clContentList;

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
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind after all of its lookups have succeeded.
   */
  private ContentListHItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentList, @NonNull ImageView ivMediaType,
      @NonNull CircleImageView ivPublisherThumbnail, @NonNull ImageView ivThumbnail,
      @NonNull LinearLayout llMediaInfoContainer, @NonNull CardView materialCardView,
      @NonNull TextView tvDuration, @NonNull TextView tvPublisherName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContentList = clContentList;
    this.ivMediaType = ivMediaType;
    this.ivPublisherThumbnail = ivPublisherThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.llMediaInfoContainer = llMediaInfoContainer;
    this.materialCardView = materialCardView;
    this.tvDuration = tvDuration;
    this.tvPublisherName = tvPublisherName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as ConstraintLayout, which is the class bind cast it to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentListHItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not resolved, and the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentListHItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters for the root. Whether the root is added
    // is decided by the check below.
    View root = inflater.inflate(R.layout.content_list_h_item, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout. Here the cast is the first step, so a wrong root class
   * throws ClassCastException before any child is searched for.
   */
  @NonNull
  public static ContentListHItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id left at the id that
    // failed.
    missingId: {
      ConstraintLayout clContentList = (ConstraintLayout) rootView;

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

      // Declared as an androidx CardView. A view found under this id that is not a CardView makes
      // the assignment throw ClassCastException instead of taking the missing-view path.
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

      // Reached only when all eight lookups have found a view. The root appears twice, as rootView
      // and as clContentList.
      return new ContentListHItemBinding((ConstraintLayout) rootView, clContentList, ivMediaType,
          ivPublisherThumbnail, ivThumbnail, llMediaInfoContainer, materialCardView, tvDuration,
          tvPublisherName, tvTitle);
    }
    // For example, if both iv_thumbnail and tv_title are absent, the break happens at
    // iv_thumbnail, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
