/*
 * Gives typed access to the views of the layout_chapter_group layout. inflate builds the tree and
 * passes it to bind. bind finds the indicator image, the linear layout, the title text and view1
 * by id, and only then creates the binding. A missing view ends binding with a
 * NullPointerException carrying that view's resource name.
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

import com.renbevo.vooop.R;

public final class LayoutChapterGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGroupIndicator;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  private LayoutChapterGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGroupIndicator, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.ivGroupIndicator = ivGroupIndicator;
    this.linearLayout = linearLayout;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the layout's own root comes back for bind. Attaching to
    // parent, when asked, happens through addView below.
    View root = inflater.inflate(R.layout.layout_chapter_group, parent, false);
    // If attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_group_indicator;
      ImageView ivGroupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIndicator == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // view1 is typed only as View, so any view class carrying this id is accepted.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, and it needs the root to be a
      // ConstraintLayout.
      return new LayoutChapterGroupBinding((ConstraintLayout) rootView, ivGroupIndicator,
          linearLayout, tvTitle, view1);
    }
    // For a tree with no tv_title, the message ends in id/tv_title, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
