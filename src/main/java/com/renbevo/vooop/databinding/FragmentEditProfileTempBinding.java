/*
 * Binds the single RecyclerView rv_grade_major of fragment_edit_profile_temp, under a
 * ConstraintLayout root. inflate builds the layout and hands the root to bind. bind returns the
 * binding when rv_grade_major is present, and otherwise throws naming that id.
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

public final class FragmentEditProfileTempBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGradeMajor;

  private FragmentEditProfileTempBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentEditProfileTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_edit_profile_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileTempBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.rv_grade_major;
      RecyclerView rvGradeMajor = ViewBindings.findChildViewById(rootView, id);
      if (rvGradeMajor == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new FragmentEditProfileTempBinding((ConstraintLayout) rootView, rvGradeMajor);
    }
    // With one lookup, id can only be rv_grade_major here, so the message always names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
