/*
 * Wraps the view tree of one comment row, whose root is a LinearLayout, and keeps typed, non-null
 * references to its named parts so callers can set text, images and click handlers without
 * searching by id. Callers either use inflate, which builds the tree from the comment_parent_item
 * layout and then hands it to bind, or call bind on a tree that already exists. bind looks up each
 * part in a fixed order and returns a complete binding, or throws NullPointerException naming the
 * first part it could not find. Once built, the object only holds these references and keeps no
 * other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentParentItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind assigns the same root object to bestAnswerContainer as well, so the
   * two fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView bestAnswerCardView;

  /**
   * This field is not found by id. bind casts the root view itself into it, so it can never be
   * reported as missing, and it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout bestAnswerContainer;

  @NonNull
  public final LinearLayout btnLike;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final TextView btnShowReply;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final CircleImageView ivThumbnail;

  @NonNull
  public final TextView texView;

  @NonNull
  public final TextView tvCommentBody;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes a value only after its lookup has
   * returned non-null.
   */
  private CommentParentItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView bestAnswerCardView, @NonNull LinearLayout bestAnswerContainer,
      @NonNull LinearLayout btnLike, @NonNull ImageView btnMore, @NonNull TextView btnShowReply,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView ivLike,
      @NonNull CircleImageView ivThumbnail, @NonNull TextView texView,
      @NonNull TextView tvCommentBody, @NonNull TextView tvLikeCount, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bestAnswerCardView = bestAnswerCardView;
    this.bestAnswerContainer = bestAnswerContainer;
    this.btnLike = btnLike;
    this.btnMore = btnMore;
    this.btnShowReply = btnShowReply;
    this.constraintLayout1 = constraintLayout1;
    this.ivLike = ivLike;
    this.ivThumbnail = ivThumbnail;
    this.texView = texView;
    this.tvCommentBody = tvCommentBody;
    this.tvLikeCount = tvLikeCount;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root's real
   * class without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root element are not resolved against
   * any container, and the root is left unattached.
   */
  @NonNull
  public static CommentParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false for attaching lets the root get layout parameters
    // from parent, while the next lines decide whether it is actually added.
    View root = inflater.inflate(R.layout.comment_parent_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout with a missing child still throws even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree. The root must be a LinearLayout, or the cast further down throws
   * ClassCastException. That cast only runs once bestAnswerCardView has been found.
   */
  @NonNull
  public static CommentParentItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below while id still holds the id just tried. Only a pass in which every lookup
    // succeeds reaches the return.
    missingId: {
      id = R.id.bestAnswerCardView;
      MaterialCardView bestAnswerCardView = ViewBindings.findChildViewById(rootView, id);
      if (bestAnswerCardView == null) {
        break missingId;
      }

      // No search happens here. The container is the root view itself, and this cast is where a
      // root of another class fails.
      LinearLayout bestAnswerContainer = (LinearLayout) rootView;

      id = R.id.btn_like;
      LinearLayout btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_show_reply;
      TextView btnShowReply = ViewBindings.findChildViewById(rootView, id);
      if (btnShowReply == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      CircleImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.texView;
      TextView texView = ViewBindings.findChildViewById(rootView, id);
      if (texView == null) {
        break missingId;
      }

      id = R.id.tv_comment_body;
      TextView tvCommentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBody == null) {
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

      // Reached only after every lookup returned non-null. The root is cast again for the rootView
      // field, so rootView and bestAnswerContainer end up as one object.
      return new CommentParentItemBinding((LinearLayout) rootView, bestAnswerCardView,
          bestAnswerContainer, btnLike, btnMore, btnShowReply, constraintLayout1, ivLike,
          ivThumbnail, texView, tvCommentBody, tvLikeCount, tvName, tvTime);
    }
    // Turns the numeric id into its resource name for the message. For example, if both iv_like
    // and tv_time are absent, id still holds iv_like's value when the break happens, so only
    // iv_like is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Because it is unchecked, callers need no try block, and a layout that lacks a required part
    // fails at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
