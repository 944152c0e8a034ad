/*
 * Binds the LinearProgressIndicator append_progress and the EpoxyRecyclerView epoxyRecyclerView of
 * fragment_exam_bookmark, under a ConstraintLayout root. inflate builds the layout and passes the
 * root to bind. bind looks up append_progress, then epoxyRecyclerView, and either returns a
 * binding holding both or throws naming the first id it could not find. Fields are set once by the
 * private constructor, which only bind calls.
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

public final class FragmentExamBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentExamBookmarkBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentExamBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and, when asked, attaches with addView; passing attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamBookmarkBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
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

      // Both lookups have succeeded here. The root cast throws ClassCastException if the top view
      // of the layout is not a ConstraintLayout.
      return new FragmentExamBookmarkBinding((ConstraintLayout) rootView, appendProgress,
          epoxyRecyclerView);
    }
    // If append_progress and epoxyRecyclerView were both absent, the message would name only the
    // resource ending in id/append_progress, because that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
