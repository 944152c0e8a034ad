/*
 * Binds the item_major_rv layout, whose root is a ConstraintLayout, to a RecyclerView and a
 * TextView found by id. inflate creates the layout and passes the root to bind. bind looks up both
 * children in order, then casts the root and builds the binding, or throws naming the first id
 * that was not found.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class ItemMajorRvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the reference is stored. This class sets no adapter or layout manager, so the caller must
   * configure them before the list shows items.
   */
  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final TextView tvTitle;

  private ItemMajorRvBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvGrade,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGrade = rvGrade;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false so that the inflater returns the layout root rather than the parent. When
    // attachToParent is true, the root is added by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_major_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorRvBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      // rv_grade is looked up first, so when both children are absent the exception names
      // rv_grade.
      id = R.id.rv_grade;
      RecyclerView rvGrade = ViewBindings.findChildViewById(rootView, id);
      if (rvGrade == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed. A root of another class throws a
      // ClassCastException here instead of the missing-view exception.
      return new ItemMajorRvBinding((ConstraintLayout) rootView, rvGrade, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
