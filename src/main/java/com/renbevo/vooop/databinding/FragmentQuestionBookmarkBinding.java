/*
 * Binds the fragment_question_bookmark layout, whose ConstraintLayout root holds a
 * LinearProgressIndicator and an EpoxyRecyclerView. Either inflate method builds the tree and
 * calls bind, which looks up append_progress and then epoxyRecyclerView and passes both, with the
 * root, to the private constructor. If either is absent, bind throws a NullPointerException naming
 * the first missing id.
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
import com.renbevo.vooop.R;

public final class FragmentQuestionBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentQuestionBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearProgressIndicator appendProgress,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.appendProgress = appendProgress;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, not parent. Passing
    // true for attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_question_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBookmarkBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    // The order decides the reported id: with both views absent, the message names
    // append_progress.
    missingId: {
      id = R.id.append_progress;
      LinearProgressIndicator appendProgress = ViewBindings.findChildViewById(rootView, id);
      if (appendProgress == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both lookups passed.
      return new FragmentQuestionBookmarkBinding((ConstraintLayout) rootView, appendProgress,
          epoxyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
