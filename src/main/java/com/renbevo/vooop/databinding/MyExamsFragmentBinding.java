/*
 * Gives typed references to the three views of the my_exams_fragment layout: a
 * LinearProgressIndicator, a MaterialTextView named btnBack and an EpoxyRecyclerView. inflate
 * builds the tree and passes its root to bind. bind finds each child by id in order and throws,
 * naming the first one missing; otherwise it stores them with the root cast to ConstraintLayout.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.renbevo.vooop.R;

public final class MyExamsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Reached only from bind, once all three lookups succeeded.
   */
  private MyExamsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator appendProgress, @NonNull MaterialTextView btnBack,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.btnBack = btnBack;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's own root, not the parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.my_exams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExamsFragmentBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing.
    int id;
    // Lookup order is append_progress, btn_back, epoxyRecyclerView; if several are absent, only
    // the first in that order appears in the exception.
    missingId: {
      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.btn_back;
      MaterialTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MyExamsFragmentBinding((ConstraintLayout) rootView, appendProgress, btnBack,
          epoxyRecyclerView);
    }
    // Resolves the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
