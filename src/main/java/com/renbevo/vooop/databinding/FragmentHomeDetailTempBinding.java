/*
 * Binds the fragment_home_detail_temp layout, whose ConstraintLayout root must contain one
 * required RecyclerView, rvGradeMajor. inflate and bind follow the same flow as the other
 * bindings. inflate creates the layout without attaching it and optionally adds it to parent. bind
 * then looks up the single view and throws a NullPointerException naming it if it is absent.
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

public final class FragmentHomeDetailTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGradeMajor;

  private FragmentHomeDetailTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGradeMajor) {
    this.rootView = rootView;
    this.rvGradeMajor = rvGradeMajor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDetailTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDetailTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_detail_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDetailTempBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here can only mean rv_grade_major was missing, so that is the
    // only id the message can name.
    missingId: {
      id = R.id.rv_grade_major;
      RecyclerView rvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeMajor == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after the
      // lookup has already succeeded.
      return new FragmentHomeDetailTempBinding((ConstraintLayout) rootView, rvGradeMajor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
