/*
 * Holds typed references into the created_exams_fragment screen layout, whose root is a
 * ConstraintLayout: a linear progress indicator, a back text view and an Epoxy recycler view.
 * inflate builds the tree and passes it to bind, or bind is used on an existing tree. bind returns
 * a binding with all three references set, or throws NullPointerException naming the first one it
 * could not find.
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

public final class CreatedExamsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearProgressIndicator appendProgress;

  @NonNull
  public final MaterialTextView btnBack;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Private, so instances come only from bind after all three lookups have succeeded.
   */
  private CreatedExamsFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static CreatedExamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not resolved and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatedExamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent requires a non-null
    // parent for the addView below.
    View root = inflater.inflate(R.layout.created_exams_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root's class is checked only at the final cast, so ClassCastException comes after all
   * three children have been found.
   */
  @NonNull
  public static CreatedExamsFragmentBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the value that
    // failed.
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

      return new CreatedExamsFragmentBinding((ConstraintLayout) rootView, appendProgress, btnBack,
          epoxyRecyclerView);
    }
    // For example, if btn_back is absent, append_progress has already been found, the break
    // happens at btn_back, and the message names it. epoxyRecyclerView is then never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
