/*
 * Binds the exam_files_fragment layout, rooted at a ConstraintLayout, to three list and message
 * views. inflate creates the view tree, and bind then finds the EpoxyRecyclerView, the
 * RecyclerView and the no-data TextView in that order. The constructor runs only when all three
 * are present. Otherwise bind throws with the name of the first missing id.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.renbevo.vooop.R;

public final class ExamFilesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final RecyclerView rvExamList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private, so every instance has passed bind's checks and all three fields are non-null.
   */
  private ExamFilesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull RecyclerView rvExamList,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.rvExamList = rvExamList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExamFilesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExamFilesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens next and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.exam_files_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExamFilesFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.epoxyRecyclerView;
      // findChildViewById searches below rootView, not rootView itself. The root is cast to
      // ConstraintLayout on success, so a different root type throws ClassCastException.
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_exam_list;
      RecyclerView rvExamList = ViewBindings.findChildViewById(rootView, id);
      if (rvExamList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      return new ExamFilesFragmentBinding((ConstraintLayout) rootView, epoxyRecyclerView,
          rvExamList, tvNoData);
    }
    // Reached only through a break, so id is the failed lookup. If epoxyRecyclerView is absent,
    // rv_exam_list and tv_no_data are never checked, and the message names only the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
