/*
 * Gives typed access to the views of the layout_chapter_child layout. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up the guideline, the three image views
 * and the title text by id, then wraps them with the root. A missing view stops binding with a
 * NullPointerException that names its id, and getRoot returns the exact view that was bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class LayoutChapterChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivChildIndicator;

  @NonNull
  public final ImageView ivLowerLine;

  @NonNull
  public final ImageView ivUpperLine;

  @NonNull
  public final TextView tvTitleChild;

  private LayoutChapterChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull ImageView ivChildIndicator,
      @NonNull ImageView ivLowerLine, @NonNull ImageView ivUpperLine,
      @NonNull TextView tvTitleChild) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.ivChildIndicator = ivChildIndicator;
    this.ivLowerLine = ivLowerLine;
    this.ivUpperLine = ivUpperLine;
    this.tvTitleChild = tvTitleChild;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChapterChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChapterChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // gets the right view. A non-null parent still supplies the layout parameters, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.layout_chapter_child, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChapterChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_child_indicator;
      ImageView ivChildIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivChildIndicator == null) {
        break missingId;
      }

      id = R.id.iv_lower_line;
      ImageView ivLowerLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLowerLine == null) {
        break missingId;
      }

      id = R.id.iv_upper_line;
      ImageView ivUpperLine = ViewBindings.findChildViewById(rootView, id);
      if (ivUpperLine == null) {
        break missingId;
      }

      id = R.id.tv_title_child;
      TextView tvTitleChild = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChild == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, and it runs only after all five
      // lookups have succeeded.
      return new LayoutChapterChildBinding((ConstraintLayout) rootView, guideline2,
          ivChildIndicator, ivLowerLine, ivUpperLine, tvTitleChild);
    }
    // getResourceName returns the full package:type/entry name, so a tree lacking iv_lower_line
    // fails with a message ending in id/iv_lower_line. A tree lacking both guideline2 and
    // iv_lower_line reports only guideline2, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
