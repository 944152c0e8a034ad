/*
 * Binds the single required child of the fragment_course_category layout, a RecyclerView, to a
 * typed field. It uses the same inflate-then-bind path as the other bindings: inflate the layout,
 * optionally attach it to a parent, then look up the child by id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class FragmentCourseCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCourseCategoryV;

  private FragmentCourseCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCourseCategoryV) {
    this.rootView = rootView;
    this.rvCourseCategoryV = rvCourseCategoryV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_course_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the failure path after this block can only ever report
    // rv_course_category_v.
    missingId: {
      id = R.id.rv_course_category_v;
      RecyclerView rvCourseCategoryV = ViewBindings.findChildViewById(rootView, id);
      if (rvCourseCategoryV == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentCourseCategoryBinding((ConstraintLayout) rootView, rvCourseCategoryV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
