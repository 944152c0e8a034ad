/*
 * Binds the item_answer_of_answer layout, whose root is a ConstraintLayout, to typed final fields.
 * inflate inflates the layout and hands its root to bind. bind casts the root, looks up five
 * children in a fixed order, and either builds the binding through the private constructor or
 * throws naming the first missing id. The constraintLayout field is the root itself, not a child.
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

import com.renbevo.vooop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAnswerOfAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CircleImageView ivProfileThumbnail;

  @NonNull
  public final ImageView ivUserType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is declared as plain View, so any view class with this id is accepted; callers that
   * need a specific subclass must cast it themselves.
   */
  @NonNull
  public final View view;

  private ItemAnswerOfAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView ivProfileThumbnail,
      @NonNull ImageView ivUserType, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.ivProfileThumbnail = ivProfileThumbnail;
    this.ivUserType = ivUserType;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerOfAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerOfAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that the layout root, not the parent, is returned and bound. The
    // parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.item_answer_of_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerOfAnswerBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast first and stored twice, once as constraintLayout and once as the private
      // root. A root of another class fails here before any lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the variable is typed View, this lookup can fail only when the id is absent, never
      // because of a class mismatch.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemAnswerOfAnswerBinding((ConstraintLayout) rootView, constraintLayout,
          ivProfileThumbnail, ivUserType, tvName, tvTitle, view);
    }
    // Only a break reaches this line, so id holds the failing lookup. For example, if only
    // tv_title is absent, the message ends with the resource name of tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
