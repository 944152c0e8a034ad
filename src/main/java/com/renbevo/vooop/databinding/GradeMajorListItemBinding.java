/*
 * Binds the grade_major_list_item layout, whose ConstraintLayout root holds a single required
 * TextView, tvGradeMajor. inflate builds the layout and passes its root to bind, which looks up
 * the text view and then either returns the binding or throws an error naming the missing id.
 */
package com.renbevo.vooop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbevo.vooop.R;

public final class GradeMajorListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGradeMajor;

  private GradeMajorListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGradeMajor) {
    this.rootView = rootView;
    this.tvGradeMajor = tvGradeMajor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GradeMajorListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GradeMajorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the item's root and not the
    // parent. Attaching, when requested, happens on the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.grade_major_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GradeMajorListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing tvGradeMajor breaks out of this block to the throw below; otherwise the return
    // inside the block ends the method.
    missingId: {
      id = R.id.tv_grade_major;
      TextView tvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeMajor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException if it
      // is not.
      return new GradeMajorListItemBinding((ConstraintLayout) rootView, tvGradeMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
