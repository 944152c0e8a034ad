/*
 * Binds the include_comment layout: a ConstraintLayout root holding a close button image, a title
 * container, a TabLayout and a ViewPager2. inflate builds the layout and passes its root to bind.
 * bind looks up each child by id in a fixed order and either returns a binding holding all of them
 * or throws NullPointerException naming the first missing id. The root is exposed both by getRoot
 * and as bsCommentContainer.
 */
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

public final class IncludeCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout bsCommentContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ConstraintLayout clTitleContainer;

  @NonNull
  public final TabLayout tabComment;

  @NonNull
  public final ViewPager2 vpComment;

  private IncludeCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsCommentContainer, @NonNull ImageView btnClose,
      @NonNull ConstraintLayout clTitleContainer, @NonNull TabLayout tabComment,
      @NonNull ViewPager2 vpComment) {
    this.rootView = rootView;
    this.bsCommentContainer = bsCommentContainer;
    this.btnClose = btnClose;
    this.clTitleContainer = clTitleContainer;
    this.tabComment = tabComment;
    this.vpComment = vpComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind sees the layout root rather than the parent.
    // Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.include_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order of lookups decides what is reported: if both tab_comment and vp_comment were
    // absent, the break at tab_comment fires first, so only tab_comment appears in the message.
    missingId: {
      // This is a cast without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout bsCommentContainer = (ConstraintLayout) rootView;

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cl_title_container;
      ConstraintLayout clTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTitleContainer == null) {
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

      return new IncludeCommentBinding((ConstraintLayout) rootView, bsCommentContainer, btnClose,
          clTitleContainer, tabComment, vpComment);
    }
    // getResourceName converts the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
