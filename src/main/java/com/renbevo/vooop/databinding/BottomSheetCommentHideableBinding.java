package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renbevo.vooop.R;

/**
 * Holds the views of R.layout.bottom_sheet_comment_hideable that carry an id. Instances come only
 * from bind(), which either fills every field or throws, so no field is ever null.
 */
public final class BottomSheetCommentHideableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bsCommentContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TabLayout tabComment;

  @NonNull
  public final ViewPager2 vpComment;

  private BottomSheetCommentHideableBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsCommentContainer, @NonNull ImageView btnClose,
      @NonNull TabLayout tabComment, @NonNull ViewPager2 vpComment) {
    this.rootView = rootView;
    this.bsCommentContainer = bsCommentContainer;
    this.btnClose = btnClose;
    this.tabComment = tabComment;
    this.vpComment = vpComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentHideableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCommentHideableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root is what bind receives; parent still supplies the
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_comment_hideable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentHideableBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // The root itself, taken by cast; findChildViewById only searches below it.
      ConstraintLayout bsCommentContainer = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tab_comment;
      TabLayout tabComment = ViewBindings.findChildViewById(rootView, id);
      if (tabComment == null) {
        break missingId;
      }

      id = R.id.vp_comment;
      ViewPager2 vpComment = ViewBindings.findChildViewById(rootView, id);
      if (vpComment == null) {
        break missingId;
      }

      return new BottomSheetCommentHideableBinding((ConstraintLayout) rootView,
          bsCommentContainer, btnClose, tabComment, vpComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
