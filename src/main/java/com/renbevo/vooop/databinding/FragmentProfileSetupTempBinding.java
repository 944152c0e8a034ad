/*
 * Wraps the fragment_profile_setup_temp layout, exposing its root and the single RecyclerView
 * inside it. Both inflate overloads end in bind, which looks up rv_grade_major and either returns
 * a binding or throws naming that id.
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

public final class FragmentProfileSetupTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGradeMajor;

  private FragmentProfileSetupTempBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentProfileSetupTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileSetupTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root detached; the optional parent only supplies layout params, and
    // attachment is done below.
    View root = inflater.inflate(R.layout.fragment_profile_setup_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileSetupTempBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.rv_grade_major;
      RecyclerView rvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeMajor == null) {
        break missingId;
      }

      // Casts the root unchecked, so a root of another class throws ClassCastException.
      return new FragmentProfileSetupTempBinding((ConstraintLayout) rootView, rvGradeMajor);
    }
    // Only reached when rv_grade_major is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
