/*
 * Turns the fragment_comment layout into typed references for the comment screen's views. inflate
 * creates the tree and passes its root to bind, which checks six ids in a fixed order and builds
 * the binding only when all are present; otherwise it throws with the first id it could not find.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.fragment_comment that carry an id. Instances come only from bind(),
 * which either fills every field or throws, so no field is ever null.
 */
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so the lookup accepts any view with this id that is a FrameLayout or a
   * subclass of it; a view of another class fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout btnAddComment;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvNoData;

  private FragmentCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnAddComment, @NonNull EditText etComment, @NonNull ImageView ivSend,
      @NonNull ImageView ivThumbnail, @NonNull RecyclerView rvComment, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.btnAddComment = btnAddComment;
    this.etComment = etComment;
    this.ivSend = ivSend;
    this.ivThumbnail = ivThumbnail;
    this.rvComment = rvComment;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment, so the inflated root
   * gets no LayoutParams from a parent.
   */
  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    // Adding to parent comes before bind, so a later missing id throws after the view is already
    // in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Order decides the message: with both et_comment and tv_no_data absent, the search stops at
      // et_comment and tv_no_data is never looked up.
      id = R.id.btn_add_comment;
      FrameLayout btnAddComment = ViewBindings.findChildViewById(rootView, id);
      if (btnAddComment == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_send;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast only after every child was found, so a root of another class gives a
      // ClassCastException, not the missing-view message.
      return new FragmentCommentBinding((ConstraintLayout) rootView, btnAddComment, etComment,
          ivSend, ivThumbnail, rvComment, tvNoData);
    }
    // Runs only when the block was left by a break; id then holds the failed lookup, and
    // getResourceName turns it into a readable package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
